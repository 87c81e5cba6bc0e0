/*
 * Finds the title view and six tappable views in the settings layout. Each tappable view gets a
 * debounced listener that hands the tapped view to onViewClicked(View), and each is kept so unbind
 * can detach it. All six listeners share that one method, which tells them apart by view id.
 * unbind must be called once, after the views are no longer used; it nulls the activity's field
 * and every listener.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Wires SettingActivity's title and routes taps on back, the verification centre, the bank cards,
 * about us, the agreements and log-out to onViewClicked(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view; they exist only so unbind can clear their listeners.
   */
  private View ivBackView;

  private View tvLogoutView;

  private View tvAuthView;

  private View tvBankManageView;

  private View tvAboutView;

  private View tvAgreementView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each lookup in turn; the per-view fields hold the lasting references.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debounce flag is static, so after any bound tap a second tap on any of these views is
    // dropped until the main looper runs the library's re-enable post. A quick double tap on
    // log-out therefore calls logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_manage, "method 'onViewClicked'");
    tvBankManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A non-null target marks a live binding; once it is null, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    tvBankManageView.setOnClickListener(null);
    tvBankManageView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
