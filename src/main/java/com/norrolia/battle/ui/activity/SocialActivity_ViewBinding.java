/*
 * Wires SocialActivity's bound fields and the clicks on its back icon and submit button to the
 * inflated layout, and undoes both on unbind. The constructor looks up each required view by id
 * and assigns it, routing both clicks through debounced listeners to onViewClicked. unbind clears
 * the fields and listeners so the activity's views can be released, and can run only once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  /**
   * Back-icon view, kept only so unbind can remove its listener, since the activity has no field
   * for it.
   */
  private View ivBackView;

  private View tvBtnView;

  public SocialActivity_ViewBinding(final SocialActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etStandbyEmail = Utils.findRequiredViewAsType(source, R.id.et_standby_email, "field 'etStandbyEmail'", EditText.class);
    target.etQqnum = Utils.findRequiredViewAsType(source, R.id.et_qqnum, "field 'etQqnum'", EditText.class);
    target.etWxnum = Utils.findRequiredViewAsType(source, R.id.et_wxnum, "field 'etWxnum'", EditText.class);
    // The submit view is both assigned to tvBtn and given the click listener, so one lookup serves
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SocialActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etEmail = null;
    target.etStandbyEmail = null;
    target.etQqnum = null;
    target.etWxnum = null;
    target.tvBtn = null;

    // Both click listeners are removed before their view references are dropped.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
