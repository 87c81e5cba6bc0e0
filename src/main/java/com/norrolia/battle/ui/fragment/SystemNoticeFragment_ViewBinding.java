/*
 * Finds the fragment's list and refresh layout by id, assigns them to its fields, and sets them
 * back to null on unbind.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class SystemNoticeFragment_ViewBinding implements Unbinder {
    private SystemNoticeFragment target;

    public SystemNoticeFragment_ViewBinding(SystemNoticeFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type; the message names the field.
        target.rvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rvWelfare'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SystemNoticeFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWelfare = null;
        target.srlRefresh = null;
    }
}
