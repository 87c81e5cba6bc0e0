/*
 * Fetches messages for one category from the message-list endpoint into a quick adapter, and
 * fetches them again on each pull-to-refresh. onCreateView binds the views first. initData then
 * reads the stored token and the welfare flag. setupRecyclerView uses that flag to pick the
 * adapter and starts the first load. setupListeners wires refresh and item taps. The token, the
 * welfare flag and the adapter are shared by the request callbacks and the tap handler, so the
 * adapter must exist before either of them runs.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.MsgBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.SystemNoticDetailActivity;
import com.norrolia.battle.ui.adapter.SystemMessageAdapter;
import com.norrolia.battle.ui.adapter.WelfareMessageAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists system notices (message_cate "2") with pull-to-refresh, or welfare messages
 * (message_cate "1") when the host passes "type" 1. Tapping a notice opens either its linked
 * product or the notice detail screen.
 */
public class SystemNoticeFragment extends BaseFragment {
    @BindView(R.id.rv_welfare)
    RecyclerView rvWelfare;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    Unbinder unbinder;

    /**
     * Placeholder rows, inflated once in initData and reused by every load. emptyView is shown for
     * a 200 answer with no items, and errorView for a failed request.
     */
    private View emptyView;
    private View errorView;
    private BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> adapter;
    private boolean welfare;
    private String token;
    /**
     * The row tapped last, set at the start of each tap before its id is reported.
     */
    private MsgBean.DataBean selectedMessage;

    /**
     * Posts the token and category. On code 200 it replaces the adapter data with the returned
     * list. Any other code changes nothing, so rows from an earlier load stay.
     */
    private void loadMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("message_cate", welfare ? "1" : "2");
        ApiClient.postRequest("https://api.service.example/v3/index/messagelist", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // A late answer finds the views unbound once the screen has been left.
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                // Only the empty-view placeholder is swapped here; rows already in the adapter are
                // left as they are.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The JSONObject is turned back into text so Gson can map it onto MsgBean.
                MsgBean msgBean = new Gson().fromJson(String.valueOf(response), MsgBean.class);
                if (msgBean.getCode() == 200) {
                    List<MsgBean.DataBean> messages = msgBean.getData();
                    // Returning before setNewData means an empty answer does not clear rows from a
                    // previous load; only the placeholder changes.
                    if (messages.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                        return;
                    }
                    adapter.setNewData(messages);
                }
            }
        });
    }

    private void initData() {
        token = SpUtils.getString("token");
        // Missing arguments, or any type other than 1, fall back to system notices. For example,
        // type 1 gives welfare true and sends category "1".
        welfare = getArguments() != null && getArguments().getInt("type") == 1;
        // Inflated against the list's parent so layout params resolve, but not attached (false);
        // setEmptyView places it later.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvWelfare.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvWelfare.getParent(), false);
    }

    private void setupRecyclerView() {
        rvWelfare.setNestedScrollingEnabled(false);
        rvWelfare.addItemDecoration(new SpaceItemDecoration(3));
        rvWelfare.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start with a null list and are filled by loadMessages. The welfare flag
        // chooses both the adapter class and its row layout.
        adapter = welfare ? new WelfareMessageAdapter(R.layout.item_welfare, null) : new SystemMessageAdapter(R.layout.item_systemnotice, null);
        rvWelfare.setAdapter(adapter);
        // The first load runs only after setAdapter, because the callbacks write into the adapter.
        loadMessages();
    }

    private void setupListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads through the field adapter, since the listener's parameter of the same name
                // shadows it.
                selectedMessage = SystemNoticeFragment.this.adapter.getData().get(i);
                // The id string is parsed as an int; a non-numeric id throws NumberFormatException
                // before any navigation happens.
                ApiClient.uploadMessage(token, Integer.parseInt(selectedMessage.getId()));
                List<MsgBean.DataBean.ProductInfoBean> product_info = selectedMessage.getProduct_info();
                // Message type "2" uses the first product_info entry. It is reported with source
                // code 102 and then opened by its product type, so this branch needs a non-empty
                // product list.
                if ("2".equals(selectedMessage.getMessage_type())) {
                    ApiClient.uploadProduct(token, Integer.parseInt(product_info.get(0).getId()), 102, product_info.get(0).getPname());
                    PageNavigator.navigate(product_info.get(0).getProduct_type(), Integer.parseInt(product_info.get(0).getId()), token, product_info.get(0).getProduct_url(), product_info.get(0).getPname());
                } else {
                    // Any other type opens the detail screen by id, titled by its list.
                    Intent intent = new Intent(getActivity(), SystemNoticDetailActivity.class);
                    intent.putExtra("id", selectedMessage.getId());
                    // The detail screen's title is chosen by the same welfare flag that chose the
                    // list.
                    intent.putExtra("name", welfare ? "福利消息" : "系统公告");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_systemnotice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first, because initData and setupRecyclerView read rvWelfare and
        // srlRefresh.
        unbinder = ButterKnife.bind(this, rootView);
        // Order matters: the flag set in initData picks the adapter, and setupListeners attaches
        // to that adapter.
        initData();
        setupRecyclerView();
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the null check in onFinish relies on.
        unbinder.unbind();
    }
}
