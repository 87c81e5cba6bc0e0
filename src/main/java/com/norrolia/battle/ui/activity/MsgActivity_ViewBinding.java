/*
 * Finds the required back icon in the MsgActivity layout and gives it a debouncing listener that
 * calls the no-argument onViewClicked(). unbind detaches that listener once and throws on a second
 * call.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Sends taps on MsgActivity's back button to onViewClicked().
 */
public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View ivBackView;

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the listener is removed, so a repeated unbind is detected at the
    // check below.
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
