/*
 * Adds bold text on top of SimplePagerTitleView's colour switch when the tab is selected, and
 * removes it when the tab is deselected.
 */
package com.norrolia.battle.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title of the loan tab's indicator: the selected colour and bold while its page is current,
 * the normal colour otherwise.
 */
public class TabTitleView extends SimplePagerTitleView {

    public TabTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Changing the paint flag does not redraw the view by itself, so invalidate makes the new
        // weight appear at once.
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
