/*
 * Connects BankManageActivity's annotated fields and its onViewClicked handler to views in the
 * given source, and undoes that in unbind. The constructor looks up each required view and fails
 * with the quoted description if one is missing. It fills the three fields and routes clicks on
 * iv_img, iv_back and tv_btn through debouncing listeners to the single handler. The clickable
 * views are kept in fields so that unbind can detach their listeners later.
 */
package com.norrolia.battle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class BankManageActivity_ViewBinding implements Unbinder {
  private BankManageActivity target;

  private View ivImgView;

  private View ivBackView;

  private View tvBtnView;

  public BankManageActivity_ViewBinding(final BankManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_img is both a field and a click target, so it is found once, cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankManageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;
    target.rvBank = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
