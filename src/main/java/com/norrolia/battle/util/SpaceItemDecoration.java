/*
 * Gives each RecyclerView item the same margin on all four sides, converted from dp to pixels item
 * by item.
 */
package com.norrolia.battle.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space dp around every item of a RecyclerView, so neighbouring items are 2 * space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to px, rounded to nearest: space 3 at density 2.625 gives 7.875 + 0.5 =
        // 8.375, cast to 8.
        int px = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(px, px, px, px);
    }
}
