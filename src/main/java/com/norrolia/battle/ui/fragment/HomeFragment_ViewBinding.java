/*
 * Connects HomeFragment's annotated fields and click handler to its inflated layout. The
 * constructor runs when ButterKnife.bind(this, view) is called in HomeFragment.onCreateView. It
 * looks up each view by id in source, casts it to the field's type and stores it in the fragment.
 * Eight views get a debouncing click listener that forwards to onViewClicked, and the binding
 * keeps its own reference to each of them so unbind() can remove those listeners. unbind() nulls
 * every field it set and may only be called once.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so this instance is what ButterKnife.bind hands back to the fragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means the bindings were already
   * cleared.
   */
  private HomeFragment target;

  /**
   * These references let unbind() detach listeners, including those on ll_new, ll_max,
   * ll_lightning and tv_loan, which have no field in the fragment.
   */
  private View ivHomeMsgView;
  private View homeMoreView;
  private View bottomIconView;
  private View llBannerView;
  private View llNewView;
  private View llMaxView;
  private View llLightningView;
  private View tvLoanView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;


    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from source or the view has a different class.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Views that have both a field and a click handler are looked up once and then cast. The same
    // View object therefore gets the field and the listener.
    View view = Utils.findRequiredView(source, R.id.iv_home_msg, "field 'ivHomeMsg' and method 'onViewClicked'");
    target.ivHomeMsg = Utils.castView(view, R.id.iv_home_msg, "field 'ivHomeMsg'", ImageView.class);
    ivHomeMsgView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a quick double tap makes a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    // statusbar and msgRadio are declared as plain View, so they are looked up without a type
    // cast.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    view = Utils.findRequiredView(source, R.id.home_more, "field 'homeMore' and method 'onViewClicked'");
    target.homeMore = Utils.castView(view, R.id.home_more, "field 'homeMore'", TextView.class);
    homeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_icon, "field 'bottomIcon' and method 'onViewClicked'");
    target.bottomIcon = Utils.castView(view, R.id.bottom_icon, "field 'bottomIcon'", ImageView.class);
    bottomIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgRadio = Utils.findRequiredView(source, R.id.msg_radio, "field 'msgRadio'");
    target.tvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
    target.tvNewDesc = Utils.findRequiredViewAsType(source, R.id.tv_new_desc, "field 'tvNewDesc'", TextView.class);
    target.tvMaxName = Utils.findRequiredViewAsType(source, R.id.tv_max_name, "field 'tvMaxName'", TextView.class);
    target.tvMaxDesc = Utils.findRequiredViewAsType(source, R.id.tv_max_desc, "field 'tvMaxDesc'", TextView.class);
    target.tvLightningName = Utils.findRequiredViewAsType(source, R.id.tv_lightning_name, "field 'tvLightningName'", TextView.class);
    target.tvLightningDesc = Utils.findRequiredViewAsType(source, R.id.tv_lightning_desc, "field 'tvLightningDesc'", TextView.class);
    target.homeBannerMoney = Utils.findRequiredViewAsType(source, R.id.home_banner_money, "field 'homeBannerMoney'", TextView.class);
    target.homeBannerTime = Utils.findRequiredViewAsType(source, R.id.home_banner_time, "field 'homeBannerTime'", TextView.class);
    target.homeRateName = Utils.findRequiredViewAsType(source, R.id.home_rate_name, "field 'homeRateName'", TextView.class);
    target.homeBannerRate = Utils.findRequiredViewAsType(source, R.id.home_banner_rate, "field 'homeBannerRate'", TextView.class);
    target.homeBannerDesc = Utils.findRequiredViewAsType(source, R.id.home_banner_desc, "field 'homeBannerDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_banner, "field 'llBanner' and method 'onViewClicked'");
    target.llBanner = Utils.castView(view, R.id.ll_banner, "field 'llBanner'", RelativeLayout.class);
    llBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeBlack = Utils.findRequiredViewAsType(source, R.id.home_black, "field 'homeBlack'", Banner.class);
    // These four ids only have the click handler, so their views are kept only by this binding.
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
    view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
    tvLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree, so code that reads
    // them after this point sees null.
    target.srlRefresh = null;
    target.marqueeView = null;
    target.llLayout = null;
    target.ivHomeMsg = null;
    target.rvCategory = null;
    target.statusbar = null;
    target.homeMore = null;
    target.bottomIcon = null;
    target.msgRadio = null;
    target.tvNewName = null;
    target.tvNewDesc = null;
    target.tvMaxName = null;
    target.tvMaxDesc = null;
    target.tvLightningName = null;
    target.tvLightningDesc = null;
    target.homeBannerMoney = null;
    target.homeBannerTime = null;
    target.homeRateName = null;
    target.homeBannerRate = null;
    target.homeBannerDesc = null;
    target.llBanner = null;
    target.homeBlack = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are already
    // null.
    ivHomeMsgView.setOnClickListener(null);
    ivHomeMsgView = null;
    homeMoreView.setOnClickListener(null);
    homeMoreView = null;
    bottomIconView.setOnClickListener(null);
    bottomIconView = null;
    llBannerView.setOnClickListener(null);
    llBannerView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llMaxView.setOnClickListener(null);
    llMaxView = null;
    llLightningView.setOnClickListener(null);
    llLightningView = null;
    tvLoanView.setOnClickListener(null);
    tvLoanView = null;
  }
}
