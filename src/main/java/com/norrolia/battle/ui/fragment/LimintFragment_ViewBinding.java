/*
 * Connects LimintFragment's layout to its fields: the constructor looks up each required view by
 * id, assigns it, and wires tv_rest to call onViewClicked. unbind later clears those fields and
 * the click listener, and it can run only once.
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

public class LimintFragment_ViewBinding implements Unbinder {
  private LimintFragment target;

  private View viewTvRest;

  /**
   * Each findRequired lookup throws if the id is missing from source or the view has the wrong
   * type, so the layout must contain all five views and tv_rest.
   */
  public LimintFragment_ViewBinding(final LimintFragment target, View source) {
    this.target = target;

    View view;
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llEmtry = Utils.findRequiredViewAsType(source, R.id.ll_emtry, "field 'llEmtry'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_rest, "method 'onViewClicked'");
    viewTvRest = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // first one, so rapid taps run the reset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LimintFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToday = null;
    target.srlRefresh = null;
    target.llEmtry = null;
    target.llData = null;
    target.nestedScrollView = null;

    viewTvRest.setOnClickListener(null);
    viewTvRest = null;
  }
}
