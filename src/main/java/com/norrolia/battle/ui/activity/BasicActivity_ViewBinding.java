/*
 * Connects the views of the BasicActivity layout to the activity's fields and sends clicks on six
 * views to its onViewClicked(View); unbind later undoes all of it. The constructor looks up each
 * view by id in source and stores eight of them in target fields. It also keeps the six clickable
 * views here, so unbind can remove their listeners. The constructor must run once on the inflated
 * layout, and unbind may run at most once after it.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class BasicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null once unbind has run, which is how a
   * second unbind is detected.
   */
  private BasicActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the last four of them have no
   * matching activity field.
   */
  private View llEducationView;

  private View tvBtnView;

  private View ivBackView;

  private View ivCloseView;

  private View llMaritalView;

  private View llAddressView;

  public BasicActivity_ViewBinding(BasicActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view is not of the given class, so a layout change fails at bind time instead
    // of later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvMarital = Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'tvMarital'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    View view;
    // The view is fetched as a plain View first, so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled; every handler passes the tapped view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marital, "method 'onViewClicked'");
    llMaritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BasicActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlHead = null;
    target.tvMarital = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvBtn = null;

    // Listeners are removed because each anonymous listener refers to the activity; if they
    // stayed, the activity would remain reachable from the views.
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llMaritalView.setOnClickListener(null);
    llMaritalView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
