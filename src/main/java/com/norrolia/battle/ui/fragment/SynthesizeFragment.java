/*
 * Shows a filterable list of loan products fetched from the server, and routes a tapped product
 * through login, optional protocol agreement and a VIP check before opening it. loadProductList
 * posts the four filter fields with the stored token, then switches between the empty layout and
 * the data layout. It runs when the view is created, on swipe refresh, on resume, when a DateEvent
 * arrives and when the reset control clears the filters. A tap without a token starts the
 * verification screen for a result, and onActivityResult then replays the tap for the product
 * saved in selectedProduct. One shared Dialog and its Window serve every VIP prompt.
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
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.customview.ProtocolDialog.OnConfirmListener;
import com.norrolia.battle.customview.ProtocolDialog.OnSecondProtocolClickListener;
import com.norrolia.battle.customview.ProtocolDialog.ProtocolClickListener;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.SortAdapter;
import com.norrolia.battle.util.AppLogger;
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

public class SynthesizeFragment extends BaseFragment {
    @BindView(R.id.rv_today)
    RecyclerView rvToday;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Holds the Unbinder returned by ButterKnife.bind; calling its unbind nulls the bound views
     * and removes the reset click listener.
     */
    Unbinder unbinder;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_emtry)
    LinearLayout llEmtry;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    private SortAdapter adapter;
    private String token;
    /**
     * One dialog reused for every VIP prompt. Its content view is replaced each time it is shown.
     * dialogWindow caches its Window so gravity and size can be set before each show.
     */
    private Dialog dialog;
    private Window dialogWindow;
    /**
     * Vip flag read from SpUtils. The string "0", combined with a product whose is_vip is 1, makes
     * the VIP prompt appear instead of opening the product.
     */
    private String vipLevel;
    /**
     * Shown by the adapter as its empty view when a request fails.
     */
    private View errorView;
    /**
     * Current filters sent with every request. Empty strings mean unfiltered, and the reset
     * control restores them. Only onGetDate sets other values, and they carry over to later
     * refreshes and resumes.
     */
    private String maxMoney = "" , minMoney = "", maxDate = "", minDate = "";
    /**
     * Product from the last tap, saved so onActivityResult can continue its flow after login. It
     * is null until the first tap.
     */
    private SortBean.DataBean selectedProduct;

    /**
     * Sends the filters and the token and fills the list from the reply. The token goes both in
     * the form fields and as a separate argument to postRequest. The result comes back in the
     * callback, so callers return at once. Nothing here cancels an earlier request still in
     * flight.
     */
    private void loadProductList(String max_money, String min_money, String max_date, String min_date) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_type", "1");
        params.put("max_money", max_money);
        params.put("min_money", min_money);
        params.put("max_date", max_date);
        params.put("min_date", min_date);
        // The token is left out of the log output
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        AppLogger.error("参数====" + logParams.toString());
        ApiClient.postRequest("https://api.lendingapp.example/v3/loan/productlist", params, token, new ApiCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject) {
                Gson gson = new Gson();
                // Turns the JSONObject back into text with String.valueOf and parses that text
                // into SortBean with Gson.
                SortBean bean = gson.fromJson(String.valueOf(jsonObject), SortBean.class);
                // A code other than 200 changes no view, so whatever list was showing stays.
                if (bean.getCode() == 200) {
                    List<SortBean.DataBean> list = bean.getData();
                    // An empty list shows the empty layout and hides the data layout. The adapter
                    // keeps its old items, but they are hidden with llData.
                    if (list.isEmpty()) {
                        llEmtry.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    } else {
                        llEmtry.setVisibility(View.GONE);
                        llData.setVisibility(View.VISIBLE);
                        // setNewData replaces the adapter's items with this page.
                        adapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the layouts are not switched. errorView becomes the adapter's empty
                // view, which BaseQuickAdapter shows only while it holds no items.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {
                // Stops the refresh spinner that a pull started.
                srlRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_synthesize;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        setupRecyclerView();
        setupListeners();
        return view;
    }

    private void initData() {
        // An empty or missing token means the user is not logged in; the tap handler checks this.
        token = SpUtils.getString("token");

        // Created once per view with the Dialog_Msg style, then shared by the tap handler and the
        // login replay.
        dialog = new Dialog(getContext(), R.style.Dialog_Msg);
        dialogWindow = dialog.getWindow();
        vipLevel = SpUtils.getString("vip");

        // Inflated with rvToday's parent for layout params but not attached (false), so the
        // adapter can use it later as its empty view.
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvToday.getParent(), false);
    }

    private void setupRecyclerView() {
        rvToday.setNestedScrollingEnabled(false);
        rvToday.addItemDecoration(new SpaceItemDecoration(3));
        rvToday.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with null data; items arrive through setNewData in loadProductList.
        adapter = new SortAdapter(R.layout.item_borrowmoney, null);
        rvToday.setAdapter(adapter);

        // First load with the current filters. onResume requests again once the fragment resumes.
        loadProductList(maxMoney,minMoney,maxDate,minDate);
    }

    private void setupListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads with the current filters; onFinish clears the spinner.
                loadProductList(maxMoney,minMoney,maxDate,minDate);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the field adapter, not the callback parameter of the same name, and
                // saves the product for the login replay.
                selectedProduct = SynthesizeFragment.this.adapter.getData().get(position);
                final List<SortBean.DataBean.ProtocolBean> protocolBean = selectedProduct.getProtocol();
                // An empty or null token skips everything below and opens VerificationActivity
                // with request code 1.
                if (!TextUtils.isEmpty(token)) {
                    // A null or empty protocol list opens the product directly. Any other list
                    // goes through the protocol dialog first.
                    if (protocolBean == null || protocolBean.isEmpty()) {
                        // VIP check: a product with is_vip 1 while the stored flag is "0" shows
                        // the upgrade prompt. For example, is_vip 1 with flag "1" opens the
                        // product, and is_vip 0 opens it whatever the flag.
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                            View dialogLayout = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                            // Replacing the content each time gives the shared dialog fresh
                            // buttons with listeners bound to this prompt.
                            dialog.setContentView(dialogLayout);
                            ImageView ivClose = dialogLayout.findViewById(R.id.iv_close);
                            ImageView ivBtn = dialogLayout.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the purchase screen, then closes the prompt.
                                    openActivity(BuyVIPActivity.class);
                                    dialog.dismiss();
                                }
                            });
                            // Centered, full width, with its height fitting the content.
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        } else {
                            // Reports the product before navigating to it. product_id must be an
                            // integer string, because Integer.parseInt throws
                            // NumberFormatException on anything else.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 99, selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(),selectedProduct.getPname());
                        }
                    } else {
                        // A new ProtocolDialog is built on each tap. The URL of the first entry is
                        // set whatever the list size.
                        final ProtocolDialog protocolDialog = new ProtocolDialog(getContext());
                        protocolDialog.setProtocolUrl(protocolBean.get(0).getUrl());
                        // Only lists of size one or two get names, wrapped in 《 》, and link
                        // listeners. For other sizes neither branch runs.
                        if (protocolBean.size() == 1) {
                            protocolDialog.setFirstProtocolName("《"+protocolBean.get(0).getName()+"》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    // Opens the first entry in WebviewActivity, passing its name
                                    // and url as extras.
                                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                                    intent.putExtra("name",protocolBean.get(0).getName());
                                    intent.putExtra("url",protocolBean.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else if (protocolBean.size() == 2){
                            protocolDialog.setFirstProtocolName("《"+protocolBean.get(0).getName()+"》");
                            protocolDialog.setSecondProtocolName("《"+protocolBean.get(1).getName()+"》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                                    intent.putExtra("name",protocolBean.get(0).getName());
                                    intent.putExtra("url",protocolBean.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                            // The second link opens entry 1 the same way.
                            protocolDialog.setOnSecondProtocolClickListener(new OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                                    intent.putExtra("name",protocolBean.get(1).getName());
                                    intent.putExtra("url",protocolBean.get(1).getUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                        // Confirm applies the same VIP check as the no-protocol path. It then
                        // dismisses the protocol dialog, whichever branch ran.
                        protocolDialog.setConfirmButton("确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                                    View dialogLayout = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                                    dialog.setContentView(dialogLayout);
                                    ImageView ivClose = dialogLayout.findViewById(R.id.iv_close);
                                    ImageView ivBtn = dialogLayout.findViewById(R.id.iv_btn);
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    ivBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openActivity(BuyVIPActivity.class);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.show();
                                } else {
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 99, selectedProduct.getPname());
                                    PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(),selectedProduct.getPname());
                                }
                                protocolDialog.dismiss();
                            }
                        });
                        // Touching outside the dialog dismisses it without running confirm, so
                        // nothing opens.
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();
                    }
                } else {
                    Intent intent = new Intent(getContext(), VerificationActivity.class);
                    // Request code 1 is the value onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled login, does nothing here; selectedProduct keeps
        // the tapped product until the next tap.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from verification: continue with the product that was tapped
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipLevel = SpUtils.getString("vip");
            // From here the flow matches the tap handler, minus the token check.
            final List<SortBean.DataBean.ProtocolBean> protocolBean = selectedProduct.getProtocol();
            if (protocolBean == null || protocolBean.isEmpty()) {
                // The VIP prompt here is built the same way as in the tap handler. All copies
                // share the dialog field, so the one shown last sets its content.
                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                    View dialogLayout = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                    dialog.setContentView(dialogLayout);
                    ImageView ivClose = dialogLayout.findViewById(R.id.iv_close);
                    ImageView ivBtn = dialogLayout.findViewById(R.id.iv_btn);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    ivBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(BuyVIPActivity.class);
                            dialog.dismiss();
                        }
                    });
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                } else {
                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 99, selectedProduct.getPname());
                    PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(),selectedProduct.getPname());
                }
            } else {
                // The protocol dialog is built as in the tap handler: the first URL is always set,
                // and names and links are added only for one or two entries.
                final ProtocolDialog protocolDialog = new ProtocolDialog(getContext());
                protocolDialog.setProtocolUrl(protocolBean.get(0).getUrl());
                if (protocolBean.size() == 1) {
                    protocolDialog.setFirstProtocolName("《"+protocolBean.get(0).getName()+"》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("name",protocolBean.get(0).getName());
                            intent.putExtra("url",protocolBean.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                } else if (protocolBean.size() == 2){
                    protocolDialog.setFirstProtocolName("《"+protocolBean.get(0).getName()+"》");
                    protocolDialog.setSecondProtocolName("《"+protocolBean.get(1).getName()+"》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("name",protocolBean.get(0).getName());
                            intent.putExtra("url", protocolBean.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                    protocolDialog.setOnSecondProtocolClickListener(new OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("name", protocolBean.get(1).getName());
                            intent.putExtra("url",protocolBean.get(1).getUrl());
                            startActivity(intent);
                        }
                    });
                }
                // Uses the token and vipLevel just reloaded above, so a user who gained VIP at
                // login passes the check.
                protocolDialog.setConfirmButton("确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                            View dialogLayout = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                            dialog.setContentView(dialogLayout);
                            ImageView ivClose = dialogLayout.findViewById(R.id.iv_close);
                            ImageView ivBtn = dialogLayout.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            ivBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openActivity(BuyVIPActivity.class);
                                    dialog.dismiss();
                                }
                            });
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        } else {
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 99, selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(),selectedProduct.getPname());
                        }
                        // Dismissed after either branch, as in the tap handler.
                        protocolDialog.dismiss();
                    }
                });
                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a destroyed view no longer receives
        // DateEvent or MoneyEvent.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetDate(DateEvent event) {
        maxDate = event.getMaxDate();
        minDate = event.getMinDate();
        maxMoney = event.getMaxMoney();
        minMoney = event.getMinMoney();
        // Logs the four filters in the order money max, money min, date max, date min.
        Log.e("TAGg",maxMoney + "---" + minMoney + "----" + maxDate + "-----" + minDate);
        loadProductList(maxMoney,minMoney,maxDate,minDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMoney(MoneyEvent event) {

    }

    @OnClick(R.id.tv_rest)
    public void onViewClicked() {
        maxMoney = "";
        minMoney = "";
        maxDate = "";
        minDate = "";
        loadProductList(maxMoney,minMoney,maxDate,minDate);
    }

    @Override
    public void onResume() {
        // Reloads with the current filters on every resume, including returns from a product, the
        // web view, the VIP screen or verification.
        super.onResume();
        loadProductList(maxMoney,minMoney,maxDate,minDate);
    }
}
