/*
 * Connects PrivacyActivity's three bound fields to views under a root and forwards debounced taps
 * on iv_back to onViewClicked; unbind reverses this once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View ivBackView;

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target. The View is found once, cast for ivBack, and
    // kept in ivBackView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // Both lookups are required, so a layout without tv_name or wv_agreement fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.wvAgreement = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
