/*
 * Connects CreditActivity to its layout. Thirteen views are looked up by id and written into the
 * activity's package-visible fields, and seven views get a click listener that forwards to
 * onViewClicked, which branches on the view id. Every lookup is required, so a layout missing any
 * of these ids makes construction throw an exception naming the field or method the id was for.
 * Attaching a click listener also makes the view clickable, which is why the activity disables
 * tvBtn only after binding. unbind may run only once: it nulls the fields, removes each listener
 * and releases the kept views.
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

public class CreditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes any later unbind call fail.
   */
  private CreditActivity target;

  /**
   * The seven click targets are kept so unbind can detach their listeners; tvBtn is the only one
   * that is also an activity field.
   */
  private View viewTvBtn;

  private View viewIvBack;

  private View viewIvClose;

  private View viewLlSesameCredit;

  private View viewLlParticle;

  private View viewLlCreditLimit;

  private View viewLlCreditCase;

  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvSesameCredit = Utils.findRequiredViewAsType(source, R.id.tv_sesame_credit, "field 'tvSesameCredit'", TextView.class);
    target.etSesame = Utils.findRequiredViewAsType(source, R.id.et_sesame, "field 'etSesame'", EditText.class);
    target.tvParticle = Utils.findRequiredViewAsType(source, R.id.tv_particle, "field 'tvParticle'", TextView.class);
    target.etParticle = Utils.findRequiredViewAsType(source, R.id.et_particle, "field 'etParticle'", EditText.class);
    target.tvCreditLimit = Utils.findRequiredViewAsType(source, R.id.tv_credit_limit, "field 'tvCreditLimit'", TextView.class);
    target.etCreditLimit = Utils.findRequiredViewAsType(source, R.id.et_credit_limit, "field 'etCreditLimit'", EditText.class);
    target.tvCreditCase = Utils.findRequiredViewAsType(source, R.id.tv_credit_case, "field 'tvCreditCase'", TextView.class);
    target.llSesameInput = Utils.findRequiredViewAsType(source, R.id.ll_sesame_input, "field 'llSesameInput'", LinearLayout.class);
    target.llParticleInput = Utils.findRequiredViewAsType(source, R.id.ll_particle_input, "field 'llParticleInput'", LinearLayout.class);
    target.llCreditInput = Utils.findRequiredViewAsType(source, R.id.ll_credit_input, "field 'llCreditInput'", LinearLayout.class);
    // The button is looked up once as a View and then cast for its field, because it is both a
    // field and a click target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    viewTvBtn = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // submit calls onViewClicked once; the listener captures target until unbind removes it.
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
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four row containers only open the activity's pickers, so just their clicks are bound
    // and no field is set.
    view = Utils.findRequiredView(source, R.id.ll_sesame_credit, "method 'onViewClicked'");
    viewLlSesameCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_particle, "method 'onViewClicked'");
    viewLlParticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_limit, "method 'onViewClicked'");
    viewLlCreditLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_case, "method 'onViewClicked'");
    viewLlCreditCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreditActivity target = this.target;
    // Reading and nulling this.target before any other work turns a repeated unbind into an
    // exception rather than a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These clears mirror the thirteen lookups in the constructor, so a field added there must be
    // cleared here as well.
    target.tvName = null;
    target.rlHead = null;
    target.tvSesameCredit = null;
    target.etSesame = null;
    target.tvParticle = null;
    target.etParticle = null;
    target.tvCreditLimit = null;
    target.etCreditLimit = null;
    target.tvCreditCase = null;
    target.llSesameInput = null;
    target.llParticleInput = null;
    target.llCreditInput = null;
    target.tvBtn = null;

    // Detaching each listener stops the views from reaching the activity through the captured
    // target after unbinding.
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlSesameCredit.setOnClickListener(null);
    viewLlSesameCredit = null;
    viewLlParticle.setOnClickListener(null);
    viewLlParticle = null;
    viewLlCreditLimit.setOnClickListener(null);
    viewLlCreditLimit = null;
    viewLlCreditCase.setOnClickListener(null);
    viewLlCreditCase = null;
  }
}
