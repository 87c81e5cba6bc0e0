/*
 * Shows the products of one category and, on every load, also fetches the home categories. A tap
 * on a product passes through login, agreement and VIP checks before the product opens.
 * onCreateView binds the views, then initData reads the token and vip level and builds the shared
 * VIP dialog. setupRecyclerView creates the adapter and loads, and setupListeners wires refresh
 * and taps. A tap without a token starts VerificationActivity, and onActivityResult repeats the
 * same agreement and VIP decision for selectedProduct with the refreshed token and vip level.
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
import android.view.ViewGroup.LayoutParams;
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

public class TodayFragment extends BaseFragment {

    @BindView(R.id.rv_today)
    RecyclerView rvToday;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    Unbinder unbinder;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private View emptyView;
    private View errorView;
    private TodayLoanAdapter adapter;
    private String token;
    /**
     * The row tapped last. It is kept across the verification round trip so onActivityResult can
     * continue with it.
     */
    private TodayBean.DataBean selectedProduct;
    /**
     * Null until the first successful categories answer, and replaced by each later one.
     */
    private List<HomeHeadBean.DataBean.ProductCategoryBean> productCategories;
    /**
     * The host activity, cast in onAttach. It receives 1 when the refresh layout is clicked.
     */
    private IntCallback tabListener;
    /**
     * One dialog and its window serve every VIP prompt, from taps, confirms and the login replay
     * alike; each prompt gives it a fresh content view.
     */
    private Dialog vipDialog;
    private android.view.Window dialogWindow;
    /**
     * The stored vip string. The value "0", together with a product whose is_vip is 1, shows the
     * VIP prompt instead of opening the product.
     */
    private String vipLevel;
    private Boolean flagCache;
    /**
     * Category sent with every product load. It stays 0 unless initData sets it to 6.
     */
    private int cate_id;

    private void initData() {
        token = SpUtils.getString("token");
        vipDialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        dialogWindow = vipDialog.getWindow();
        vipLevel = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        flagCache = SpUtils.getBoolean("false");
        // When the stored "index" equals "0", the category becomes 6 and a load starts at once.
        // For example, index "0" sends category_id "6", and any other value leaves "0".
        // setupRecyclerView then loads the same category again.
        if ("0".equals(SpUtils.getString("index"))) {
            cate_id = 6;
            loadProducts(cate_id);
        }
        // Inflated once and not attached. setEmptyView shows them after an empty or failed product
        // answer.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvToday.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvToday.getParent(), false);
    }

    private void setupRecyclerView() {
        rvToday.setNestedScrollingEnabled(false);
        rvToday.addItemDecoration(new SpaceItemDecoration(3));
        rvToday.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with a null list; loadProducts supplies the rows.
        adapter = new TodayLoanAdapter(R.layout.item_borrowmoney, null);
        rvToday.setAdapter(adapter);
        // Loads only after setAdapter, since the callbacks write into the adapter.
        loadProducts(cate_id);
    }

    /**
     * Sends two independent requests per call: the product list for categoryId and the category
     * header. Each onFinish stops the refresh spinner, so the first answer to finish ends it.
     */
    private void loadProducts(int categoryId) {//借款大厅产品列表
        Map<String, String> params = new HashMap<>();
        // The int is turned into text by concatenation; for example, 6 becomes "6".
        params.put("category_id", categoryId + "");
        ApiClient.postRequest("https://api.service.example/v3/index/productlist", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                // A failed product request only swaps in the error placeholder; rows already
                // loaded are kept.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                TodayBean todayBean = new Gson().fromJson(String.valueOf(response), TodayBean.class);
                if (todayBean.getCode() == 200) {
                    List<TodayBean.DataBean> products = todayBean.getData();
                    // Returning before setNewData leaves the rows of a previous load in place;
                    // only the placeholder changes.
                    if (products.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                        return;
                    }
                    adapter.setNewData(products);
                }
            }
        });
        ApiClient.postRequest("https://api.service.example/v3/index/firsthalf", new HashMap<String, String>(), token, new ApiCallback() {//主页分类接口
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            // A failed categories request is ignored. productCategories keeps its old value, so
            // taps stay disabled if it was still null.
            @Override
            public void onError(int statusCode, String errorMsg) {

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                HomeHeadBean homeHeadBean = new Gson().fromJson(String.valueOf(response), HomeHeadBean.class);
                if (homeHeadBean.getCode() == 200) {
                    HomeHeadBean.DataBean data = homeHeadBean.getData();
                    // Setting this field is what enables product taps.
                    productCategories = data.getProduct_category();
                    // Requires at least one category, since get(0) on an empty list throws
                    // IndexOutOfBoundsException. The first category is reported on every
                    // successful categories answer.
                    ApiClient.uploadCategory(token, Integer.parseInt(productCategories.get(0).getId()), productCategories.get(0).getName());
                }
            }
        });
    }

    private void setupListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both the current category's products and the categories.
                loadProducts(cate_id);
            }
        });

        // A tap without a stored token starts VerificationActivity for request code 1, and
        // onActivityResult picks up the flow. With a token, a null or empty protocol list goes
        // straight to the VIP gate. Any other list first shows the agreement dialog. A tap does
        // nothing until the categories, whose first id every open reports, have arrived.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (productCategories == null) {
                    return;
                }
                // Reads through the field adapter, since the listener parameter of the same name
                // shadows it.
                selectedProduct = TodayFragment.this.adapter.getData().get(i);
                final List<TodayBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
                // Both a null and an empty token count as logged out.
                if (!TextUtils.isEmpty(token)) {
                    if (protocols == null || protocols.isEmpty()) {
                        // VIP gate: is_vip 1 with stored vip "0" shows the prompt. For example,
                        // is_vip 1 with vip "1" opens the product directly, as does is_vip 0 with
                        // any vip.
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                            View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            // The shared dialog gets a newly inflated view each time, so the close
                            // and buy listeners are bound again to the new buttons.
                            vipDialog.setContentView(vipView);
                            ImageView ivClose = vipView.findViewById(R.id.iv_close);
                            ImageView ivVip = vipView.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    vipDialog.dismiss();
                                }
                            });
                            ivVip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This path opens BuyVIPActivity and closes the prompt; the
                                    // product itself is not opened.
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            // Window settings are applied again on every show: centered, full
                            // width, and height set by content.
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // Reports the product with the first category id as its source, then
                            // opens it by type. Both calls parse product_id, which must be numeric
                            // or NumberFormatException is thrown.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(productCategories.get(0).getId()), selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                        }
                    } else {
                        // A new ProtocolDialog for each tap, whose url is set from the first
                        // protocol.
                        final ProtocolDialog dialog = new ProtocolDialog(getActivity());
                        dialog.setProtocolUrl(protocols.get(0).getUrl());
                        // Only lists of one or two protocols get names and link listeners. A
                        // longer list still shows the dialog, with only the url and the confirm
                        // button set.
                        if (protocols.size() == 1) {
                            dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    // Each link opens WebviewActivity with that protocol's name
                                    // and url.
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
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(0).getName());
                                    intent.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                            dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocols.get(1).getName());
                                    intent.putExtra("url", protocols.get(1).getUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                        // Confirming runs the same VIP gate as the path without protocols. It then
                        // closes this dialog, whether the VIP prompt was shown or the product was
                        // opened.
                        dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                                    View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                    vipDialog.setContentView(vipView);
                                    ImageView ivClose = vipView.findViewById(R.id.iv_close);
                                    ImageView ivVip = vipView.findViewById(R.id.iv_btn);
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            vipDialog.dismiss();
                                        }
                                    });
                                    ivVip.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openActivity(BuyVIPActivity.class);
                                            vipDialog.dismiss();
                                        }
                                    });
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                    vipDialog.show();
                                } else {
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(productCategories.get(0).getId()), selectedProduct.getPname());
                                    PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                                }
                                dialog.dismiss();
                            }
                        });
                        // Touching outside dismisses without confirming, so nothing opens.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                } else {
                    // Request code 1 is the code that onActivityResult checks.
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_today;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        setupRecyclerView();
        setupListeners();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK continues; a login that returns any other result
        // drops the tap.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The login just stored a new token and vip flag; the replay goes on with them.
                token = SpUtils.getString("token");
                vipLevel = SpUtils.getString("vip");
                // Same rule as a tap: null or empty means no agreement dialog.
                final List<TodayBean.DataBean.ProtocolBean> protocols = selectedProduct.getProtocol();
                if (protocols == null || protocols.isEmpty()) {
                    // Same VIP gate as a tap, now with the refreshed vipLevel. For example, a user
                    // who has just logged in with vip "0" sees the prompt for an is_vip 1 product.
                    if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                        View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                        vipDialog.setContentView(vipView);
                        ImageView ivClose = vipView.findViewById(R.id.iv_close);
                        ImageView ivVip = vipView.findViewById(R.id.iv_btn);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vipDialog.dismiss();
                            }
                        });
                        ivVip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openActivity(BuyVIPActivity.class);
                                vipDialog.dismiss();
                            }
                        });
                        dialogWindow.setGravity(Gravity.CENTER);
                        dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        vipDialog.show();
                    } else {
                        // Unlike a tap, this path makes no null check on productCategories. The
                        // tap that led here only passed its own check once the categories had
                        // loaded.
                        ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(productCategories.get(0).getId()), selectedProduct.getPname());
                        PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                    }
                } else {
                    // This builds the same agreement dialog as the tap path, so a change to one
                    // path needs the same change in the other.
                    final ProtocolDialog dialog = new ProtocolDialog(getActivity());
                    dialog.setProtocolUrl(protocols.get(0).getUrl());
                    if (protocols.size() == 1) {
                        dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                        dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                            @Override
                            public void onProtocolClick() {
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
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
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("name", protocols.get(0).getName());
                                intent.putExtra("url", protocols.get(0).getUrl());
                                startActivity(intent);
                            }
                        });
                        dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                            @Override
                            public void onSecondProtocolClick() {
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("name", protocols.get(1).getName());
                                intent.putExtra("url", protocols.get(1).getUrl());
                                startActivity(intent);
                            }
                        });
                    }
                    // Confirm applies the VIP gate, then closes the agreement dialog.
                    dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (selectedProduct.getIs_vip() == 1 && "0".equals(vipLevel)) {
                                View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                vipDialog.setContentView(vipView);
                                ImageView ivClose = vipView.findViewById(R.id.iv_close);
                                ImageView ivVip = vipView.findViewById(R.id.iv_btn);
                                ivClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        vipDialog.dismiss();
                                    }
                                });
                                ivVip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openActivity(BuyVIPActivity.class);
                                        vipDialog.dismiss();
                                    }
                                });
                                dialogWindow.setGravity(Gravity.CENTER);
                                dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                vipDialog.show();
                            } else {
                                ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(productCategories.get(0).getId()), selectedProduct.getPname());
                                PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                            }
                            dialog.dismiss();
                        }
                    });
                    // Touching outside cancels without opening anything.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IntCallback; any other context throws ClassCastException here.
        tabListener = (IntCallback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound to a click on the refresh layout itself, which passes 1 to the host.
     */
    @OnClick(R.id.srl_refresh)
    public void onViewClicked() {
        tabListener.onResult(1);
    }

    /**
     * No extra work on resume: products load only during view creation and on refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
