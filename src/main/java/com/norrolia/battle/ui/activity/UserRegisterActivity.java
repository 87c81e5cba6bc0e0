/*
 * Shows an agreement text, loaded from assets, in a WebView. setupWebView reads the "name" extra
 * as the title and the "id" extra as the agreement type, then configures the WebView.
 * loadAgreement then picks Register.txt when the type is "1" and Private.txt otherwise, reads it
 * as UTF-8 text, replaces every "***" with the app name, and loads the result as HTML. The call
 * order in onCreate matters because loadAgreement depends on the type that setupWebView sets.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.util.AppInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UserRegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    /**
     * Set from the "id" extra; a null or unknown value selects the privacy text.
     */
    private String agreementType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        // Runs first, because it sets agreementType, which loadAgreement reads.
        this.setupWebView();
        this.loadAgreement();
    }

    /**
     * 读取assets文件, 添加app名称 后进行html加载
     */
    private void loadAgreement() {

        // Putting the literal first makes the comparison null-safe: type "1" gives Register.txt,
        // while null, "2", or anything else gives Private.txt.
        boolean isRegister = "1".equals(agreementType);
        InputStream is;
        try {
            if (isRegister) {
                is = this.getAssets().open("Register.txt");
                // String.replace is literal, not regex, so every "***" becomes the app name; a
                // file without "***" loads unchanged.
                String text = readAssetText(is).replace("***", AppInfo.getAppName());
                //webview加载访问
                wvAgreement.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
            } else {
                is = this.getAssets().open("Private.txt");
                String text = readAssetText(is).replace("***", AppInfo.getAppName());
                //webview加载访问
                wvAgreement.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
            }
        } catch (IOException e) {
            // If the asset cannot be opened, the error is printed and the WebView stays blank.
            e.printStackTrace();
        }

    }

    /**
     * Reads the stream line by line and appends "\n" after each line, so "\r\n" endings become
     * "\n" and a last line without a newline gains one; an empty stream returns "".
     */
    private String readAssetText(InputStream is) {
        InputStreamReader isr = null;

        try {
            isr = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch is not reached in practice.
            e.printStackTrace();
        }

        //用BufferedReader对其封装，读起来更快
        BufferedReader br = new BufferedReader(isr);
        //用于存放最后内容
        StringBuffer sb = new StringBuffer("");
        String line = "";
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            // The reader is closed only after a full read; an IOException partway through returns
            // the lines already read.
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void setupWebView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        agreementType = intent.getStringExtra("id");
        tvName.setText(name);

        // These settings are applied before loadAgreement loads any content, so the first page
        // already uses them.
        WebSettings ws = wvAgreement.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBlockNetworkImage(false);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setGeolocationEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setSupportZoom(false);
        ws.setNeedInitialFocus(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvAgreement.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Bound to the back image through the binding class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
