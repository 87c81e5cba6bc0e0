/*
 * Lists the questions of one help category. onCreate stores the token, the category id and the
 * title, sets a vertical LinearLayoutManager and requests the list. A 200 reply replaces helpList,
 * builds a fresh HelpAdapter over it and sets the row-tap listener, which opens
 * QuestionDetailActivity with the tapped question's id. Until that reply arrives the RecyclerView
 * has no adapter, so it shows nothing.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.HelpBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.adapter.HelpAdapter;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The questions of one help category ("id" "1" to "4", title in "name"); a tap opens the answer.
 */
public class OtherHelpActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    private String token;
    /**
     * Sent unchanged as the "id" parameter; a missing extra makes it null.
     */
    private String categoryId;
    /**
     * Kept in a field so the tap listener reads the same list the adapter shows; the index it
     * receives is a position in this list.
     */
    private List<HelpBean.DataBean> helpList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_help);
        ButterKnife.bind(this);
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("id");
        tvName.setText(intent.getStringExtra("name"));
        // The layout manager is set before the request, so rows can render as soon as the adapter
        // is attached.
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        loadQuestions();
    }

    private void loadQuestions() {
        Map<String, String> params = new HashMap<>();
        params.put("id", categoryId);
        ApiClient.getRequest("https://api.service.example/v3/question/list", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                HelpBean helpBean = new Gson().fromJson(String.valueOf(response), HelpBean.class);
                if (helpBean.getCode() == 200) {
                    helpList = helpBean.getData();
                    // Each successful load creates a new adapter rather than updating an old one.
                    HelpAdapter helpAdapter = new HelpAdapter(helpList, OtherHelpActivity.this);
                    rvHelp.setAdapter(helpAdapter);
                    helpAdapter.setOnItemClickListener(new HelpAdapter.HelpItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            // Each tap sends the fixed detail title and the question's id, a
                            // String, to the detail screen.
                            Intent intent = new Intent(OtherHelpActivity.this, QuestionDetailActivity.class);
                            intent.putExtra("name", "问题详情");
                            // index comes from the adapter built over this same helpList, so it
                            // stays within the list's bounds while that list is unchanged.
                            intent.putExtra("id", helpList.get(index).getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
