/*
 * The constructor looks up every id under source and fails at once when one is missing, so the
 * activity's layout must already be set. A view with both a field and a click handler is found
 * once, cast into the activity's field and also kept here. A view with only a click handler is
 * kept here alone, so that unbind can detach its listener. After unbind the binding is spent.
 */
package com.norrolia.battle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Binds BuyVIPActivity's plan cards, price texts and list, and sends every click to
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and listeners.
 */
public class BuyVIPActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private BuyVIPActivity target;

    /**
     * Each of these View fields is held only so unbind can remove its listener; the last six have
     * no field on the activity.
     */
    private View tvVipAgreementView;

    private View llMoneyThreeView;

    private View llMoneyTwoView;

    private View llMoneyOneView;

    private View ivBackView;

    private View tvPhonesView;

    private View tvBtnView;

    private View tvContactsView;

    private View tvBlacklistView;

    private View llMoreView;

    public BuyVIPActivity_ViewBinding(final BuyVIPActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method only for the exception message
        // thrown when tv_vip_agreement is absent.
        view = Utils.findRequiredView(source, R.id.tv_vip_agreement, "field 'tvVipAgreement' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, naming the field in its message.
        target.tvVipAgreement = Utils.castView(view, R.id.tv_vip_agreement, "field 'tvVipAgreement'", TextView.class);
        tvVipAgreementView = view;
        // The debouncing listener ignores further clicks until its re-enable message runs on the
        // main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money_three, "field 'llMoneyThree' and method 'onViewClicked'");
        target.llMoneyThree = Utils.castView(view, R.id.ll_money_three, "field 'llMoneyThree'", LinearLayout.class);
        llMoneyThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound straight to their type, with no listener and no reference
        // kept here.
        target.tvOneSymbol = Utils.findRequiredViewAsType(source, R.id.tv_one_symbol, "field 'tvOneSymbol'", TextView.class);
        target.tvMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_money_one, "field 'tvMoneyOne'", TextView.class);
        target.tvSummoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_summoney_one, "field 'tvSummoneyOne'", TextView.class);
        target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTwoSymbol = Utils.findRequiredViewAsType(source, R.id.tv_two_symbol, "field 'tvTwoSymbol'", TextView.class);
        target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_money_two, "field 'tvMoneyTwo'", TextView.class);
        target.tvSummoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_summoney_two, "field 'tvSummoneyTwo'", TextView.class);
        target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
        // The same pattern as the third plan card. Each card is clickable as a whole, and the
        // shared handler has to tell the cards apart by id.
        view = Utils.findRequiredView(source, R.id.ll_money_two, "field 'llMoneyTwo' and method 'onViewClicked'");
        target.llMoneyTwo = Utils.castView(view, R.id.ll_money_two, "field 'llMoneyTwo'", LinearLayout.class);
        llMoneyTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvThreeSymbol = Utils.findRequiredViewAsType(source, R.id.tv_three_symbol, "field 'tvThreeSymbol'", TextView.class);
        target.tvMoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_money_three, "field 'tvMoneyThree'", TextView.class);
        target.tvSummoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_summoney_three, "field 'tvSummoneyThree'", TextView.class);
        target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_money_one, "field 'llMoneyOne' and method 'onViewClicked'");
        target.llMoneyOne = Utils.castView(view, R.id.ll_money_one, "field 'llMoneyOne'", LinearLayout.class);
        llMoneyOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list is only bound; no click handler is attached to it here.
        target.rvVipBotoom = Utils.findRequiredViewAsType(source, R.id.rv_vip_botoom, "field 'rvVipBotoom'", RecyclerView.class);
        // From here on the views have no activity field, and the kept reference is the only one.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phones, "method 'onViewClicked'");
        tvPhonesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onViewClicked'");
        tvContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blacklist, "method 'onViewClicked'");
        tvBlacklistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every listener in this constructor forwards to the same onViewClicked, so a new
        // clickable view needs both a binding here and a case in that method.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        llMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        BuyVIPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any later use of these fields by the activity throws NullPointerException.
        target.tvVipAgreement = null;
        target.llMoneyThree = null;
        target.tvOneSymbol = null;
        target.tvMoneyOne = null;
        target.tvSummoneyOne = null;
        target.tvTimeOne = null;
        target.tvName = null;
        target.tvTwoSymbol = null;
        target.tvMoneyTwo = null;
        target.tvSummoneyTwo = null;
        target.tvTimeTwo = null;
        target.llMoneyTwo = null;
        target.tvThreeSymbol = null;
        target.tvMoneyThree = null;
        target.tvSummoneyThree = null;
        target.tvTimeThree = null;
        target.llMoneyOne = null;
        target.rvVipBotoom = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity; the kept references are dropped afterwards.
        tvVipAgreementView.setOnClickListener(null);
        tvVipAgreementView = null;
        llMoneyThreeView.setOnClickListener(null);
        llMoneyThreeView = null;
        llMoneyTwoView.setOnClickListener(null);
        llMoneyTwoView = null;
        llMoneyOneView.setOnClickListener(null);
        llMoneyOneView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPhonesView.setOnClickListener(null);
        tvPhonesView = null;
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
        tvContactsView.setOnClickListener(null);
        tvContactsView = null;
        tvBlacklistView.setOnClickListener(null);
        tvBlacklistView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
    }
}
