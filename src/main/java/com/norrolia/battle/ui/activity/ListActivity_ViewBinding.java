/*
 * Links ListActivity's three view fields and its back-arrow click to the inflated layout, and
 * undoes both links on unbind; the constructor needs the layout already set.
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

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  private View backView;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has a
   * different type.
   */
  public ListActivity_ViewBinding(final ListActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // A repeat click that arrives before the first one has been processed is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvList = null;
    target.srlRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
