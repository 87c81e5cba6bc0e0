/*
 * Finds TodayFragment's list, refresh layout and scroll view in its view and stores them in the
 * fragment's fields. A debounced tap on the refresh layout itself calls the fragment's no-argument
 * onViewClicked. The refresh layout is looked up once and used both as the field and as the click
 * target.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Binds TodayFragment's list, refresh layout and scroll view, and the refresh layout's click.
 * unbind clears them.
 */
public class TodayFragment_ViewBinding implements Unbinder {
    private TodayFragment target;

    private View srlRefreshView;

    public TodayFragment_ViewBinding(final TodayFragment target, View source) {
        this.target = target;

        View view;
        target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
        // One lookup serves both the field and the listener; castView then checks the view is a
        // SwipeRefreshLayout and throws with the field name if not.
        view = Utils.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh' and method 'onViewClicked'");
        target.srlRefresh = Utils.castView(view, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // Kept so unbind can detach the listener set just below.
        srlRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TodayFragment target = this.target;
        // target is nulled on the first call, so clearing twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvToday = null;
        target.srlRefresh = null;
        target.nestedScrollView = null;

        srlRefreshView.setOnClickListener(null);
        srlRefreshView = null;
    }
}
