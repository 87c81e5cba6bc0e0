/*
 * Connects the fragment's layout to ProductFragment: the constructor looks up each view by ID,
 * stores ten of them in the fragment's fields, and sends clicks on six of them to onViewClicked,
 * which tells them apart by view ID. The clickable views are also kept here, so unbind can remove
 * their listeners and then clear every field it set. Calling unbind a second time throws.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class ProductFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private ProductFragment target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View tvLoanView;
    private View xbannerView;
    private View bottomIconView;
    private View llNewView;
    private View llLightningView;
    private View llMaxView;

    public ProductFragment_ViewBinding(final ProductFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this ID. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.xbanner, "field 'xbanner' and method 'onViewClicked'");
        // Checks that the found view is an ImageView before assigning it.
        target.xbanner = Utils.castView(view, R.id.xbanner, "field 'xbanner'", ImageView.class);
        xbannerView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the tap
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Finds and casts in one step. These views get a field but no click handler.
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bottom_icon, "field 'bottomIcon' and method 'onViewClicked'");
        target.bottomIcon = Utils.castView(view, R.id.bottom_icon, "field 'bottomIcon'", ImageView.class);
        bottomIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
        target.tvNewDesc = Utils.findRequiredViewAsType(source, R.id.tv_new_desc, "field 'tvNewDesc'", TextView.class);
        target.tvMaxName = Utils.findRequiredViewAsType(source, R.id.tv_max_name, "field 'tvMaxName'", TextView.class);
        target.tvMaxDesc = Utils.findRequiredViewAsType(source, R.id.tv_max_desc, "field 'tvMaxDesc'", TextView.class);
        target.tvLightningName = Utils.findRequiredViewAsType(source, R.id.tv_lightning_name, "field 'tvLightningName'", TextView.class);
        target.tvLightningDesc = Utils.findRequiredViewAsType(source, R.id.tv_lightning_desc, "field 'tvLightningDesc'", TextView.class);
        // The tv_loan, ll_new, ll_max and ll_lightning views are bound only for clicks and have no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
        tvLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
        llNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_max, "method 'onViewClicked'");
        llMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lightning, "method 'onViewClicked'");
        llLightningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing it, so a second call sees null and throws.
        ProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every view field the constructor set, so the fragment no longer holds these
        // views.
        target.xbanner = null;
        target.rvFind = null;
        target.srlRefresh = null;
        target.bottomIcon = null;
        target.tvNewName = null;
        target.tvNewDesc = null;
        target.tvMaxName = null;
        target.tvMaxDesc = null;
        target.tvLightningName = null;
        target.tvLightningDesc = null;

        // Detaching each listener drops the views' references back to the fragment.
        xbannerView.setOnClickListener(null);
        xbannerView = null;
        bottomIconView.setOnClickListener(null);
        bottomIconView = null;
        tvLoanView.setOnClickListener(null);
        tvLoanView = null;
        llNewView.setOnClickListener(null);
        llNewView = null;
        llMaxView.setOnClickListener(null);
        llMaxView = null;
        llLightningView.setOnClickListener(null);
        llLightningView = null;
    }
}
