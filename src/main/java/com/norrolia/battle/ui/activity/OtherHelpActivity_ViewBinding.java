/*
 * Binds OtherHelpActivity's title and RecyclerView from the layout and gives the back icon a
 * debouncing listener that calls onViewClicked(). If any of those ids is missing from the layout,
 * the constructor throws. unbind nulls the fields and the listener, and throws if the binding was
 * already released.
 */
package com.norrolia.battle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

/**
 * Wires OtherHelpActivity's title and list and sends taps on back to onViewClicked().
 */
public class OtherHelpActivity_ViewBinding implements Unbinder {
  /**
   * Null marks a released binding.
   */
  private OtherHelpActivity target;

  private View ivBackView;

  public OtherHelpActivity_ViewBinding(final OtherHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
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
    OtherHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvHelp = null;

    // Removing the listener drops the reference its anonymous class holds to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
