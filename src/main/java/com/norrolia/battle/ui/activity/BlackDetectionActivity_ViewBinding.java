/*
 * Binds the BlackDetectionActivity layout by looking up twelve views by id and writing them to
 * activity fields. Eight views get click listeners, and each listener calls the activity's
 * onViewClicked(View) with the tapped view. The clickable views are also held in this object, so
 * unbind can null the twelve fields and its own target reference and then strip each listener. The
 * constructor must run after the layout is inflated, because every lookup is required and fails on
 * a missing id; unbind may run only once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class BlackDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind can be detected.
   */
  private BlackDetectionActivity target;

  /**
   * Views that carry click listeners; tvHistory, tvBtn and idIvSelect3 are also activity fields,
   * while the other five are reachable only through this object.
   */
  private View tvHistoryView;

  private View tvBtnView;

  private View idIvSelect3View;

  private View ivBackView;

  private View llIdcardView;

  private View llContactsView;

  private View llOperatorView;

  private View tvDetectionAgreementView;

  public BlackDetectionActivity_ViewBinding(BlackDetectionActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    // These three images are bound as fields only and get no click listener.
    target.ivDetectionOne = Utils.findRequiredViewAsType(source, R.id.iv_detection_one, "field 'ivDetectionOne'", ImageView.class);
    target.ivDetectionTwo = Utils.findRequiredViewAsType(source, R.id.iv_detection_two, "field 'ivDetectionTwo'", ImageView.class);
    target.ivDetectionThree = Utils.findRequiredViewAsType(source, R.id.iv_detection_three, "field 'ivDetectionThree'", ImageView.class);
    View view;
    // The description names both the field and the method, so the error for a missing id reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivDetectionHead = Utils.findRequiredViewAsType(source, R.id.iv_detection_head, "field 'ivDetectionHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // srlRefresh is checked as a LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or a subclass, or the cast check throws.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_iv_select3, "field 'idIvSelect3' and method 'onViewClicked'");
    target.idIvSelect3 = Utils.castView(view, R.id.id_iv_select3, "field 'idIvSelect3'", ImageView.class);
    idIvSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views only receive a listener; they are looked up without a type because no
    // field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard, "method 'onViewClicked'");
    llIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onViewClicked'");
    llContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operator, "method 'onViewClicked'");
    llOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detection_agreement, "method 'onViewClicked'");
    tvDetectionAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlackDetectionActivity target = this.target;
    // target is cleared first, so a second call fails here before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.tvContact = null;
    target.tvOperator = null;
    target.ivDetectionOne = null;
    target.ivDetectionTwo = null;
    target.ivDetectionThree = null;
    target.tvHistory = null;
    target.ivDetectionHead = null;
    target.tvBtn = null;
    target.srlRefresh = null;
    target.idIvSelect3 = null;

    // Each stored view gets a null listener before its reference is dropped, which releases the
    // listener's hold on the activity.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    idIvSelect3View.setOnClickListener(null);
    idIvSelect3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llIdcardView.setOnClickListener(null);
    llIdcardView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    llOperatorView.setOnClickListener(null);
    llOperatorView = null;
    tvDetectionAgreementView.setOnClickListener(null);
    tvDetectionAgreementView = null;
  }
}
