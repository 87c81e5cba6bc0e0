/*
 * Shows the loan products for one category and opens the product the user taps. onCreate inflates
 * the layout and binds the views. initViews then reads the token and the intent's name and num
 * extras, requests the products for category num, and builds the RecyclerView with a SortAdapter.
 * setListeners hooks up pull-to-refresh and item taps. loadProducts posts the token and
 * order_type, fills the adapter when the response code is 200, and shows the error view on failure
 * or the empty view when the list is empty.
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
import com.norrolia.battle.bean.SortBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.adapter.SortAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BorrowMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_borrow)
    RecyclerView rvBorrow;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private SortAdapter adapter;
    private View emptyView;
    private View errorView;
    private int page = 1;
    private SortBean.DataBean selectedItem;
    /**
     * The last category sent as order_type; it is rewritten on each load.
     */
    private String orderType = "";
    private String token;
    /**
     * The num extra; only 1, 2 and 3 lead to a request, both at start and on refresh, so any other
     * value never loads products.
     */
    private int loanType;

    // 初始化
    private void initViews() {
        Intent intent = getIntent();

        token = SpUtils.getString("token");

        String name = intent.getStringExtra("name");
        // getExtras is used without a null check, so the activity must be started with extras that
        // hold an int num.
        loanType = intent.getExtras().getInt("num");

        tvName.setText(name);

        // Example: num 2 sets orderType to "2" and requests that category.
        if (loanType == 1) {
            orderType = "1";
            loadProducts(orderType);
        } else if (loanType == 2) {
            orderType = "2";
            loadProducts(orderType);
        } else if (loanType == 3) {
            orderType = "3";
            loadProducts(orderType);
        }

        // 空列表页面
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvBorrow.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvBorrow.getParent(), false);

        rvBorrow.setNestedScrollingEnabled(false);
        rvBorrow.addItemDecoration(new SpaceItemDecoration(5));
        rvBorrow.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; loadProducts replaces its list.
        adapter = new SortAdapter(R.layout.item_borrowmoney, null);
        rvBorrow.setAdapter(adapter);
    }

    /**
     * 根据类型查询产品
     */
    private void loadProducts(final String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("order_type", orderType);
        ApiClient.postRequest("https://api.service.example/v3/loan/productlist", map, token, new ApiCallback() {

            @Override
            public void onFinish() {
                // Stops the refresh spinner that a pull started.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String errorMsg) {
                adapter.setEmptyView(errorView);

            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                // The JSONObject is turned back into text and parsed by Gson into a SortBean; a
                // code other than 200 leaves the current list and views unchanged.
                SortBean sortBean = new Gson().fromJson(String.valueOf(response), SortBean.class);
                if (sortBean.getCode() == 200) {
                    List<SortBean.DataBean> sortBeansList = sortBean.getData();
                    // An empty result clears the old items and shows the empty view.
                    if (sortBeansList.isEmpty()) {
                        adapter.setNewData(sortBeansList);
                        adapter.setEmptyView(emptyView);
                        return;
                    }
                    adapter.setNewData(sortBeansList);
                }
            }
        });


    }

    private void setListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新重新加载数据
                if (loanType == 1) {
                    orderType = "1";
                    loadProducts(orderType);
                } else if (loanType == 2) {
                    orderType = "2";
                    loadProducts(orderType);
                } else if (loanType == 3) {
                    orderType = "3";
                    loadProducts(orderType);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 利用item点击事件
                selectedItem = adapter.getData().get(position);

                // product_id must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException and neither the upload nor the navigation runs.
                ApiClient.uploadProduct(token, Integer.parseInt(selectedItem.getProduct_id()), 99, selectedItem.getPname());
                // PageNavigator picks the destination from product_type and is passed the id,
                // token, URL and name.
                PageNavigator.navigate(selectedItem.getProduct_type(), Integer.parseInt(selectedItem.getProduct_id()), token, selectedItem.getProduct_url(), selectedItem.getPname());
            }
        });
    }

    // 页面oncreate 进行网络请求
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_money);
        // Binding must come after setContentView and before initViews, which reads tvName,
        // rvBorrow and srlRefresh.
        ButterKnife.bind(this);
        initViews();
        setListeners();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
