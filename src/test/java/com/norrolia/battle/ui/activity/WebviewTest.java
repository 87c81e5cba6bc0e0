/*
 * Drives WebviewActivity by hand through its ShadowWebView: the load of the given url, the
 * page-finished callback that fills in the phone, and the download listener for an apk. The
 * registered client and listener are called directly, and the test checks what each one leaves
 * behind.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.norrolia.battle.R;
import com.norrolia.battle.StubServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: in-app web pages — the page loads, its phone field is filled with the signed-in phone, and an apk link downloads. */
public class WebviewTest extends StubServerTestBase {

    @Test
    public void loadsPageFillsPhoneAndDownloadsApk() throws Exception {
        signIn("13900120081");
        String url = server.baseUrl() + "/h5/product?id=1";
        WebviewActivity page = start(WebviewActivity.class, new Intent().putExtra("name", "星河贷").putExtra("url", url));
        assertTrue(shows(page.findViewById(R.id.tv_name), "星河贷"));
        WebView web = page.findViewById(R.id.wv);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // The page-finished callback is invoked by hand; the script it evaluates targets an input
        // whose placeholder contains 手机 and carries the signed-in phone as a quoted string.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("placeholder*=\"手机\""));
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"13900120081\""));

        // An apk download shows the 正在后台下载！ toast and writes app.apk to the external cache
        // directory; the test waits until that file is non-empty.
        shadow.getDownloadListener().onDownloadStart(server.baseUrl() + "/download/app.apk", "", "", "application/vnd.android.package-archive", 0);
        waitForToast("正在后台下载！");
        File apk = new File(page.getExternalCacheDir(), "app.apk");
        waitFor(() -> apk.length() > 0);
    }
}
