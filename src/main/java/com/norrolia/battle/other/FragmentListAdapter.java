/*
 * Hands a pager its pages from a list of fragments supplied up front, answering count and
 * per-index lookups directly from that list.
 */
package com.norrolia.battle.other;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stores the caller's list itself, replacing the empty default.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
