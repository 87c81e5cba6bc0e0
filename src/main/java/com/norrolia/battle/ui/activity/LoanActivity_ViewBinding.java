/*
 * Connects LoanActivity's annotated view fields to views found by id under the given root view.
 * Clicks on submit, back and the refund details row are sent to onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the fields and the listeners, and it can run only
 * once.
 */
package com.norrolia.battle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  private View tvSubmitView;

  private View ivBackView;

  private View llRefundDetailsView;

  /**
   * Every lookup is required: a missing id or a wrong view type throws, and the quoted text names
   * the field or method in the message.
   */
  public LoanActivity_ViewBinding(LoanActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tvLoanTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
    View view;
    // tv_submit is both a field and a click target, so it is found once, cast into the field and
    // kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a further click until the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.auditSeekbar = Utils.findRequiredViewAsType(source, R.id.audit_seekbar, "field 'auditSeekbar'", SeekBar.class);
    target.rvLoan = Utils.findRequiredViewAsType(source, R.id.rv_loan, "field 'rvLoan'", RecyclerView.class);
    // iv_back has no field, only the handler; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_details, "method 'onViewClicked'");
    llRefundDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLoanTime = null;
    target.tvRefund = null;
    target.tvLoanMoney = null;
    target.tvSubmit = null;
    target.tvRefundTime = null;
    target.auditSeekbar = null;
    target.rvLoan = null;

    // Removing the listeners stops these views from calling back into the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRefundDetailsView.setOnClickListener(null);
    llRefundDetailsView = null;
  }
}
