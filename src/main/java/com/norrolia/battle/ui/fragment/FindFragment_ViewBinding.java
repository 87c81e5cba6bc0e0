/*
 * Binds FindFragment's views and clicks as the Unbinder that ButterKnife.bind returns in
 * onCreateView. The constructor looks up each required view in the inflated layout and assigns it
 * to the fragment's field. It attaches a DebouncingOnClickListener that forwards to onViewClicked
 * on the bottom icon, the filter button and the close button. unbind nulls those fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package com.norrolia.battle.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewBottomIcon;

  private View viewScreen;

  private View viewClose;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception thrown when a view is missing or has the
    // wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bottom_icon, "field 'bottomIcon' and method 'onViewClicked'");
    target.bottomIcon = Utils.castView(view, R.id.bottom_icon, "field 'bottomIcon'", ImageView.class);
    viewBottomIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    // The close button has no field in the fragment, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.homeViewpager = null;
    target.bottomIcon = null;
    target.llScreen = null;
    target.rlScreen = null;
    target.srlRefresh = null;
    target.rlHead = null;
    target.statusbar = null;

    // Removing the listeners stops them from calling onViewClicked on the fragment after
    // unbinding.
    viewBottomIcon.setOnClickListener(null);
    viewBottomIcon = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
