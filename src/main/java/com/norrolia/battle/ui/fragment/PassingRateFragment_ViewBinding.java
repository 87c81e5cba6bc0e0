/*
 * Connects PassingRateFragment's annotated fields and its reset click handler to views found in
 * the inflated layout, and undoes that connection on unbind. The constructor assigns five view
 * fields and wires tv_rest's click to onViewClicked. unbind nulls those fields and the listener
 * and may run only once.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class PassingRateFragment_ViewBinding implements Unbinder {
  private PassingRateFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View restView;

  public PassingRateFragment_ViewBinding(final PassingRateFragment target, View source) {
    this.target = target;

    View view;
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llEmtry = Utils.findRequiredViewAsType(source, R.id.ll_emtry, "field 'llEmtry'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_rest, "method 'onViewClicked'");
    restView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap resets and reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PassingRateFragment target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToday = null;
    target.srlRefresh = null;
    target.llEmtry = null;
    target.llData = null;
    target.nestedScrollView = null;

    restView.setOnClickListener(null);
    restView = null;
  }
}
