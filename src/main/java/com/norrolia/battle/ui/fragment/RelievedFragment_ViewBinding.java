/*
 * Connects the views of RelievedFragment's layout to its fields and click method. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the fragment.
 * Three views also get a debouncing listener that forwards to onViewClicked. unbind undoes all of
 * this once, clearing the fragment's fields and the click listeners.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class RelievedFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private RelievedFragment target;

  /**
   * The click views are kept here so unbind can remove their listeners.
   */
  private View bottomIconView;

  private View relievedApplyView;

  private View tvLoanView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, naming the field or
   * method in the error.
   */
  public RelievedFragment_ViewBinding(final RelievedFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.relievedImg = Utils.findRequiredViewAsType(source, R.id.relieved_img, "field 'relievedImg'", ImageView.class);
    target.relievedName = Utils.findRequiredViewAsType(source, R.id.relieved_name, "field 'relievedName'", TextView.class);
    target.relievedMoney = Utils.findRequiredViewAsType(source, R.id.relieved_money, "field 'relievedMoney'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rvRelieved = Utils.findRequiredViewAsType(source, R.id.rv_relieved, "field 'rvRelieved'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // bottom_icon is both a field and a click target, so it is found once, cast, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.bottom_icon, "field 'bottomIcon' and method 'onViewClicked'");
    target.bottomIcon = Utils.castView(view, R.id.bottom_icon, "field 'bottomIcon'", ImageView.class);
    bottomIconView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which forwards
    // the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relieved_apply and tv_loan have no field and are only click targets.
    view = Utils.findRequiredView(source, R.id.relieved_apply, "method 'onViewClicked'");
    relievedApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
    tvLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RelievedFragment target = this.target;
    // A second call throws IllegalStateException, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.relievedImg = null;
    target.relievedName = null;
    target.relievedMoney = null;
    target.marqueeView = null;
    target.rvRelieved = null;
    target.srlRefresh = null;
    target.bottomIcon = null;

    // Removing the listeners stops their inner classes from keeping the fragment reachable through
    // the views.
    bottomIconView.setOnClickListener(null);
    bottomIconView = null;
    relievedApplyView.setOnClickListener(null);
    relievedApplyView = null;
    tvLoanView.setOnClickListener(null);
    tvLoanView = null;
  }
}
