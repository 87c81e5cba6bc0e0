/*
 * Connects FeedBackActivity's annotated fields to views in a layout, sends clicks on six of those
 * views to its onViewClicked, and undoes all of this in unbind. The constructor looks up each view
 * by id. If a required view is missing or has the wrong type, the lookup fails with the field and
 * method description in its message. Views that get a click listener are also stored in private
 * fields, so unbind can remove those listeners. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.norrolia.battle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * This field and the five below are kept only so unbind can detach the click listeners.
   */
  private View viewIvBack;

  private View viewFeedbackProduct;

  private View viewFeedbackLoan;

  private View viewFeedbackWithhold;

  private View viewFeedbackAudit;

  private View viewFeedbackApply;

  /**
   * source is the root view to search. The description strings appear only in the exception thrown
   * when a lookup fails.
   */
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName has no click handler, so it is looked up and cast in one call and not stored
    // separately.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_product, "field 'feedbackProduct' and method 'onViewClicked'");
    target.feedbackProduct = Utils.castView(view, R.id.feedback_product, "field 'feedbackProduct'", TextView.class);
    viewFeedbackProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_loan, "field 'feedbackLoan' and method 'onViewClicked'");
    target.feedbackLoan = Utils.castView(view, R.id.feedback_loan, "field 'feedbackLoan'", TextView.class);
    viewFeedbackLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_withhold, "field 'feedbackWithhold' and method 'onViewClicked'");
    target.feedbackWithhold = Utils.castView(view, R.id.feedback_withhold, "field 'feedbackWithhold'", TextView.class);
    viewFeedbackWithhold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_audit, "field 'feedbackAudit' and method 'onViewClicked'");
    target.feedbackAudit = Utils.castView(view, R.id.feedback_audit, "field 'feedbackAudit'", TextView.class);
    viewFeedbackAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'feedbackName'", EditText.class);
    target.feedbackMoney = Utils.findRequiredViewAsType(source, R.id.feedback_money, "field 'feedbackMoney'", EditText.class);
    target.feedbackPhone = Utils.findRequiredViewAsType(source, R.id.feedback_phone, "field 'feedbackPhone'", EditText.class);
    target.feedbackProductaudit = Utils.findRequiredViewAsType(source, R.id.feedback_productaudit, "field 'feedbackProductaudit'", LinearLayout.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Debouncing here limits submit to one call per debounce window. It does not stop a later tap
    // from starting another round.
    view = Utils.findRequiredView(source, R.id.feedback_apply, "field 'feedbackApply' and method 'onViewClicked'");
    target.feedbackApply = Utils.castView(view, R.id.feedback_apply, "field 'feedbackApply'", TextView.class);
    viewFeedbackApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local allows the field to be cleared before the views are released.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.ivBack = null;
    target.tvName = null;
    target.feedbackProduct = null;
    target.feedbackLoan = null;
    target.feedbackWithhold = null;
    target.feedbackAudit = null;
    target.feedbackName = null;
    target.feedbackMoney = null;
    target.feedbackPhone = null;
    target.feedbackProductaudit = null;
    target.feedbackText = null;
    target.recycler = null;
    target.feedbackApply = null;

    // Listeners are removed as well, so a view that outlives the binding no longer calls into the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFeedbackProduct.setOnClickListener(null);
    viewFeedbackProduct = null;
    viewFeedbackLoan.setOnClickListener(null);
    viewFeedbackLoan = null;
    viewFeedbackWithhold.setOnClickListener(null);
    viewFeedbackWithhold = null;
    viewFeedbackAudit.setOnClickListener(null);
    viewFeedbackAudit = null;
    viewFeedbackApply.setOnClickListener(null);
    viewFeedbackApply = null;
  }
}
