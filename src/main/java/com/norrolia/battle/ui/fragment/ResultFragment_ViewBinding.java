/*
 * Binds ResultFragment's image, text field and button from its layout and routes clicks on the
 * image and the button to its onViewClicked method through debouncing listeners. unbind clears the
 * fields and removes both listeners, and may run only once.
 */
package com.norrolia.battle.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.norrolia.battle.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  private View verifyIvView;

  private View verifyBtnView;

  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    // verify_iv is both a field and a click target, so the same found view is cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.verify_iv, "field 'verifyIv' and method 'onViewClicked'");
    target.verifyIv = Utils.castView(view, R.id.verify_iv, "field 'verifyIv'", ImageView.class);
    verifyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field is bound without a click handler.
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'verifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", SuperButton.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResultFragment target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyIv = null;
    target.verifyEt = null;
    target.verifyBtn = null;

    verifyIvView.setOnClickListener(null);
    verifyIvView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
  }
}
