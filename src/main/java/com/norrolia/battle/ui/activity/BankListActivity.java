/*
 * Shows the banks fetched from the server and returns the tapped bank's name and code to the
 * caller as this page's result. initList inflates the empty and error views, sets up the
 * RecyclerView with a new empty adapter and starts loadBankList. loadBankList fills the adapter,
 * or shows the empty view when the list is empty, and ends the refresh spinner. A pull-to-refresh
 * runs initList and bindListeners again, so the new adapter gets its own item-click listener. A
 * tap puts "name" and "id" extras on the intent and finishes with RESULT_OK.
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
import com.norrolia.battle.bean.BankListBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.adapter.BankListAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 银行卡列表页面
 */
public class BankListActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Replaced on every initList, so listeners must be attached again after each rebuild.
     */
    private BankListAdapter adapter;
    private View emptyView;
    private View errorView;
    /**
     * Last tapped item, read only inside the click handler.
     */
    private BankListBean.DataBean dataBean;
    /**
     * Read in onCreate before initList, because loadBankList sends it with the request.
     */
    private String token;

    private void initList() {
        // Inflated with the list's parent for layout parameters but not attached; the adapter
        // shows it only when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvBankList.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvBankList.getParent(), false);
        rvBankList.setNestedScrollingEnabled(false);
        rvBankList.addItemDecoration(new SpaceItemDecoration(2));
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData fills it when the reply arrives.
        adapter = new BankListAdapter(R.layout.item_bank_list, null);
        rvBankList.setAdapter(adapter);
        loadBankList();
    }

    private void bindListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rebuilds the adapter and reloads the list, then re-attaches the listeners
                // because the new adapter has none.
                initList();
                bindListeners();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataBean = BankListActivity.this.adapter.getData().get(position);
                // Reuses the launching intent as the result, so it carries its original extras
                // plus name and id.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                // The "name" and "id" keys match what BankActivity.onActivityResult reads.
                bundle.putString("name", dataBean.getBank_name());
                bundle.putString("id", dataBean.getBank_code());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadBankList() {
        String url = "https://api.backend.example/v3/pay/banklist";
        // No query parameters are sent; the token goes only as the request token argument.
        Map<String, String> params = new HashMap<>();
        ApiClient.getRequest(url, params, token, new ApiCallback() {
            @Override
            public void onSuccess(int code, JSONObject json) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BankListBean bankListBean = gson.fromJson(String.valueOf(json), BankListBean.class);
                // Any other reply code leaves the list unchanged without a message.
                if (bankListBean.getCode() == 200) {
                    List<BankListBean.DataBean> data = bankListBean.getData();
                    // An empty list shows the empty view instead of handing an empty list to the
                    // adapter.
                    if (data.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewData(data);
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner when the request ends.
                srlRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        // Sets the page title shown in the shared header text view.
        tvName.setText("选择银行");
        token = SpUtils.getString("token");
        initList();
        bindListeners();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
