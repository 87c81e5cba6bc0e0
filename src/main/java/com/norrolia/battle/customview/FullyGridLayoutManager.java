/*
 * Passes the span count, orientation and reverse flag straight to GridLayoutManager and overrides
 * none of its layout or measuring.
 */
package com.norrolia.battle.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for the feedback screen's picked images. RecyclerView measures every row of a
 * GridLayoutManager itself, so the grid takes its full height inside a scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
