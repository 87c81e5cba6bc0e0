/*
 * Shows the outcome of one loan application and a list of similar products on a pull-to-refresh
 * screen. Product id, name, amount and term come from the launching intent, and the token comes
 * from storage. readIntentExtras must run before the first load, which sends both requests at once
 * with no order between their replies. The apply reply picks the header image and text from its
 * status, and the similar-products reply fills the list, whose rows open directly through
 * PageNavigator.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.OrderStatuBean;
import com.norrolia.battle.bean.SimilarityBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.adapter.SimilarityAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoaddingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Request inputs read once in readIntentExtras: productId from "id", amount from "money", term
     * from "time"; a missing extra leaves the field null, and the HashMap stores that null as the
     * parameter value.
     */
    private String productId;
    private String amount;
    private String term;
    private String token;
    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private SimilarityAdapter adapter;
    /**
     * Row tapped most recently; it is set and used within the same click.
     */
    private SimilarityBean.DataBean selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lodding);
        ButterKnife.bind(this);
        readIntentExtras();
        // setupRecyclerView starts the first load, so readIntentExtras must run before it;
        // setListeners needs the adapter that setupRecyclerView creates.
        setupRecyclerView();
        setListeners();
    }

    private void setupRecyclerView() {
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new SpaceItemDecoration(1));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimilarityAdapter(R.layout.item_borrowmoney, null);
        rvList.setAdapter(adapter);
        loadData();
    }

    /**
     * Sends two independent requests: similar products for the list, and the application itself
     * for the status header. Each pull-to-refresh calls this again, so the apply request is posted
     * again as well.
     */
    private void loadData() {
        Map<String, String> similarParams = new HashMap();
        similarParams.put("id", productId);
        similarParams.put("token", token);
        ApiClient.postRequest("https://api.service.example/v3/index/similarproduct", similarParams, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // Only this request's onFinish stops the refresh spinner, so the spinner can stop
                // before the application status arrives.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int statusCode, String message) {
            }

            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                Gson gson = new Gson();
                SimilarityBean similarityBean = gson.fromJson(String.valueOf(json), SimilarityBean.class);
                if (similarityBean.getCode() == 200) {
                    List<SimilarityBean.DataBean> similarProducts = similarityBean.getData();
                    // Replaces all rows, including with an empty list.
                    adapter.setNewData(similarProducts);
                }
            }
        });

        Map<String, String> map = new HashMap();
        map.put("product_id", productId);
        map.put("token", token);
        map.put("amount", amount);
        map.put("term", term);
        ApiClient.postRequest("https://api.service.example/v3/order/apply", map, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int statusCode, String message) {
                // Only apply failures are toasted.
                showToast(message);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                Gson gson = new Gson();
                OrderStatuBean orderStatuBean = gson.fromJson(String.valueOf(json), OrderStatuBean.class);
                if (orderStatuBean.getCode() == 200) {
                    // Statuses 1, 2 and 3 each set one image and one text; any other value leaves
                    // the header as it was.
                    int status =  orderStatuBean.getData().getStatus();
                    if (status == 1) {//1是申请中
                        ivHeadimg.setBackgroundResource(R.drawable.ic_apply);
                        tvDesc.setText("已提交，请等待信息顾问接单");
                    }
                    else if (status == 2) {//2是申请成功
                        ivHeadimg.setBackgroundResource(R.drawable.ic_apply_success);
                        tvDesc.setText("审核成功，借款无手续费，谨防上当");
                    }
                    else if (status == 3) {//3是申请失败
                        ivHeadimg.setBackgroundResource(R.drawable.ic_apply_fail);
                        tvDesc.setText("审核失败，根据您资质，推荐一下产品");
                    }
                }
            }
        });
    }

    private void setListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // A tap here has no login, agreement or VIP step; parseInt throws for a null or
        // non-numeric product id before navigation.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selectedItem = adapter.getData().get(position);
                PageNavigator.navigate(selectedItem.getProduct_type(),
                        Integer.parseInt(selectedItem.getProduct_id()),
                        token,
                        selectedItem.getProduct_url(),
                        selectedItem.getPname());
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        productId = intent.getStringExtra("id");
        // The token comes from storage, not from the intent.
        token = SpUtils.getString("token");
        amount = intent.getStringExtra("money");
        term = intent.getStringExtra("time");
        tvName.setText(name);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
