/*
 * Connects CreditDetectionActivity's annotated fields and click handler to views found under a
 * given root view, and undoes that link on unbind. The constructor looks up four text labels and
 * four clickable views by id. It assigns the labels straight into the activity's fields and routes
 * every click to onViewClicked. The clickable views are kept in fields so unbind can remove their
 * listeners, and unbind may run only once per binding.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class CreditDetectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CreditDetectionActivity target;
    private View ivBackView;
    private View tvBlackView;
    private View tvOperatorView;
    private View tvContactView;

    public CreditDetectionActivity_ViewBinding(final CreditDetectionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field or method in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBlackNum = Utils.findRequiredViewAsType(source, R.id.tv_black_num, "field 'tvBlackNum'", TextView.class);
        target.tvOperatorNum = Utils.findRequiredViewAsType(source, R.id.tv_operator_num, "field 'tvOperatorNum'", TextView.class);
        target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener stops rapid repeated taps from invoking onViewClicked more than
        // once, so a double tap does not open the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_black, "method 'onViewClicked'");
        tvBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operator, "method 'onViewClicked'");
        tvOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this binding's reference can be cleared before the activity's
        // fields are reset.
        CreditDetectionActivity target = this.target;
        if (target == null) {
            // A second unbind, after target was cleared, fails here instead of working on views
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.tvBlackNum = null;
        target.tvOperatorNum = null;
        target.tvContactNum = null;

        // Removing each listener drops its reference to the activity, and nulling the field drops
        // the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBlackView.setOnClickListener(null);
        tvBlackView = null;
        tvOperatorView.setOnClickListener(null);
        tvOperatorView = null;
        tvContactView.setOnClickListener(null);
        tvContactView = null;
    }
}
