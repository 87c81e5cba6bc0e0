/*
 * Binds BorrowRecordActivity's title TextView to tvName and attaches a debounced click listener to
 * the back view that calls the no-argument onViewClicked. unbind nulls the target reference and
 * the field, then removes the listener; a second unbind throws because target is already null.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class BorrowRecordActivity_ViewBinding implements Unbinder {
  private BorrowRecordActivity target;

  /**
   * Stored so its listener can be cleared in unbind.
   */
  private View ivBackView;

  public BorrowRecordActivity_ViewBinding(BorrowRecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no tv_name view or it is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BorrowRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
