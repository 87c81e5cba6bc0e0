/*
 * Connects UserRegisterActivity's back image, title, and WebView fields to their views by id, and
 * routes back clicks to onViewClicked through a debouncing listener. unbind clears the fields,
 * detaches that listener, and throws if it is called again.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    private UserRegisterActivity target;

    private View ivBackView;

    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both a field and a click target, so it is looked up once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view under iv_back is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wvAgreement'", WebView.class);
    }

    @Override
    public void unbind() {
        UserRegisterActivity target = this.target;
        // A second call finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvName = null;
        target.wvAgreement = null;

        // Detached through the kept view, since the ivBack field was cleared above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
