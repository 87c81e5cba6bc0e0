/*
 * Shows a help screen: a list of questions loaded from the server, with pull-to-refresh, plus
 * fixed entries that open the feedback screen or a question category screen. onCreate reads the
 * token and title, starts the first load and attaches the refresh listener. Each successful load
 * replaces helpList and builds a new adapter whose item clicks open a detail screen with the
 * tapped entry's id. The request's onFinish stops the refresh spinner.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.bean.HelpBean;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.ui.adapter.HelpAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;


    private String userToken;
    /**
     * Null until the first successful load. The adapter and the item click handler both use this
     * list.
     */
    private List<HelpBean.DataBean> helpList;
    private HelpAdapter helpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
      // initUserData must run first, because loadHelpList sends userToken.
      initUserData();
      loadHelpList();
      setupRefresh();
    }



  // 设置下拉刷新监听
  private void setupRefresh() {
    // The null check covers a pull before any load has succeeded, when there is neither a list nor
    // an adapter yet.
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // Clears the list object the current adapter also holds, and empties the shown list. A
            // successful reload then replaces both the list and the adapter.
            if (helpList != null) {
              helpList.clear();
              helpAdapter.notifyDataSetChanged();
            }
            loadHelpList();
          }
        });
  }

  private void initUserData() {
    userToken = SpUtils.getString("token");
    Intent intent = getIntent();
    String title = intent.getStringExtra("name");
    // The title comes from the caller's "name" extra. If it is absent, null is passed to setText.
    tvName.setText(title);

  }

  // 加载帮助列表
  private void loadHelpList() {
    // No form fields are sent. The token goes as a separate argument to postRequest.
    Map<String, String> paramsMap = new HashMap<>();
    ApiClient.postRequest("https://backend.example/v3/question/index", paramsMap, userToken, new ApiCallback() {
      @Override
      public void onFinish() {
        // Ends the spinner for both the first load and later refreshes, whether the request
        // succeeds or fails.
        srlRefresh.setRefreshing(false);
      }

      @Override
      public void onError(int errorCode, String errorMessage) {
        showToast(errorMessage);
      }

      @Override
      public void onSuccess(int code, JSONObject response) {
        Gson gson = new Gson();
        HelpBean helpBean = gson.fromJson(String.valueOf(response), HelpBean.class);
        // Only code 200 updates the list. Any other code leaves things as they are, which after a
        // refresh means the list cleared above stays empty.
        if (helpBean.getCode() == 200) {
          helpList = helpBean.getData();
          rvHelp.setNestedScrollingEnabled(false);
          rvHelp.setLayoutManager(new LinearLayoutManager(HelpActivity.this));
          helpAdapter = new HelpAdapter(helpList, HelpActivity.this);
          rvHelp.setAdapter(helpAdapter);
          helpAdapter.setOnItemClickListener(new HelpAdapter.HelpItemClickListener() {
            @Override
            public void onItemClick(int index) {
              Intent intent = new Intent(HelpActivity.this, QuestionDetailActivity.class);
              intent.putExtra("name", "问题详情");
              intent.putExtra("id", helpList.get(index).getId());
              startActivity(intent);
            }
          });
        }
      }
    });

  }

    /**
     * The four category rows open the same screen, each with its own id from "1" to "4" and a
     * title. The feedback entry passes the tvFeedback text as "name", but FeedBackActivity sets
     * its own fixed title.
     */
    @OnClick({R.id.iv_back, R.id.tv_feedback, R.id.ll_loan_question, R.id.ll_authen_question, R.id.ll_refund_question, R.id.ll_other_question})
    public void onViewClicked(View view) {
        // One Intent is built before the switch. Each case sets its target class, and the back
        // case does not use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback:
                intent.setClass(HelpActivity.this, FeedBackActivity.class);
                intent.putExtra("name", tvFeedback.getText().toString());
              startActivity(intent);
                break;
            case R.id.ll_loan_question:
                intent.setClass(HelpActivity.this, OtherHelpActivity.class);
                intent.putExtra("id", "1");
                intent.putExtra("name", "借款问题");
              startActivity(intent);
                break;
            case R.id.ll_authen_question:
                intent.setClass(HelpActivity.this, OtherHelpActivity.class);
                intent.putExtra("id", "2");
                intent.putExtra("name", "认证问题");
              startActivity(intent);
                break;
            case R.id.ll_refund_question:
                intent.setClass(HelpActivity.this, OtherHelpActivity.class);
                intent.putExtra("id", "3");
                intent.putExtra("name", "还款问题");
              startActivity(intent);
                break;
            case R.id.ll_other_question:
                intent.setClass(HelpActivity.this, OtherHelpActivity.class);
                intent.putExtra("id", "4");
                intent.putExtra("name", "其他问题");
              startActivity(intent);
                break;
        }
    }
}
