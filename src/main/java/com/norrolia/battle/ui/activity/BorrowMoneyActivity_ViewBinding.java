/*
 * Binds the product-list screen: the list, title and refresh layout go into BorrowMoneyActivity's
 * fields, and the back view gets a debounced listener that calls the no-argument onViewClicked.
 * unbind nulls the fields and then removes that listener. The constructor must run once on the
 * inflated layout, and unbind throws if it is called a second time.
 */
package com.norrolia.battle.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class BorrowMoneyActivity_ViewBinding implements Unbinder {
  private BorrowMoneyActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view.
   */
  private View ivBackView;

  public BorrowMoneyActivity_ViewBinding(BorrowMoneyActivity target, View source) {
    this.target = target;

    target.rvBorrow = Utils.findRequiredViewAsType(source, R.id.rv_borrow, "field 'rvBorrow'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BorrowMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBorrow = null;
    target.tvName = null;
    target.srlRefresh = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
