/*
 * Shows a list of loan products for one category, refreshes it on swipe, and sends a tap on a
 * product through a login check, an optional consent dialog and a VIP gate before opening it.
 * onCreateView binds the views first. initState then reads the stored token and vip status,
 * setupList builds the adapter and calls loadProducts, and setupListeners wires the refresh and
 * the item taps. A tap without a token starts VerificationActivity for a result; onActivityResult
 * reloads the token and vip status and repeats the same steps for the product kept in
 * selectedProduct. Each request in loadProducts stops the refresh spinner, and the second one also
 * stores the category list used to report product clicks.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.HomeHeadBean;
import com.norrolia.battle.bean.TodayBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.TodayLoanAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The host activity must implement IntCallback, because onAttach casts its context to that type
 * and the tv_loan click calls it.
 */
public class MaxLoanFragment extends BaseFragment {

    @BindView(R.id.rv_maxloan)
    RecyclerView rvMaxloan;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Created in setupList; the item listener reads the tapped product from this adapter's data
     * list by position.
     */
    private TodayLoanAdapter adapter;

    /**
     * Read from the stored "token" key; a null or empty value makes a tap open
     * VerificationActivity instead of the product.
     */
    private String token;

    /**
     * Holds the result of ButterKnife.bind from onCreateView.
     */
    Unbinder unbinder;
    /**
     * Set as the adapter's empty view when a product response has code 200 but an empty list.
     */
    private View emptyView;
    /**
     * Set as the adapter's empty view when the product list request reports an error.
     */
    private View errorView;
    private IntCallback tabListener;
    private Boolean isIndexFlag;
    /**
     * Set on every tap and read again in onActivityResult, so a login round trip carries on with
     * the product tapped before it.
     */
    private TodayBean.DataBean selectedProduct;
    /**
     * One dialog is shared by every VIP prompt; each showing sets a new content view with fresh
     * close and buy handlers.
     */
    private Dialog vipDialog;
    /**
     * The window of vipDialog, set to centered, full width and content height before each show.
     */
    private Window dialogWindow;
    /**
     * Stored vip flag; "0" together with a product's is_vip of 1 shows the VIP dialog in place of
     * navigation.
     */
    private String vipStatus;
    /**
     * Filled from the firsthalf response and null until it arrives, which skips click reports;
     * entry 1 is read, so it needs two or more entries.
     */
    private List<HomeHeadBean.DataBean.ProductCategoryBean> categories;
    /**
     * Category sent by loadProducts and reused by swipe refresh; it stays 0 unless the stored
     * index is "1", which sets it to 7.
     */
    private int currentCategoryId;

    @Override
    public int getLayoutId() {

        return R.layout.fg_maxloan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initState();
        setupList();
        setupListeners();
        return view;
    }


    /**
     * Runs before setupList. When the stored index is "1" it starts a load for category 7 here,
     * and setupList then issues a second load for the same id.
     */
    private void initState() {
        token = SpUtils.getString("token");
        vipDialog = new Dialog(getContext(), R.style.Dialog_Msg);
        dialogWindow = vipDialog.getWindow();
        vipStatus = SpUtils.getString("vip");
        isIndexFlag = SpUtils.getBoolean("false");
        if ("1".equals(SpUtils.getString("index"))){
            currentCategoryId = 7;
            loadProducts(currentCategoryId);
        }
        // Inflating against the list's parent with attach set to false gives these views layout
        // params without adding them to that parent; the adapter shows them later.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvMaxloan.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvMaxloan.getParent(), false);
    }


    private void setupList() {
        rvMaxloan.setNestedScrollingEnabled(false);
        rvMaxloan.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMaxloan.addItemDecoration(new SpaceItemDecoration(3));
        // The adapter starts with no data; loadProducts fills it through setNewData.
        adapter = new TodayLoanAdapter(R.layout.item_borrowmoney, null);
        rvMaxloan.setAdapter(adapter);
        loadProducts(currentCategoryId);
    }


    /**
     * Sends two separate POST requests with the stored token: one for the products of the given
     * category, one for header data holding the category list. Their callbacks can arrive in
     * either order, and each turns off the refresh spinner in onFinish.
     */
    private void loadProducts(int id) {
        Map<String, String> params = new HashMap<>();
        // The id goes as a string field, so 7 is sent as "7".
        params.put("category_id", id + "");
        ApiClient.postRequest("https://api.service.example/v3/index/productlist", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int errorCode, String msg) {
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int code, JSONObject json) {
                Gson gson = new Gson();
                // The JSONObject is turned back into text so that Gson can map it onto TodayBean.
                TodayBean todayBean = gson.fromJson(String.valueOf(json), TodayBean.class);
                // Only a body code of 200 touches the list; any other code leaves the adapter's
                // data and empty view as they were.
                if (todayBean.getCode() == 200) {
                    List<TodayBean.DataBean> products = todayBean.getData();
                    // An empty list sets emptyView and returns without setNewData, so any items
                    // already in the adapter stay in it.
                    if (products.isEmpty()) {
                        adapter.setEmptyView(emptyView);

                        return;
                    }
                    adapter.setNewData(products);
                }
            }
        });
        // Errors from this request are ignored, so categories keeps its previous value or stays
        // null.
        ApiClient.postRequest("https://api.service.example/v3/index/firsthalf", new HashMap(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject json) {
                Gson gson = new Gson();
                HomeHeadBean maxBean = gson.fromJson(String.valueOf(json), HomeHeadBean.class);
                if (maxBean.getCode() == 200) {
                    HomeHeadBean.DataBean data = maxBean.getData();
                    categories = data.getProduct_category();
                    // Reports category entry 1 by its numeric id and name; an id such as "12" is
                    // parsed to 12, and Integer.parseInt throws if the id is not a plain integer.
                    ApiClient.uploadCategory(token, Integer.parseInt(categories.get(1).getId()), categories.get(1).getName());
                }
            }
        });

    }

    private void setupListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same category, so once the stored index has set it to 7, each
                // refresh asks for 7 again.
                loadProducts(currentCategoryId);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener's adapter parameter hides the field, so
                    // MaxLoanFragment.this.adapter is used to read the tapped product.
                    selectedProduct = MaxLoanFragment.this.adapter.getData().get(position);
                    final List<TodayBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
                    // Without a token the tap only starts verification; the product is handled
                    // later in onActivityResult under request code 1.
                    if (!TextUtils.isEmpty(token)) {
                        // A null or empty protocol list skips consent and goes to the VIP gate. A
                        // product marked is_vip 1, seen while the stored vip status is "0", gets
                        // the VIP dialog instead of navigation.
                        if (protocols == null || protocols.isEmpty()) {
                            if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {
                                // A new content view is inflated for each prompt, so the previous
                                // view's handlers are not reused.
                                View contentView = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                                vipDialog.setContentView(contentView);

                                ImageView iv_close = contentView.findViewById(R.id.iv_close);
                                ImageView iv_btn = contentView.findViewById(R.id.iv_btn);

                                iv_close.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        vipDialog.dismiss();
                                    }
                                });

                                iv_btn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Opens the purchase screen, then closes the prompt.
                                        openActivity(BuyVIPActivity.class);
                                        vipDialog.dismiss();
                                    }
                                });
                                dialogWindow.setGravity(Gravity.CENTER);
                                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                vipDialog.show();
                            }else{
                                // A click is reported only once the category list has arrived;
                                // before that, navigation still happens without a report.
                                if (categories != null) {
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categories.get(1).getId()), selectedProduct.getPname());
                                }
                                // The product id must be an integer string, so "105" becomes 105;
                                // otherwise parseInt throws before navigation.
                                PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                            }
                        } else {
                            final ProtocolDialog dialog = new ProtocolDialog(getContext());
                            // The first protocol's URL is always set; only a non-empty list gets
                            // here. Lists of size 1 or 2 get names and link handlers. Any other
                            // size gets only the URL.
                            dialog.setProtocolUrl(protocols.get(0).getUrl());
                            // With one protocol its name is wrapped in 《 》, so a name X shows as
                            // 《X》, and tapping it opens WebviewActivity with that name and URL.
                            if (protocols.size() == 1) {
                                dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                                dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                    @Override
                                    public void onProtocolClick() {
                                        Intent intent = new Intent(getContext(), WebviewActivity.class);
                                        intent.putExtra("name", protocols.get(0).getName());
                                        intent.putExtra("url", protocols.get(0).getUrl());
                                        startActivity(intent);
                                    }
                                });
                            } else if (protocols.size() == 2) {
                                // With two protocols each name gets its own label and tap handler,
                                // index 0 for the first and index 1 for the second.
                                dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                                dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                                dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                    @Override
                                    public void onProtocolClick() {
                                        Intent intent = new Intent(getContext(), WebviewActivity.class);
                                        intent.putExtra("name", protocols.get(0).getName());
                                        intent.putExtra("url", protocols.get(0).getUrl());
                                        startActivity(intent);
                                    }
                                });
                                dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                    @Override
                                    public void onSecondProtocolClick() {
                                        Intent intent = new Intent(getContext(), WebviewActivity.class);
                                        intent.putExtra("name", protocols.get(1).getName());
                                        intent.putExtra("url", protocols.get(1).getUrl());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Confirming runs the same VIP gate as the path with no protocols,
                            // then closes the consent dialog whether or not the VIP prompt
                            // appeared.
                            dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (selectedProduct.getIs_vip()==1&&"0".equals(vipStatus)){
                                        View contentView = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                                        vipDialog.setContentView(contentView);

                                        ImageView iv_close = contentView.findViewById(R.id.iv_close);
                                        ImageView iv_btn = contentView.findViewById(R.id.iv_btn);

                                        iv_close.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                vipDialog.dismiss();
                                            }
                                        });

                                        iv_btn.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                openActivity(BuyVIPActivity.class);
                                                vipDialog.dismiss();
                                            }
                                        });
                                        dialogWindow.setGravity(Gravity.CENTER);
                                        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        vipDialog.show();
                                    }else {
                                        if (categories != null) {
                                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categories.get(1).getId()), selectedProduct.getPname());
                                        }
                                        PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                                    }
                                    dialog.dismiss();
                                }
                            });
                            // Touches outside the dialog do not dismiss it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } else {
                        Intent intent = new Intent(getContext(), VerificationActivity.class);
                        // Request code 1 is the value onActivityResult checks before handling the
                        // product.
                        startActivityForResult(intent, 1);
                    }
            }
        });
    }

    /**
     * selectedProduct is read before the request code is checked, so it must already be set
     * whenever a result reaches this method; results other than code 1 with RESULT_OK do nothing
     * more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final List<TodayBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
        // 验证成功后继续处理选中的产品
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipStatus = SpUtils.getString("vip");
            // The rest matches the tap handler: no protocols go straight to the VIP gate, and
            // otherwise a consent dialog is shown whose confirm runs the gate.
            if (protocols == null || protocols.isEmpty()) {
                if (selectedProduct.getIs_vip()==1&&"0".equals(vipStatus)){
                    View contentView = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                    vipDialog.setContentView(contentView);

                    ImageView iv_close = contentView.findViewById(R.id.iv_close);
                    ImageView iv_btn = contentView.findViewById(R.id.iv_btn);

                    iv_close.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            vipDialog.dismiss();
                        }
                    });

                    iv_btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            openActivity(BuyVIPActivity.class);
                            vipDialog.dismiss();
                        }
                    });
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    vipDialog.show();
                }else {
                    if (categories != null) {
                        ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categories.get(1).getId()), selectedProduct.getPname());
                    }
                    PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                }
            } else {
                // A new consent dialog is built for each replay, set up from the same protocol
                // list.
                final ProtocolDialog dialog = new ProtocolDialog(getContext());
                dialog.setProtocolUrl(protocols.get(0).getUrl());
                // A single protocol gets one bracketed name and a handler that opens its page in
                // WebviewActivity.
                if (protocols.size() == 1) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                } else if (protocols.size() == 2) {
                    dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                    dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                    dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            Intent intent = new Intent(getContext(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(1).getName());
                            intent.putExtra("url", protocols.get(1).getUrl());
                            startActivity(intent);
                        }
                    });
                }
                dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The same check as the tap path, using the vipStatus just reloaded from
                        // storage after login.
                        if (selectedProduct.getIs_vip()==1&&"0".equals(vipStatus)){
                            View contentView = View.inflate(getContext(), R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(contentView);

                            ImageView iv_close = contentView.findViewById(R.id.iv_close);
                            ImageView iv_btn = contentView.findViewById(R.id.iv_btn);

                            iv_close.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    vipDialog.dismiss();
                                }
                            });

                            iv_btn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        }else {
                            if (categories != null) {
                                ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(categories.get(1).getId()), selectedProduct.getPname());
                            }
                            PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                        }
                        // Dismissed after either branch, so the consent dialog always closes on
                        // confirm.
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement IntCallback.
        tabListener = (IntCallback) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_loan)
    public void onViewClicked() {
        // Sends 1 to the host through the callback saved in onAttach.
        tabListener.onResult(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
