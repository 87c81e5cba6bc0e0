/*
 * Shows a web page inside the screen. The page address comes from the "url" extra or, when that is
 * empty, from the data field of a server reply. JavaScript is enabled and a plain WebViewClient is
 * installed before any load. The token is read in onCreate before loadOperatorUrl can use it.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运营商认证: shows the carrier authorisation page from the "url" extra. Without one (as
 * DetailsActivity starts it) the url is fetched from auth/operator, as the other callers do.
 */
public class OperatorActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Read once in onCreate. It is sent as a request parameter and as ApiClient's token argument.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        ButterKnife.bind(this);
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        tvName.setText(intent.getStringExtra("name"));
        // The page is a form; its submit must stay in this view.
        wv.getSettings().setJavaScriptEnabled(true);
        // Set before either load path runs, so the first page already uses this client.
        wv.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra("url");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as absent, so either one
        // triggers the server lookup.
        if (TextUtils.isEmpty(url)) {
            loadOperatorUrl();
        } else {
            wv.loadUrl(url);
        }
    }

    private void loadOperatorUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/auth/operator", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                try {
                    // Only code 200 loads a page. Other codes leave the WebView blank without a
                    // toast, and a missing data field is only logged.
                    if (response.getInt("code") == 200) {
                        wv.loadUrl(response.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
