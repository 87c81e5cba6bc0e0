/*
 * Binds WebviewActivity's four views and sends debounced clicks on the back image to
 * onViewClicked. unbind clears the fields and that listener, and may run only once.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class WebviewActivity_ViewBinding implements Unbinder {
	private WebviewActivity target;

	/**
	 * Kept so unbind can detach the click listener.
	 */
	private View viewIvBack;

	public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the layout lacks the id or the view has a different type.
		target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		viewIvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
	}

	@Override
	public void unbind() {
		WebviewActivity target = this.target;
		// target is nulled right after this check, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wv = null;
		target.ivBack = null;
		target.progressbar = null;
		target.tvName = null;

		// Detaching the listener drops the view's reference to the activity.
		viewIvBack.setOnClickListener(null);
		viewIvBack = null;
	}
}
