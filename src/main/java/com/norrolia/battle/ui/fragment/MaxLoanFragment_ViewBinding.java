/*
 * Connects MaxLoanFragment's three views and the tv_loan click to the fragment's fields and
 * onViewClicked, and clears them again on unbind. The constructor finds each view by id, failing
 * if one is missing, and keeps the tv_loan view so unbind can remove its listener.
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

public class MaxLoanFragment_ViewBinding implements Unbinder {
  private MaxLoanFragment target;

  private View loanView;

  public MaxLoanFragment_ViewBinding(final MaxLoanFragment target, View source) {
    this.target = target;

    View view;
    target.rvMaxloan = Utils.findRequiredViewAsType(source, R.id.rv_maxloan, "field 'rvMaxloan'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
    loanView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MaxLoanFragment target = this.target;
    // target is set to null on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMaxloan = null;
    target.srlRefresh = null;
    target.nestedScrollView = null;

    loanView.setOnClickListener(null);
    loanView = null;
  }
}
