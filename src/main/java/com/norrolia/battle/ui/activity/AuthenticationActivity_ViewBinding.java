/*
 * Connects AuthenticationActivity's view fields to its layout and routes its clicks. The
 * constructor looks up each id in the source view, casts the result and writes it into the
 * activity's field. For the ten clickable ids it also keeps the view and installs a listener that
 * calls onViewClicked. unbind reverses this by clearing the fields and the listeners, and it must
 * run at most once, because a second call throws.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Holds the activity and each clickable view so that unbind can detach the listeners later.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a repeated unbind is detected.
   */
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can remove this view's listener, as are the nine view fields that follow.
   */
  private View viewBack;

  private View viewIdcard;

  private View viewBank;

  private View viewOperator;

  private View viewWork;

  private View viewCredit;

  private View viewProperty;

  private View viewBasic;

  private View viewSocial;

  private View viewAddress;

  /**
   * source is the view tree to search. Each required lookup throws if the id is missing or the
   * view has the wrong type, and the error names the field given in the third argument. A layout
   * that no longer matches therefore fails at bind time rather than later with a null field.
   */
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: the view is found once, cast into the field, stored,
    // and then given its listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progesss = Utils.findRequiredViewAsType(source, R.id.progesss, "field 'progesss'", ProgressBar.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvSocial = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'tvSocial'", TextView.class);
    // Found first as a plain View because both the field and the click listener need it. castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click's handling has
    // re-enabled it, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard' and method 'onViewClicked'");
    target.llIdcard = Utils.castView(view, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    viewIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onViewClicked'");
    target.llOperator = Utils.castView(view, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    viewOperator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'llWork' and method 'onViewClicked'");
    target.llWork = Utils.castView(view, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    viewWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'llCredit' and method 'onViewClicked'");
    target.llCredit = Utils.castView(view, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    viewCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_property, "field 'llProperty' and method 'onViewClicked'");
    target.llProperty = Utils.castView(view, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
    viewProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_basic, "field 'llBasic' and method 'onViewClicked'");
    target.llBasic = Utils.castView(view, R.id.ll_basic, "field 'llBasic'", LinearLayout.class);
    viewBasic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_social, "field 'llSocial' and method 'onViewClicked'");
    target.llSocial = Utils.castView(view, R.id.ll_social, "field 'llSocial'", LinearLayout.class);
    viewSocial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvProgressValue and the image views below are assigned to fields only and receive no
    // listener.
    target.tvProgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tvProgressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivContacts = Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    target.ivIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.ivOperator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'ivOperator'", ImageView.class);
    target.ivBasic = Utils.findRequiredViewAsType(source, R.id.iv_basic, "field 'ivBasic'", ImageView.class);
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.ivCredit = Utils.findRequiredViewAsType(source, R.id.iv_credit, "field 'ivCredit'", ImageView.class);
    target.ivProperty = Utils.findRequiredViewAsType(source, R.id.iv_property, "field 'ivProperty'", ImageView.class);
    target.ivSocial = Utils.findRequiredViewAsType(source, R.id.iv_social, "field 'ivSocial'", ImageView.class);
    target.ivAuton = Utils.findRequiredViewAsType(source, R.id.iv_auton, "field 'ivAuton'", ImageView.class);
  }

  /**
   * Clears every field the constructor set so the activity no longer holds views after teardown,
   * then detaches the listeners so the views stop referring back to the activity. A second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.progesss = null;
    target.tvContact = null;
    target.tvIdcard = null;
    target.tvBank = null;
    target.tvOperator = null;
    target.tvBasic = null;
    target.tvWork = null;
    target.tvCredit = null;
    target.tvProperty = null;
    target.tvSocial = null;
    target.ivBack = null;
    target.llIdcard = null;
    target.llBank = null;
    target.llOperator = null;
    target.llWork = null;
    target.llCredit = null;
    target.llProperty = null;
    target.llBasic = null;
    target.llSocial = null;
    target.tvProgressValue = null;
    target.llAddress = null;
    target.ivContacts = null;
    target.ivIdcard = null;
    target.ivBank = null;
    target.ivOperator = null;
    target.ivBasic = null;
    target.ivWork = null;
    target.ivCredit = null;
    target.ivProperty = null;
    target.ivSocial = null;
    target.ivAuton = null;

    // Listeners are removed through the stored views rather than the activity's fields, because
    // those fields were just set to null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIdcard.setOnClickListener(null);
    viewIdcard = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewOperator.setOnClickListener(null);
    viewOperator = null;
    viewWork.setOnClickListener(null);
    viewWork = null;
    viewCredit.setOnClickListener(null);
    viewCredit = null;
    viewProperty.setOnClickListener(null);
    viewProperty = null;
    viewBasic.setOnClickListener(null);
    viewBasic = null;
    viewSocial.setOnClickListener(null);
    viewSocial = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
