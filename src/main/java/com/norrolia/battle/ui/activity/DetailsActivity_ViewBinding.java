/*
 * Binds the details screen's views into DetailsActivity fields and routes twelve clickable views
 * to its single onViewClicked(View) handler, as a butterknife Unbinder. The constructor does every
 * lookup at once against the given source view. Each required lookup throws if the id is missing
 * or the view has the wrong type, so a constructed binding means all sixteen fields are non-null.
 * Click targets are also kept in private fields here so that unbind() can detach their listeners.
 * unbind() may run once; after it, the activity's bound fields are null.
 */
package com.norrolia.battle.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;
import com.norrolia.battle.customview.DialProgress;
import com.google.android.flexbox.FlexboxLayout;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private DetailsActivity target;

  /**
   * Each view* field holds a click target only so unbind() can clear its listener. The last nine,
   * from viewLlDetailsMoney on, are referenced nowhere else.
   */
  private View viewTvCompany;

  private View viewIdIvSelect3;

  private View viewIvQuestion;

  private View viewLlDetailsMoney;

  private View viewLlDetailsTime;

  private View viewLlSimilarity;

  private View viewLlKefu;

  private View viewTvFeedback;

  private View viewLlIntroduction;

  private View viewDetailsBack;

  private View viewTvBtn;

  private View viewTvAgreement;

  /**
   * The string argument of each lookup only feeds the exception message when a view is absent or
   * of the wrong type. For example, a layout without tv_name fails with a message naming field
   * 'tvName'.
   */
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlexboxLayout.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'tvOtherMoney'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    // Views that are both fields and click targets are looked up once as a plain View and then
    // cast. That way the typed field and the listener share one instance. castView throws if
    // tv_company is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewTvCompany = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    // All twelve targets share that handler, which must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progrss = Utils.findRequiredViewAsType(source, R.id.progrss, "field 'progrss'", DialProgress.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.tvSimilarity = Utils.findRequiredViewAsType(source, R.id.tv_similarity, "field 'tvSimilarity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_select3, "field 'idIvSelect3' and method 'onViewClicked'");
    target.idIvSelect3 = Utils.castView(view, R.id.id_iv_select3, "field 'idIvSelect3'", ImageView.class);
    viewIdIvSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // From here on, views are click targets only. No activity field receives them, so the local
    // View survives only in its view* field, for unbind().
    view = Utils.findRequiredView(source, R.id.ll_details_money, "method 'onViewClicked'");
    viewLlDetailsMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_time, "method 'onViewClicked'");
    viewLlDetailsTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_similarity, "method 'onViewClicked'");
    viewLlSimilarity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduction, "method 'onViewClicked'");
    viewLlIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_back, "method 'onViewClicked'");
    viewDetailsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any reset. A repeated call
    // then hits the null check and throws IllegalStateException instead of running again.
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy. Activity code that
    // runs after unbind() must not use these fields.
    target.tvName = null;
    target.flLabel = null;
    target.tvDetailsMoney = null;
    target.tvDetailsTime = null;
    target.tvMonthMoney = null;
    target.tvOtherMoney = null;
    target.tvAccountMoney = null;
    target.tvHint = null;
    target.tvIntroduction = null;
    target.tvCompany = null;
    target.progrss = null;
    target.rvDetails = null;
    target.tvSimilarity = null;
    target.idIvSelect3 = null;
    target.ivQuestion = null;
    target.srlRefresh = null;

    // Each listener is detached before its reference is dropped. Every anonymous listener captures
    // target, so a view outliving this binding would otherwise keep calling into the activity.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewIdIvSelect3.setOnClickListener(null);
    viewIdIvSelect3 = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewLlDetailsMoney.setOnClickListener(null);
    viewLlDetailsMoney = null;
    viewLlDetailsTime.setOnClickListener(null);
    viewLlDetailsTime = null;
    viewLlSimilarity.setOnClickListener(null);
    viewLlSimilarity = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewLlIntroduction.setOnClickListener(null);
    viewLlIntroduction = null;
    viewDetailsBack.setOnClickListener(null);
    viewDetailsBack = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
