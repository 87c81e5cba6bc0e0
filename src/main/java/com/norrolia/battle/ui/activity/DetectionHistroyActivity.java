/*
 * Shows the user's detection history in a pull-to-refresh list loaded from a remote endpoint, and
 * opens a tapped record's URL in WebviewActivity. onCreate binds views, reads the stored token and
 * the title passed in the intent, builds the list and adapter (which sends the first request),
 * then attaches listeners. That order matters because the listeners use the adapter. A request's
 * callback stops the refresh spinner in onFinish. A failure sets an error placeholder; an empty
 * successful result sets an empty placeholder.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.DetectionHistroyBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.adapter.DetectionHistoryAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DetectionHistroyActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_histroy)
    RecyclerView rvHistroy;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private DetectionHistoryAdapter historyAdapter;
    private String token;
    /**
     * Placeholders handed to the adapter as its empty view. Whichever was set last decides what an
     * empty list shows.
     */
    private View emptyView, errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_histroy);
        ButterKnife.bind(this);
        initData();
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
        // A pull gesture re-sends the same request, and onFinish clears the spinner.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHistory();
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so it always refers to the latest
                // list given to setNewData.
                DetectionHistroyBean.DataBean dataBean = historyAdapter.getData().get(position);
                Intent intent = new Intent(DetectionHistroyActivity.this, WebviewActivity.class);
                intent.putExtra("name", "详情");
                intent.putExtra("url", dataBean.getUrl());
                startActivity(intent);
            }
        });
    }

    private void requestHistory() {
        Map<String, String> map = new HashMap<>();
        // The token is sent twice: in the query map and as a separate argument to getRequest.
        map.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/check/history", map, token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showToast(errorMessage);
                // The error view becomes the adapter's empty view, but the old records stay, so
                // the placeholder shows only when the list is already empty.
                historyAdapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int successCode, JSONObject response) {
                //解析bean
                DetectionHistroyBean bean = new Gson().fromJson(String.valueOf(response), DetectionHistroyBean.class);
                // Only code 200 updates the list. Any other code leaves it as it was and shows no
                // message.
                if (bean.getCode() == 200) {
                    List<DetectionHistroyBean.DataBean> records = bean.getData();
                    // An empty result still goes through setNewData so stale records are cleared,
                    // and then the empty placeholder takes over. A user with no history therefore
                    // sees the empty view, not the previous list.
                    if (records.isEmpty()) {
                        historyAdapter.setNewData(records);
                        historyAdapter.setEmptyView(emptyView);
                    } else {
                        historyAdapter.setNewData(records);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        rvHistroy.setNestedScrollingEnabled(false);
        rvHistroy.addItemDecoration(new SpaceItemDecoration(1));
        rvHistroy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data. Creating it here, before initListeners runs, is what
        // lets that method register the item click listener.
        historyAdapter = new DetectionHistoryAdapter(R.layout.item_histroy, null);
        rvHistroy.setAdapter(historyAdapter);
        requestHistory();
    }

    private void initData() {
        token = SpUtils.getString("token");
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        // Both placeholders are inflated against the list's parent for layout params but not
        // attached; the adapter places them once set as its empty view. This needs rvHistroy, so
        // ButterKnife.bind must run first.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvHistroy.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvHistroy.getParent(), false);
    }

    /**
     * Back button handler, wired to iv_back by the binding class; it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
