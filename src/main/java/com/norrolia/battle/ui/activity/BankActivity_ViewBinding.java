/*
 * Connects BankActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, assigns the typed fields, and gives the six clickable
 * views debouncing listeners that all call onViewClicked. It keeps its own reference to each
 * clicked view so unbind can detach the listeners after the activity's fields are cleared. unbind
 * may run only once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class BankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private BankActivity target;

  /**
   * These references are the only hold on the back and bank-row views, which have no fields in the
   * activity; unbind uses them to remove listeners.
   */
  private View bankAgreementView;
  private View tvBtnView;
  private View ivSelectView;
  private View btnGetverifyView;
  private View ivBackView;
  private View llBankView;

  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // Views that are both a field and a click target are looked up once as a View and then cast,
    // so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.bank_agreement, "field 'bankAgreement' and method 'onViewClicked'");
    target.bankAgreement = Utils.castView(view, R.id.bank_agreement, "field 'bankAgreement'", TextView.class);
    bankAgreementView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on, and
    // onViewClicked tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_select3, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.id_iv_select3, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getverify, "field 'btnGetverify' and method 'onViewClicked'");
    target.btnGetverify = Utils.castView(view, R.id.btn_getverify, "field 'btnGetverify'", TextView.class);
    btnGetverifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button and the bank row are bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call fails at the null check instead of
   * touching views that are already released.
   */
  @Override
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBankName = null;
    target.etBankNum = null;
    target.tvBank = null;
    target.tvBankPhone = null;
    target.etVerify = null;
    target.bankAgreement = null;
    target.tvBtn = null;
    target.ivSelect = null;
    target.btnGetverify = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    bankAgreementView.setOnClickListener(null);
    bankAgreementView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    btnGetverifyView.setOnClickListener(null);
    btnGetverifyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
  }
}
