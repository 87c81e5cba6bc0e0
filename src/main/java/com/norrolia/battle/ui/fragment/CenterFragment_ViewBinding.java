/*
 * Connects a CenterFragment to its layout. It assigns eight view fields on the target: a TextView,
 * two ImageViews, two RecyclerViews, a SwipeRefreshLayout, a Banner and a plain View. Clicks on
 * five views are forwarded to target.onViewClicked through debouncing listeners. tv_info and
 * bottom_icon serve as both a field and a click target. unbind nulls the eight fields, then
 * detaches and drops the five listener views, and it throws if the bindings were already cleared.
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
import com.youth.banner.Banner;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value means the bindings are cleared.
   */
  private CenterFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. iv_vip, iv_msg and tv_loan get
   * no field on the fragment.
   */
  private View viewTvInfo;

  private View viewBottomIcon;

  private View viewIvVip;

  private View viewIvMsg;

  private View viewTvLoan;

  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the typed field and the listener. castView fails with the quoted
    // description if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    viewTvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one call. It is used for views that need a field
    // but no listener.
    target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'rvCenter'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.centerBanner = Utils.findRequiredViewAsType(source, R.id.center_banner, "field 'centerBanner'", Banner.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rv_btn, "field 'rvBtn'", RecyclerView.class);
    target.ivVipSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_select, "field 'ivVipSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_icon, "field 'bottomIcon' and method 'onViewClicked'");
    target.bottomIcon = Utils.castView(view, R.id.bottom_icon, "field 'bottomIcon'", ImageView.class);
    viewBottomIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // msgRadio is stored as a plain View with no cast, so any view type under msg_radio is
    // accepted.
    target.msgRadio = Utils.findRequiredView(source, R.id.msg_radio, "field 'msgRadio'");
    // Like the two views after it, this has no field on the fragment. Its click goes to
    // onViewClicked, which can tell it apart by id.
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onViewClicked'");
    viewIvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
    viewTvLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work makes a repeated unbind fail at the check above.
    this.target = null;

    // Nulls all eight fields so the fragment stops referring to the old view tree.
    target.tvInfo = null;
    target.rvCenter = null;
    target.srlRefresh = null;
    target.centerBanner = null;
    target.rvBtn = null;
    target.ivVipSelect = null;
    target.bottomIcon = null;
    target.msgRadio = null;

    // Removing each listener releases the anonymous classes, which captured the target.
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;
    viewBottomIcon.setOnClickListener(null);
    viewBottomIcon = null;
    viewIvVip.setOnClickListener(null);
    viewIvVip = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewTvLoan.setOnClickListener(null);
    viewTvLoan = null;
  }
}
