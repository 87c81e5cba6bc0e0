/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles, reading both by
 * the same index.
 */
package com.norrolia.battle.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the list needs at least as many entries as
        // fragments; otherwise List.get throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
