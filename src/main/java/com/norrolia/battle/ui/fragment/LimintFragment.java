/*
 * Shows a list of loan products filtered by amount and date bounds, and routes a tap on a product
 * through login, protocol agreement and a VIP check before opening it. onCreateView binds the
 * views, registers for events, prepares a shared VIP dialog and the error view, then builds the
 * list and its listeners. loadProducts fills the list from a POST request and is run again on
 * first setup, pull-to-refresh, resume, a filter event and the reset button. The four filter
 * fields hold the current bounds and are passed to every reload. selectedProduct keeps the tapped
 * item so the flow can resume when the login screen returns.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.DateEvent;
import com.norrolia.battle.bean.MoneyEvent;
import com.norrolia.battle.bean.SortBean;
import com.norrolia.battle.bean.SortBean.DataBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.SortAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LimintFragment extends BaseFragment {


    /**
     * Handle returned by ButterKnife.bind; calling unbind on it sets the bound view fields back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_today)
    RecyclerView rvToday;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_emtry)
    LinearLayout llEmtry;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Created in setupRecyclerView with no data; loadProducts replaces its rows through
     * setNewData.
     */
    private SortAdapter adapter;
    /**
     * Read from preferences in initData and again after a successful login; a null or empty value
     * sends item taps to the login screen instead of opening a product.
     */
    private String token;
    private int pageSize = 6;
    private View errorView;
    /**
     * Set on every item tap and read again in onActivityResult, so the product opened after login
     * is the one tapped before it.
     */
    private DataBean selectedProduct;
    /**
     * Tested together with a product's is_vip flag of 1 to decide whether the VIP purchase dialog
     * appears; "0".equals(vipStatus) makes a null value simply fail the test.
     */
    private String vipStatus;
    /**
     * One dialog instance reused for every VIP prompt; each prompt replaces its content view with
     * a freshly inflated layout and new listeners.
     */
    private Dialog vipDialog;
    private Window dialogWindow;
    /**
     * An empty string means no bound; these values are sent as-is until a DateEvent or the reset
     * button changes them.
     */
    private String maxMoney = "";
    private String minMoney = "";
    private String maxDate = "";
    private String minDate = "";

    /**
     * Sends the token, a fixed order_type and the four bounds, then updates the screen from the
     * callback. With code 200 the empty-state layout and the data layout swap visibility depending
     * on whether the list is empty, and only a non-empty list goes into the adapter; any other
     * code leaves the screen unchanged. On error the inflated error view becomes the adapter's
     * empty view. onFinish stops the refresh spinner in every case.
     */
    private void loadProducts(String maxMoney, String minMoney, String maxDate, String minDate) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_type", "2");
        params.put("max_money", maxMoney);
        params.put("min_money", minMoney);
        params.put("max_date", maxDate);
        params.put("min_date", minDate);
        ApiClient.postRequest("https://api.lendhub.example/v3/loan/productlist", params, token, new ApiCallback() {

            @Override
            public void onError(int errorNo, String strMsg) {
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                // The JSONObject is turned back into its string form so Gson can map it onto
                // SortBean.
                SortBean sortBean = gson.fromJson(String.valueOf(response),
                        SortBean.class);
                if (sortBean.getCode() == 200) {
                    List<SortBean.DataBean> data = sortBean.getData();
                    // An empty result hides the data layout but keeps the adapter's previous rows,
                    // which show again on the next non-empty load.
                    if (data.isEmpty()) {
                        llEmtry.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    } else {
                        llEmtry.setVisibility(View.GONE);
                        llData.setVisibility(View.VISIBLE);
                        // Replaces the adapter's rows with this response's list rather than
                        // appending to them.
                        adapter.setNewData(data);
                    }
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because the error view takes its layout params from
     * rvToday's parent without being attached to it. The dialog and its window are created once
     * and reused by every VIP prompt, and token and vip flag are snapshots of the stored values at
     * view creation.
     */
    private void initData() {
        vipDialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        dialogWindow = vipDialog.getWindow();
        vipStatus = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvToday.getParent(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_limit;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); binding has to follow so the @BindView fields
        // point into this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; because both subscribers are sticky, the last
        // posted DateEvent is delivered when registering.
        EventBus.getDefault().register(this);
        // Order matters: initData sets the token and errorView that the first load uses, and
        // setupListeners needs the adapter that setupRecyclerView creates.
        initData();
        // 网络请求数据
        setupRecyclerView();
        setupListeners();
        return view;
    }

    private void setupRecyclerView() {
        // Scrolling is left to the enclosing NestedScrollView, so the list moves together with the
        // rest of the page.
        rvToday.setNestedScrollingEnabled(false);
        rvToday.addItemDecoration(new SpaceItemDecoration(3));
        rvToday.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; the load below fills it using the current filters, which are empty
        // strings at first.
        adapter = new SortAdapter(R.layout.item_borrowmoney, null);
        rvToday.setAdapter(adapter);
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }

    private void setupListeners() {
        // 下拉刷新
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the current filter fields, so active bounds survive a pull-to-refresh.
                loadProducts(maxMoney, minMoney, maxDate, minDate);
            }
        });
        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is reached
                // through LimintFragment.this; the tapped row is kept for use after login.
                selectedProduct = LimintFragment.this.adapter.getData().get(position);
                List<DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
                if (!TextUtils.isEmpty(token)) {
                    // A null or empty protocol list skips the agreement step and goes straight to
                    // the VIP check.
                    if (protocols == null || protocols.isEmpty()) {
                        // VIP-only product for a non-VIP user: offer the VIP purchase dialog
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {
                            // The layout is inflated again for each prompt, so close and buy
                            // listeners are attached to fresh views every time.
                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(contentView);
                            ImageView ivClose = contentView.findViewById(R.id.iv_close);
                            ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vipDialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Buying opens BuyVIPActivity and closes the prompt; this path
                                    // does not open the product.
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            // Centered, full width and as tall as its content; applied on each
                            // show to the window taken once in initData.
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // getProduct_id() must hold a decimal integer, or Integer.parseInt
                            // throws NumberFormatException. The product is reported with the fixed
                            // value 99 and then opened by PageNavigator from its type, id, URL and
                            // name.
                            ApiClient.uploadProduct(token,
                                    Integer.parseInt(selectedProduct.getProduct_id()),
                                    99, selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(),
                                    Integer.parseInt(selectedProduct.getProduct_id()), token,
                                    selectedProduct.getProduct_url(), selectedProduct.getPname());
                        }
                    } else {
                        ProtocolDialog protocolDialog = new ProtocolDialog(getActivity());
                        // Only a non-empty protocol list reaches this branch. The dialog's main URL
                        // always comes from the first entry.
                        protocolDialog.setProtocolUrl(protocols.get(0).getUrl());
                        // Names are wrapped in 《》 brackets. With one entry only the first link is
                        // set; with two, each link opens its own entry; with three or more no
                        // names or link listeners are set, leaving only the URL and the confirm
                        // button.
                        if (protocols.size() == 1) {
                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    // WebviewActivity receives the entry's name and url under the
                                    // "name" and "url" extras.
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(0).getName());
                                    intent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else if (protocols.size() == 2) {
                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(0).getName());
                                    intent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                            protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(1).getName());
                                    intent.putExtra("url", protocols.get(1).getUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                        protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The VIP decision is made only after the user confirms the
                                // protocols. vipStatus was read in initData (or after a login), so a
                                // purchase made after that is not seen until the view is created again.
                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {
                                    View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog,
                                            null);
                                    vipDialog.setContentView(contentView);
                                    ImageView ivClose = contentView.findViewById(R.id.iv_close);
                                    ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            vipDialog.dismiss();
                                        }
                                    });
                                    ivBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openActivity(BuyVIPActivity.class);
                                            vipDialog.dismiss();
                                        }
                                    });
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    vipDialog.show();
                                } else {
                                    ApiClient.uploadProduct(token,
                                            Integer.parseInt(selectedProduct.getProduct_id()), 99,
                                            selectedProduct.getPname());
                                    PageNavigator.navigate(selectedProduct.getProduct_type(),
                                            Integer.parseInt(selectedProduct.getProduct_id()),
                                            token, selectedProduct.getProduct_url(),
                                            selectedProduct.getPname());
                                }
                                // The protocol dialog closes after either outcome, whether the VIP
                                // prompt was shown or the product was opened.
                                protocolDialog.dismiss();
                            }
                        });

                        // Touching outside cancels the dialog, and on that path this fragment runs
                        // neither the VIP check nor navigation.
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();

                    }

                } else {
                    //跳转登录
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    // Request code 1 is matched in onActivityResult, which resumes the flow for
                    // selectedProduct.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Replays the tap flow from setupListeners for the stored product once the verification screen
     * returns RESULT_OK for request code 1; any other result does nothing. The branches repeat the
     * item click handler step for step, so a change to one needs the same change in the other.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from verification: continue with the product that was clicked
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipStatus = SpUtils.getString("vip");
            // selectedProduct still holds the row tapped before the login screen opened.
            List<DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
            if (protocols == null || protocols.isEmpty()) {
                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {
                    View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                    vipDialog.setContentView(contentView);
                    ImageView ivClose = contentView.findViewById(R.id.iv_close);
                    ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            vipDialog.dismiss();
                        }
                    });
                    ivBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(BuyVIPActivity.class);
                            vipDialog.dismiss();
                        }
                    });
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    vipDialog.show();
                } else {
                    ApiClient.uploadProduct(token,
                            Integer.parseInt(selectedProduct.getProduct_id()), 99,
                            selectedProduct.getPname());
                    PageNavigator.navigate(selectedProduct.getProduct_type(),
                            Integer.parseInt(selectedProduct.getProduct_id()), token,
                            selectedProduct.getProduct_url(), selectedProduct.getPname());
                }
            } else {
                ProtocolDialog protocolDialog = new ProtocolDialog(getActivity());
                protocolDialog.setProtocolUrl(protocols.get(0).getUrl());
                // Same one- and two-entry handling as in the click handler, including the case of
                // three or more entries.
                if (protocols.size() == 1) {
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                } else if (protocols.size() == 2) {
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                    protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(1).getName());
                            intent.putExtra("url", protocols.get(1).getUrl());
                            startActivity(intent);
                        }
                    });
                }
                protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Same VIP check as the click handler, but vipStatus now holds the value
                        // stored by the login that just finished.
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {
                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(contentView);
                            ImageView ivClose = contentView.findViewById(R.id.iv_close);
                            ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vipDialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            ApiClient.uploadProduct(token,
                                    Integer.parseInt(selectedProduct.getProduct_id()), 99,
                                    selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(),
                                    Integer.parseInt(selectedProduct.getProduct_id()), token,
                                    selectedProduct.getProduct_url(), selectedProduct.getPname());
                        }
                        protocolDialog.dismiss();
                    }
                });
                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onCreateView, keeping registrations paired with view
        // creation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the new amount and date bounds first and then reloads, so later refreshes and onResume()
     * keep using these filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetDate(DateEvent dateEvent) {
        maxDate = dateEvent.getMaxDate();
        minDate = dateEvent.getMinDate();
        maxMoney = dateEvent.getMaxMoney();
        minMoney = dateEvent.getMinMoney();
        Log.e("TAGg", maxMoney + "---" + minMoney + "----" + maxDate + "-----" + minDate);
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }

    /**
     * A MoneyEvent changes no field and triggers no reload; amount bounds reach the list only
     * through onGetDate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMoney(MoneyEvent moneyEvent) {

    }

    /**
     * Bound to tv_rest by the view binding. Clears all four bounds, so this reload and each later
     * refresh or resume asks for the unfiltered list until the next DateEvent.
     */
    @OnClick(R.id.tv_rest)
    public void onViewClicked() {
        maxMoney = "";
        minMoney = "";
        maxDate = "";
        minDate = "";
        loadProducts(maxMoney, minMoney, maxDate, minDate);
    }
}
