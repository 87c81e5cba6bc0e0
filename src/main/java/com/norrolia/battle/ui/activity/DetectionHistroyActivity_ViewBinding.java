/*
 * Binds DetectionHistroyActivity's three view fields and wires its back button to the no-argument
 * onViewClicked(), as a butterknife Unbinder. unbind() clears the fields and the listener, and
 * throws if called a second time.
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

public class DetectionHistroyActivity_ViewBinding implements Unbinder {
  private DetectionHistroyActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener.
   */
  private View viewIvBack;

  public DetectionHistroyActivity_ViewBinding(final DetectionHistroyActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvHistroy = Utils.findRequiredViewAsType(source, R.id.rv_histroy, "field 'rvHistroy'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // iv_back has no activity field; only its click is bound, with repeats in quick succession
    // dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetectionHistroyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvHistroy = null;
    target.srlRefresh = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
