/*
 * Binds the two clickable views of an AuditFragment, tv_apply and layout_brow, to its
 * onViewClicked through debouncing listeners. No view fields are assigned on the fragment. unbind
 * detaches both listeners and nulls the target, and it throws if called a second time.
 */
package com.norrolia.battle.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  private View viewTvApply;

  private View viewLayoutBrow;

  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    View view;
    // This throws with the quoted text if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_brow, "method 'onViewClicked'");
    viewLayoutBrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewLayoutBrow.setOnClickListener(null);
    viewLayoutBrow = null;
  }
}
