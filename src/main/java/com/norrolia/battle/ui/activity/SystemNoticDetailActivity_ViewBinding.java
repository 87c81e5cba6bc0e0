/*
 * Connects SystemNoticDetailActivity's annotated fields to their views in the given layout by id,
 * and routes clicks on the back view to onViewClicked. unbind clears those fields, detaches the
 * click listener, and refuses to run a second time.
 */
package com.norrolia.battle.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class SystemNoticDetailActivity_ViewBinding implements Unbinder {
    private SystemNoticDetailActivity target;

    private View ivBackView;

    /**
     * findRequiredViewAsType throws when the id is missing or the view has another type; the
     * quoted field name appears in that error.
     */
    public SystemNoticDetailActivity_ViewBinding(final SystemNoticDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The back view has no field, so it is kept only in ivBackView, which lets unbind detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so finish is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SystemNoticDetailActivity target = this.target;
        // target is nulled below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.srlRefresh = null;
        target.tvTitle = null;
        target.tvContent = null;

        // Removing the listener drops the last reference from the back view to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
