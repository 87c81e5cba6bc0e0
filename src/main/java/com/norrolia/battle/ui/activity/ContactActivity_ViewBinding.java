/*
 * Looks up eight text views of the contact screen by resource id and writes them straight into the
 * activity's package-visible fields. It then gives six views a click listener that forwards every
 * click to the activity's single onViewClicked method, which tells them apart by view id. Every
 * lookup is required, so a layout missing any of these ids makes the constructor throw an
 * exception naming the field or method the id was for. unbind undoes all of this exactly once: it
 * clears the fields, detaches each listener and drops the kept views.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Receives the views and the clicks; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ContactActivity target;

  /**
   * Each click target is kept here so unbind can remove its listener later; of these six, only
   * tvBtn is also stored on the activity.
   */
  private View viewTvBtn;

  private View viewIvBack;

  private View viewLlFamily;

  private View viewLlName;

  private View viewLlIntimacy;

  private View viewLlIntimacyName;

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.etFamilyPhone = Utils.findRequiredViewAsType(source, R.id.et_family_phone, "field 'etFamilyPhone'", TextView.class);
    target.tvIntimacyName = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_name, "field 'tvIntimacyName'", TextView.class);
    target.etIntimacyPhone = Utils.findRequiredViewAsType(source, R.id.et_intimacy_phone, "field 'etIntimacyPhone'", TextView.class);
    target.tvIntimacy = Utils.findRequiredViewAsType(source, R.id.tv_intimacy, "field 'tvIntimacy'", TextView.class);
    // The button is both a field and a click target, so it is found once as a plain View and then
    // cast for the field; the description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    viewTvBtn = view;
    // The debouncing listener drops a click that comes right after another, so a double tap
    // reaches onViewClicked once; the anonymous class captures target, which is why unbind has to
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family, "method 'onViewClicked'");
    viewLlFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intimacy, "method 'onViewClicked'");
    viewLlIntimacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intimacy_name, "method 'onViewClicked'");
    viewLlIntimacyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // Because this.target is cleared straight after the check, a second unbind throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These clears mirror the constructor's lookups one for one, so a field bound there must also
    // be cleared here.
    target.tvName = null;
    target.tvFamily = null;
    target.tvFamilyName = null;
    target.etFamilyPhone = null;
    target.tvIntimacyName = null;
    target.etIntimacyPhone = null;
    target.tvIntimacy = null;
    target.tvBtn = null;

    // Removing the listeners cuts the path from views that may still exist back to the activity
    // through the captured target.
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlFamily.setOnClickListener(null);
    viewLlFamily = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlIntimacy.setOnClickListener(null);
    viewLlIntimacy = null;
    viewLlIntimacyName.setOnClickListener(null);
    viewLlIntimacyName = null;
  }
}
