/*
 * Connects an AuditCenterFragment to its inflated layout. The constructor looks up the info text
 * and four row views in source and stores tvInfo on the target. Each of those views gets a
 * debouncing click listener that forwards to target.onViewClicked. The views are also kept in
 * fields so unbind can detach their listeners later.
 */
package com.norrolia.battle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class AuditCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private AuditCenterFragment target;

  /**
   * These view fields exist so unbind can remove the listeners. Only tvInfo is also assigned on
   * the fragment.
   */
  private View viewTvInfo;

  private View viewLlOrder;

  private View viewLlAbout;

  private View viewLlSeeting;

  private View viewLlFeedback;

  public AuditCenterFragment_ViewBinding(final AuditCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every
    // listed id must be present.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    viewTvInfo = view;
    // Each anonymous listener captures target and forwards the clicked view, so onViewClicked can
    // tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seeting, "method 'onViewClicked'");
    viewLlSeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditCenterFragment target = this.target;
    // The target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the bound text view.
    target.tvInfo = null;

    // Detaching the listeners stops these views from holding the target through the anonymous
    // classes.
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
    viewLlSeeting.setOnClickListener(null);
    viewLlSeeting = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
  }
}
