/*
 * Binds a WorkActivity to the views of its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It routes clicks on twelve views to the
 * activity's single onViewClicked(View) method. The clickable views are also kept in private
 * fields here, so that unbind() can detach their listeners after it clears the activity's fields.
 * Construct this only once the layout exists under source, and call unbind() only once, because a
 * second call throws IllegalStateException.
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

public class WorkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs. Null afterwards marks the bindings as cleared.
   */
  private WorkActivity target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind() can remove its
   * listener. For back, close, profession, security and reserved this is the only reference,
   * because the activity has no field for them.
   */
  private View cityView;

  private View waterView;

  private View timeView;

  private View monthMoneyView;

  private View incomView;

  private View ageView;

  private View btnView;

  private View backView;

  private View closeView;

  private View professionView;

  private View securityView;

  private View reservedView;

  /**
   * Each Butter Knife lookup throws if the id is absent from source, and the description string
   * names the field in the message. A layout change that drops or renames one of these ids
   * therefore fails here, at bind time, not on first use.
   */
  public WorkActivity_ViewBinding(final WorkActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup. It is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'llCompanyName'", LinearLayout.class);
    target.tvWorkCity = Utils.findRequiredViewAsType(source, R.id.tv_workCity, "field 'tvWorkCity'", TextView.class);
    // When a view is both stored and clickable, one generic lookup is followed by castView. That
    // way a single view serves both the field and the listener, and a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_workCity, "field 'llWorkCity' and method 'onViewClicked'");
    target.llWorkCity = Utils.castView(view, R.id.ll_workCity, "field 'llWorkCity'", LinearLayout.class);
    cityView = view;
    // Every listener passes the clicked view to the same handler, so that view is the only thing
    // that tells the handler which row was tapped. DebouncingOnClickListener drops rapid repeat
    // clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_water, "field 'llWater' and method 'onViewClicked'");
    target.llWater = Utils.castView(view, R.id.ll_water, "field 'llWater'", LinearLayout.class);
    waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_monthMoney, "field 'tvMonthMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_monthMoney, "field 'llMonthMoney' and method 'onViewClicked'");
    target.llMonthMoney = Utils.castView(view, R.id.ll_monthMoney, "field 'llMonthMoney'", LinearLayout.class);
    monthMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_incom, "field 'llIncom' and method 'onViewClicked'");
    target.llIncom = Utils.castView(view, R.id.ll_incom, "field 'llIncom'", LinearLayout.class);
    incomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSecurity and tvReserved only display text. Their rows, ll_security and ll_reserved, are
    // bound further down as click targets with no activity field.
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'tvSecurity'", TextView.class);
    target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views get only a click listener. The description mentions the method
    // alone, since no field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onViewClicked'");
    professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security, "method 'onViewClicked'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reserved, "method 'onViewClicked'");
    reservedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that touches
    // them after unbind() gets a NullPointerException.
    target.tvName = null;
    target.rlHead = null;
    target.tvProfession = null;
    target.etCompanyName = null;
    target.llCompanyName = null;
    target.tvWorkCity = null;
    target.llWorkCity = null;
    target.tvWater = null;
    target.llWater = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvMonthMoney = null;
    target.llMonthMoney = null;
    target.tvIncome = null;
    target.llIncom = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvSecurity = null;
    target.tvReserved = null;
    target.tvBtn = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity no longer points to it.
    cityView.setOnClickListener(null);
    cityView = null;
    waterView.setOnClickListener(null);
    waterView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    monthMoneyView.setOnClickListener(null);
    monthMoneyView = null;
    incomView.setOnClickListener(null);
    incomView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    professionView.setOnClickListener(null);
    professionView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    reservedView.setOnClickListener(null);
    reservedView = null;
  }
}
