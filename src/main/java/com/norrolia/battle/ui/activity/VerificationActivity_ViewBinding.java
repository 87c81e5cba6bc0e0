/*
 * Connects VerificationActivity's six fields to views by id and attaches click listeners to six
 * views, all of which call the single onViewClicked(View) that switches on the view id. Five
 * clickable views are also fields; the delete view is a click target only, and the input field is
 * a field only. unbind clears the fields, detaches every listener through the saved views, and
 * throws if it is called twice.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class VerificationActivity_ViewBinding implements Unbinder {
    private VerificationActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity
     * fields are cleared; the delete view has no activity field.
     */
    private View ivBackView;
    private View btYzmView;
    private View ivSelectView;
    private View fuwuView;
    private View ysView;
    private View deleteView;

    public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
        this.target = target;

        View view;
        // The input has no click listener; its text changes reach the activity through the watcher
        // it adds itself.
        target.etInputnumber = Utils.findRequiredViewAsType(source, R.id.et_inputnumber, "field 'etInputnumber'", EditText.class);
        // findRequiredView throws when the id is missing; the quoted text names both the field and
        // the method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Each listener passes the clicked view v, which the activity's switch uses to tell the
        // six targets apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The request button has the same listener, so the activity's enabled state alone decides
        // whether taps arrive.
        view = Utils.findRequiredView(source, R.id.bt_yzm, "field 'btYzm' and method 'onViewClicked'");
        target.btYzm = Utils.castView(view, R.id.bt_yzm, "field 'btYzm'", Button.class);
        btYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The agreement image both toggles on click and is read by the activity when the request
        // button is tapped.
        view = Utils.findRequiredView(source, R.id.id_iv_select3, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.id_iv_select3, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onViewClicked'");
        target.fuwu = Utils.castView(view, R.id.fuwu, "field 'fuwu'", TextView.class);
        fuwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ys, "field 'ys' and method 'onViewClicked'");
        target.ys = Utils.castView(view, R.id.ys, "field 'ys'", TextView.class);
        ysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a listener is attached here; deleteView holds the sole reference used for cleanup.
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here before touching
        // any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputnumber = null;
        target.ivBack = null;
        target.btYzm = null;
        target.ivSelect = null;
        target.fuwu = null;
        target.ys = null;

        // Every listener is removed before the saved view is dropped, so no view keeps a reference
        // to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btYzmView.setOnClickListener(null);
        btYzmView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
        fuwuView.setOnClickListener(null);
        fuwuView = null;
        ysView.setOnClickListener(null);
        ysView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
