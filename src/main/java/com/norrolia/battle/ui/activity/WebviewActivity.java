/*
 * Shows the web page named by the "url" extra, with the "name" extra as its title, a progress bar,
 * and back navigation through the page history. After each page load it runs a script that writes
 * the cached phone number into the first input whose placeholder contains 手机. Downloads whose URL
 * ends in .apk, or whose MIME type is the Android package type, go to a background downloader that
 * saves into a cache or downloads directory.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.ToastUtil;
import com.norrolia.battle.http.OkGoUpdateHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;

import org.json.JSONObject;

public class WebviewActivity extends BaseActivity {

	@BindView(R.id.wv)
	WebView wv;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.progressbar)
	ProgressBar progressbar;
	@BindView(R.id.tv_name)
	TextView tvName;

	/**
	 * url and name come from the launching intent; phone comes from preferences.
	 */
	private String url;
	private String name;
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ButterKnife.bind(this);
		initWebView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		finish();
	}

	private void initWebView() {
		Intent i = getIntent();
		url = i.getStringExtra("url");
		name = i.getStringExtra("name");
		phone = SpUtils.getString("phone");
		tvName.setText(name);
		// An empty or missing url leaves the view blank, but the title and settings are still
		// applied.
		if (!TextUtils.isEmpty(url)) {
			wv.loadUrl(url);
		}
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setGeolocationEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setNeedInitialFocus(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(false);

		// Mixed-content mode exists only from API 21; earlier versions keep their default
		// behaviour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 允许 https 页面加载 http 资源
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		//下载
		wv.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype, long contentLength) {
				try {
					// Other downloads are ignored. The failure toast appears only if starting the
					// APK download throws.
					if (url.endsWith(".apk") || "application/vnd.android.package-archive".equals(mimetype)) {
						downloadApk(url);
					}
				} catch (Exception e) {
					ToastUtil.show("下载失败");
				}
			}
		});
		// JSONObject.quote turns the phone into an escaped JavaScript string literal; a null phone
		// becomes the text null through String.valueOf. If the page has no matching input, the
		// script fails inside the page, not in Java.
		final String script = "document.querySelectorAll('input[placeholder*=\"手机\"]')[0].value = " + JSONObject.quote(String.valueOf(phone)) + ";";
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// evaluateJavascript exists from API 19; older versions run the same script
				// through a javascript: URL.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					view.evaluateJavascript(script, new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
						}
					});
				} else {
					view.loadUrl("javascript:" + script);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false keeps every link inside this WebView instead of passing it to
				// another app.
				return false;
			}
		});
		wv.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed only on key down when the page has history. Otherwise the
				// activity handles it and closes.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
						wv.goBack();
						return true;
					}
				}
				return false;
			}
		});
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// At 100 the bar hides. Any lower value, such as 40 on a new navigation, shows it
				// again at that progress.
				if (newProgress == 100) {
					progressbar.setVisibility(View.GONE);
				} else {
					progressbar.setVisibility(View.VISIBLE);
					progressbar.setProgress(newProgress);
				}
			}
		});
	}

	private void downloadApk(String apkUrl) {
		UpdateAppBean updateAppBean = new UpdateAppBean();
		updateAppBean.setApkFileUrl(apkUrl);
		String path = "";
		// Internal cache is used only when external storage is not mounted and is removable.
		// Otherwise it tries the external cache, then the public downloads directory if the path
		// is still empty.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
			path = getCacheDir().getAbsolutePath();
		} else {
			try {
				// getExternalCacheDir may return null; the exception is caught and path stays
				// empty, so the next check picks the downloads directory.
				path = getExternalCacheDir().getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (TextUtils.isEmpty(path)) {
				path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
			}
		}
		updateAppBean.setTargetPath(path);
		//设置 HttpManager
		updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());
		// Only the start callback gives the user feedback; progress and errors are not shown.
		UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
			@Override
			public void onStart() {
				ToastUtil.show("正在后台下载！");
			}

			@Override
			public void onProgress(float progress, long totalSize) {

			}

			@Override
			public void onError(String msg) {

			}

			@Override
			public void setMax(long l) {

			}

			@Override
			public boolean onFinish(File file) {
				return true;
			}

			@Override
			public boolean onInstallAppAndAppOnForeground(File file) {
				return false;
			}
		});
	}

}
