/*
 * Shows one message's title and rich-text content, fetched by message id. onCreate binds the
 * views, then reads the "name" and "id" extras and the stored token, loads the detail, and
 * installs pull-to-refresh, which reruns the same request. Each request clears the refresh spinner
 * when it finishes, and a 200 response fills the title and content views.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.MsgDetailBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SystemNoticDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String messageId;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notic_detail);
        ButterKnife.bind(this);
        // Must run before loadDetail, because it sets messageId and token, which the request
        // sends.
        readIntentExtras();
        loadDetail();
        // Installed after the first load has started; each swipe reloads the same messageId.
        this.initRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initRefresh() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing makes no change to the request, so a refresh only picks up
                // server-side changes to the same message.
                loadDetail();
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        messageId = intent.getStringExtra("id");
        token = SpUtils.getString("token");
        tvName.setText(name);
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", messageId);
        // The token is sent twice, once as a form parameter and once through the client's token
        // argument.
        params.put("token", token);
        ApiClient.postRequest("https://api.service.example/v3/index/messagedetail", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // Runs when the request finishes, so the spinner started by a swipe is stopped.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                MsgDetailBean bean = new Gson().fromJson(String.valueOf(response), MsgDetailBean.class);
                // A non-200 code leaves the previous title and content in place and shows no
                // message, unlike onError, which shows a toast.
                if (bean.getCode() == 200) {
                    MsgDetailBean.DataBean data = bean.getData();
                    tvTitle.setText(data.getMessage_title());
                    // The content goes through RichText rather than setText, so any markup in it
                    // is rendered into tvContent instead of appearing as raw text.
                    RichText.from(data.getContent())
                            .resetSize(false)
                            .autoFix(false)
                            .into(tvContent);
                }
            }
        });
    }
}
