/*
 * Binds NewsFragment's views from the inflated layout and wires the tv_loan click to
 * onViewClicked. unbind clears those references and the listener, and can run only once.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View loanView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The error message
    // names the field.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srfresh = Utils.findRequiredViewAsType(source, R.id.srfresh, "field 'srfresh'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
    loanView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.srfresh = null;
    target.nestedScrollView = null;

    loanView.setOnClickListener(null);
    loanView = null;
  }
}
