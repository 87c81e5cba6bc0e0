/*
 * Binds ApplySuccessActivity's name text and order row and routes clicks: the order row to
 * onOrderClicked and the apply button to onViewClicked, both through debouncing listeners that
 * pass no view along. unbind releases fields and listeners once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
    private ApplySuccessActivity target;

    private View tvApplyView;

    private View llOrderView;

    public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onOrderClicked'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOrderClicked();
            }
        });
        // The apply button has no field in the activity; it is looked up only for its listener and
        // held in tvApplyView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplySuccessActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.llOrder = null;

        // Both held views drop their listeners so they no longer call into the released activity.
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
    }
}
