/*
 * Connects PassActivity's bound fields and click handler to views under a given root, and undoes
 * that wiring in unbind. The constructor fills each field from the layout and sends taps on
 * ll_pass and iv_back to onViewClicked. unbind clears the same fields and listeners and may run
 * only once.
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

public class PassActivity_ViewBinding implements Unbinder {
  private PassActivity target;

  private View llPassView;

  private View ivBackView;

  /**
   * Every lookup is required, so binding fails if the layout lacks any of these ids.
   */
  public PassActivity_ViewBinding(final PassActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.passImg = Utils.findRequiredViewAsType(source, R.id.pass_img, "field 'passImg'", ImageView.class);
    target.passName = Utils.findRequiredViewAsType(source, R.id.pass_name, "field 'passName'", TextView.class);
    target.passDesc = Utils.findRequiredViewAsType(source, R.id.pass_desc, "field 'passDesc'", TextView.class);
    target.passMoney = Utils.findRequiredViewAsType(source, R.id.pass_money, "field 'passMoney'", TextView.class);
    target.passTime = Utils.findRequiredViewAsType(source, R.id.pass_time, "field 'passTime'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    // ll_pass is both a field and a click target. Its View is found once, cast for llPass, and
    // kept in llPassView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'llPass' and method 'onViewClicked'");
    target.llPass = Utils.castView(view, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    llPassView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before forwarding the clicked view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has only a handler and no field, so only its View is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.passImg = null;
    target.passName = null;
    target.passDesc = null;
    target.passMoney = null;
    target.passTime = null;
    target.ivError = null;
    target.llPass = null;

    llPassView.setOnClickListener(null);
    llPassView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
