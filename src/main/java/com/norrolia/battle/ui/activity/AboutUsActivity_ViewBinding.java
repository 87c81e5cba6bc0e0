/*
 * Wires AboutUsActivity to its layout: the constructor finds each required view by id, stores it
 * in the activity's fields, and routes clicks on the back icon and update row to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View ivBackView;
    private View llUpdateView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Held here so unbind can detach the listener after the activity field is cleared.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // The update row has no field in the activity, so it is looked up only to attach the click
        // listener and kept in llUpdateView.
        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
        llUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind throws, because target is set to null below on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvName = null;
        target.tvUpdate = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llUpdateView.setOnClickListener(null);
        llUpdateView = null;
    }
}
