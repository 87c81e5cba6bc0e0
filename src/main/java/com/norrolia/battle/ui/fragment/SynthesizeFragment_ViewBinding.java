/*
 * ButterKnife binding for SynthesizeFragment: it fills the fragment's view fields from the
 * inflated layout and routes clicks on tv_rest to onViewClicked. The constructor runs inside
 * ButterKnife.bind. unbind reverses it and may be called only once.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class SynthesizeFragment_ViewBinding implements Unbinder {
  private SynthesizeFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View restView;

  public SynthesizeFragment_ViewBinding(final SynthesizeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the field description, when the id is missing from the
    // layout or has another type.
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.llEmtry = Utils.findRequiredViewAsType(source, R.id.ll_emtry, "field 'llEmtry'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rest, "method 'onViewClicked'");
    restView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SynthesizeFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToday = null;
    target.srlRefresh = null;
    target.nestedScrollView = null;
    target.llEmtry = null;
    target.llData = null;

    // Removes the listener so the view no longer holds a reference to the fragment.
    restView.setOnClickListener(null);
    restView = null;
  }
}
