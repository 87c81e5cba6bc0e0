/*
 * Wires SimilarityActivity's bound fields and back-icon click to the inflated layout, and undoes
 * both on unbind. The constructor looks up each required view by id and assigns it, and unbind
 * clears those fields and the listener so the activity's views are released.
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

public class SimilarityActivity_ViewBinding implements Unbinder {
    private SimilarityActivity target;

    private View ivBackView;

    public SimilarityActivity_ViewBinding(final SimilarityActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvSimilarity = Utils.findRequiredViewAsType(source, R.id.rv_similarity, "field 'rvSimilarity'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // The back icon has no field; its view is kept in ivBackView only so unbind can remove its
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SimilarityActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rvSimilarity = null;
        target.srlRefresh = null;

        // The click listener is removed before the reference is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
