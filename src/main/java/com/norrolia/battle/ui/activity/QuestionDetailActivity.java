/*
 * Shows one help answer. onCreate sets the title from "name", then loadQuestion sends the "id"
 * extra to the server. On a 200 reply it fills the title and content views from the parsed
 * QuestionDetailBean. Other codes leave both views as the layout defines them, and request errors
 * show the message as a toast.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.QuestionDetailBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One help question ("id", a String as HelpBean holds it) with its answer.
 */
public class QuestionDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Read in onCreate before loadQuestion, which passes it to ApiClient.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        tvName.setText(intent.getStringExtra("name"));
        // The id is passed straight through; a missing extra gives null, which goes into the
        // parameter map as it is.
        loadQuestion(intent.getStringExtra("id"));
    }

    private void loadQuestion(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getRequest("https://api.service.example/v3/question/detail", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                // Gson maps the whole reply, and getData() supplies both the title and the
                // content.
                QuestionDetailBean bean = new Gson().fromJson(String.valueOf(response), QuestionDetailBean.class);
                if (bean.getCode() == 200) {
                    tvTitle.setText(bean.getData().getTitle());
                    tvContent.setText(bean.getData().getContent());
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
