/*
 * Wires VipActivity's annotated views and its click handler. The constructor looks up each view in
 * the inflated layout, stores it in the matching field, and routes clicks from five views to
 * onViewClicked; unbind clears those fields and listeners. The fields are usable only after the
 * constructor runs, and unbind may be called only once.
 */
package com.norrolia.battle.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class VipActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	private VipActivity target;

	/**
	 * Clickable views are kept here so unbind can remove their listeners, including iv_back and
	 * ll_more, which have no field in the activity.
	 */
	private View viewTvBlacklist;

	private View viewTvContacts;

	private View viewTvPhones;

	private View viewIvBack;

	private View viewLlMore;

	public VipActivity_ViewBinding(final VipActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing from the layout or the view has another type; the string
		// names the field in that error.
		target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
		target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
		target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_blacklist, "field 'tvBlacklist' and method 'onViewClicked'");
		target.tvBlacklist = Utils.castView(view, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
		viewTvBlacklist = view;
		// The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
		// screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts' and method 'onViewClicked'");
		target.tvContacts = Utils.castView(view, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
		viewTvContacts = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_phones, "field 'tvPhones' and method 'onViewClicked'");
		target.tvPhones = Utils.castView(view, R.id.tv_phones, "field 'tvPhones'", TextView.class);
		viewTvPhones = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvVipBotoom = Utils.findRequiredViewAsType(source, R.id.rv_vip_botoom, "field 'rvVipBotoom'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
		// iv_back and ll_more are looked up only to attach the click handler.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		viewIvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
		viewLlMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		VipActivity target = this.target;
		// A second call throws here, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvInfo = null;
		target.tvVipDesc = null;
		target.tvVipTime = null;
		target.tvBlacklist = null;
		target.tvContacts = null;
		target.tvPhones = null;
		target.rvVipBotoom = null;
		target.srlRefresh = null;

		// Removing the listeners drops the references from the views back to the activity.
		viewTvBlacklist.setOnClickListener(null);
		viewTvBlacklist = null;
		viewTvContacts.setOnClickListener(null);
		viewTvContacts = null;
		viewTvPhones.setOnClickListener(null);
		viewTvPhones = null;
		viewIvBack.setOnClickListener(null);
		viewIvBack = null;
		viewLlMore.setOnClickListener(null);
		viewLlMore = null;
	}
}
