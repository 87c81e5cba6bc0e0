/*
 * Links LoaddingActivity's six view fields and its back-arrow click to the inflated layout, and
 * clears them again on unbind. Each lookup throws, naming the field, if the id is missing or the
 * view has the wrong type.
 */
package com.norrolia.battle.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class LoaddingActivity_ViewBinding implements Unbinder {
  private LoaddingActivity target;

  private View backView;

  public LoaddingActivity_ViewBinding(final LoaddingActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and used twice: it is cast into ivBack and given the click
    // that calls onViewClicked. backView keeps it so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // A repeat click that arrives before the first one has been processed is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    LoaddingActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.ivHeadimg = null;
    target.tvDesc = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
