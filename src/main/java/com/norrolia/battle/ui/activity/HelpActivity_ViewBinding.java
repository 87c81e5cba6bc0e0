/*
 * Connects a HelpActivity to its inflated layout. The constructor looks up four views and stores
 * them in the activity's fields, then puts a debouncing click listener on six views; all six
 * forward to the single onViewClicked(View), which tells them apart by id. Each clickable view is
 * also kept here so that unbind can detach its listener. unbind must run only once, and afterwards
 * the activity's bound fields are null again.
 */
package com.norrolia.battle.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Binds HelpActivity's four views and its six clicks, all sent to onViewClicked(View). unbind
 * clears them.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null as its already-cleared flag, so a
     * second call throws.
     */
    private HelpActivity target;

    /**
     * Held only so unbind can remove the listener. tv_feedback is the one view here that is both
     * an activity field and a click target.
     */
    private View tvFeedbackView;

    private View ivBackView;

    private View llLoanQuestionView;

    private View llAuthenQuestionView;

    private View llRefundQuestionView;

    private View llOtherQuestionView;

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from source. A layout
        // without one of these ids therefore fails at bind time, not on the first tap.
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // iv_back and the four question rows are click targets only. The activity holds none of
        // them, so only these binding fields keep them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_loan_question, "method 'onViewClicked'");
        llLoanQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_authen_question, "method 'onViewClicked'");
        llAuthenQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refund_question, "method 'onViewClicked'");
        llRefundQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other_question, "method 'onViewClicked'");
        llOtherQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, so the activity's fields can still be cleared after this.target
        // is set to null.
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFeedback = null;
        target.tvName = null;
        target.rvHelp = null;
        target.srlRefresh = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the activity reachable after unbind.
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llLoanQuestionView.setOnClickListener(null);
        llLoanQuestionView = null;
        llAuthenQuestionView.setOnClickListener(null);
        llAuthenQuestionView = null;
        llRefundQuestionView.setOnClickListener(null);
        llRefundQuestionView = null;
        llOtherQuestionView.setOnClickListener(null);
        llOtherQuestionView = null;
    }
}
