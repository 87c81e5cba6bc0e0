/*
 * Builds a product screen: a two-column grid of tools, three named loan entries, a logo image and
 * a bottom icon, filled by three independent POST requests that loadData sends with the stored
 * token. onCreateView binds the views and then runs initDialogs, initRecyclerView and
 * initListeners in that order, because the load needs the token and the empty views, and the
 * listeners need the adapter. A grid tap sends a user without a token to verification. Otherwise
 * it may show an agreement dialog and then a VIP purchase dialog before it reports the product and
 * navigates to it. Taps on the fixed views go through onViewClicked, which reads the fields that
 * the request callbacks fill.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.BannerNewBean;
import com.norrolia.battle.bean.BlackBean;
import com.norrolia.battle.bean.ToolBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ActionRouter;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BlackDetectionActivity;
import com.norrolia.battle.ui.activity.BorrowMoneyActivity;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.ToolAdapter;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The host activity must implement IntCallback, because onAttach casts the context to it and tab
 * switches go through that callback.
 */
public class ProductFragment extends BaseFragment {

    /**
     * Shows the blacklist logo, and is hidden when the blacklist response has no logo.
     */
    @BindView(R.id.xbanner)
    ImageView xbanner;
    @BindView(R.id.rv_find)
    RecyclerView rvFind;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.bottom_icon)
    ImageView bottomIcon;
    @BindView(R.id.tv_new_name)
    TextView tvNewName;
    @BindView(R.id.tv_new_desc)
    TextView tvNewDesc;
    @BindView(R.id.tv_max_name)
    TextView tvMaxName;
    @BindView(R.id.tv_max_desc)
    TextView tvMaxDesc;
    @BindView(R.id.tv_lightning_name)
    TextView tvLightningName;
    @BindView(R.id.tv_lightning_desc)
    TextView tvLightningDesc;


    /**
     * Created in initRecyclerView. Both the loadData callbacks and the item click listener use it,
     * so it must exist before either runs.
     */
    private ToolAdapter adapter;
    /**
     * Set only by a successful index response. The bottom icon tap does nothing while this is null
     * or empty.
     */
    private List<ToolBean.DataBean.BottomProductBean> bottomProducts;
    private ToolBean.DataBean.BottomIconBean bottomIconData;
    /**
     * Null until the blacklist request succeeds. The xbanner tap returns early while it is null.
     */
    private BlackBean.DataBean blackData;

    /**
     * Read by position: index 0 feeds the new entry, 1 feeds the max entry and 2 feeds the
     * lightning entry, both when filling the text and when handling taps.
     */
    private List<BannerNewBean.DataBean> bannerList;
    /**
     * Overwritten on every grid tap and read again later by the agreement dialog's confirm, so the
     * confirm acts on the most recent tap.
     */
    private ToolBean.DataBean.ProductListBeanX selectedProduct;

    /**
     * Receives onResult(1) when the user should be moved to another tab instead of opening a page
     * here.
     */
    private IntCallback tabListener;

    private Unbinder unbinder;
    private View emptyView;
    private View errorView;

    /**
     * One dialog is reused for every VIP prompt. Its content view is replaced each time it is
     * shown, and its window is fetched once.
     */
    private Dialog vipDialog;
    private Window dialogWindow;
    private ProtocolDialog agreementDialog;
    /**
     * Both are refreshed from SpUtils in initDialogs and in onResume. A vipFlag of "0" together
     * with a product whose is_vip is 1 brings up the purchase dialog instead of navigating.
     */
    private String vipFlag;
    private String token;

    private void loadData() {

        // The three requests run independently and may answer in any order. Each onFinish stops
        // the refresh spinner, so it stops when the first of them finishes.
        ApiClient.postRequest("https://api.toolhub.example/v3/tool/index", new HashMap<String, String>(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the error layout as the adapter's empty view.
                adapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int code, JSONObject data) {
                // The JSONObject is turned back into text and parsed with Gson. Any code other
                // than 200 leaves the grid and the bottom icon as they were.
                ToolBean toolBean = new Gson().fromJson(String.valueOf(data), ToolBean.class);

                if (toolBean.getCode() == 200) {
                    ToolBean.DataBean dataBean = toolBean.getData();

                    List<ToolBean.DataBean.ProductListBeanX> products = dataBean.getProduct_list();

                    // An empty product list shows the empty layout instead of new items.
                    if (products.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        // Replaces the adapter's whole list, so a pull-to-refresh swaps in the
                        // fresh products.
                        adapter.setNewData(products);
                    }

                    bottomIconData = dataBean.getBottom_icon();
                    // Loaded with the application context rather than the activity.
                    Glide.with(App.getAppContext()).load(bottomIconData.getCategory_logo()).into(bottomIcon);

                    // Kept for the bottom icon tap, which passes it on to ActionRouter.
                    bottomProducts = dataBean.getBottom_product();
                }
            }
        });

        ApiClient.postRequest("https://api.toolhub.example/v3/tool/newbanner", new HashMap<String, String>(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject data) {
                BannerNewBean bannerNewBean = new Gson().fromJson(String.valueOf(data), BannerNewBean.class);
                if (bannerNewBean.getCode() == 200) {
                    bannerList = bannerNewBean.getData();
                    // The slots are filled by position: 0 is "new", 1 is "max", 2 is "lightning",
                    // and only when all three entries are there. onViewClicked reads the same
                    // positions from bannerList.
                    if (bannerList.size() >= 3) {
                        tvNewName.setText(bannerList.get(0).getName());
                        tvNewDesc.setText(bannerList.get(0).getSketch());

                        tvMaxName.setText(bannerList.get(1).getName());
                        tvMaxDesc.setText(bannerList.get(1).getSketch());

                        tvLightningName.setText(bannerList.get(2).getName());
                        tvLightningDesc.setText(bannerList.get(2).getSketch());
                    }
                }
            }
        });

        ApiClient.postRequest("https://api.toolhub.example/v3/tool/blacklist", new HashMap<String, String>(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject data) {
                BlackBean blackBean = new Gson().fromJson(String.valueOf(data), BlackBean.class);
                if (blackBean.getCode() == 200) {
                    blackData = blackBean.getData();
                    // An empty logo hides the image instead of loading nothing into it.
                    if (TextUtils.isEmpty(blackData.getCategory_logo())) {
                        xbanner.setVisibility(View.GONE);
                    } else {
                        // Loaded with the hosting activity's context, unlike the bottom icon.
                        Glide.with(getActivity()).load(blackData.getCategory_logo()).into(xbanner);
                    }
                }
            }
        });
    }

    /**
     * The vip flag and token are read here, and again in onResume, so a login made on the
     * verification screen is seen when the user comes back. This must run before
     * initRecyclerView, because loadData sends the token and its callbacks use the empty and error
     * views.
     */
    private void initDialogs() {
        vipDialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        dialogWindow = vipDialog.getWindow();
        agreementDialog = new ProtocolDialog(getActivity());
        vipFlag = SpUtils.getString("vip");
        token = SpUtils.getString("token");

        // Inflated without a parent because the adapter attaches it when it is set as the empty
        // view.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, null);
        errorView = getLayoutInflater().inflate(R.layout.item_error, null);
    }

    private void initRecyclerView() {
        // Nested scrolling is off, so the grid does not scroll on its own inside the enclosing
        // layout.
        rvFind.setNestedScrollingEnabled(false);
        rvFind.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Starts with no data. The index response fills it later through setNewData.
        adapter = new ToolAdapter(R.layout.item_tool, null);
        rvFind.setAdapter(adapter);
        // Called last, so the adapter is already attached when the first responses arrive.
        loadData();
    }

    private void initListeners() {
        // A pull-to-refresh sends all three requests again.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void  onItemClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                selectedProduct = adapter.getData().get(position);

                final List<ToolBean.DataBean.ProductListBeanX.ProtocolBean> protocol = selectedProduct.getProtocol();

                // Without a token, only the verification screen opens, with request code 1.
                // Because onResume reads the token again, the next tap after logging in goes down
                // the other branch.
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    ProductFragment.this.startActivityForResult(intent, 1);
                } else {
                    // A null or empty list skips the agreement dialog. Any other list holds at
                    // least one entry, and get(0) is read below.
                    if (protocol == null || protocol.isEmpty()) {
                        // Example: a product with is_vip 1 opened while vipFlag is "0" shows the
                        // purchase dialog. With vipFlag "1" or is_vip 0, the product is reported
                        // and opened directly.
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipFlag)) {
                            View contentView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            // The layout is inflated again on each prompt, so the listeners below
                            // always belong to the current content.
                            vipDialog.setContentView(contentView);
                            ImageView ivClose = contentView.findViewById(R.id.iv_close);
                            ImageView ivBtn = contentView.findViewById(R.id.iv_btn);
                            ivClose.setOnClickListener(new View.OnClickListener () {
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

                            // Centered at full width and wrapped height, and set before each show.
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // The product is reported first and then opened. Both calls parse
                            // product_id with Integer.parseInt, which throws NumberFormatException
                            // on text that is not numeric.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 27, selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, String.valueOf(selectedProduct.getProduct_url()), selectedProduct.getPname());
                        }
                    } else {
                        // The dialog's link URL always comes from the first entry, whatever the
                        // list size.
                        agreementDialog.setProtocolUrl(protocol.get(0).getUrl());
                        if (protocol.size() == 1) {
                            // Each name is wrapped in 《》 brackets before it is shown, for example
                            // "Terms" becomes "《Terms》".
                            agreementDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            agreementDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    ProductFragment.this.startActivity(intent);
                                }
                            });
                        } else if (protocol.size() == 2) {
                            // With two entries, each name opens its own page in a WebviewActivity,
                            // with that entry's name and URL as extras.
                            agreementDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            agreementDialog.setSecondProtocolName("《" + protocol.get(1).getName() + "》");

                            agreementDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    ProductFragment.this.startActivity(intent);
                                }
                            });

                            agreementDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(1).getName());
                                    intent.putExtra("url", protocol.get(1).getUrl());
                                    ProductFragment.this.startActivity(intent);
                                }
                            });
                        }
                        // 同意协议
                        agreementDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming runs the same VIP check as the path without an
                                // agreement, using selectedProduct as it stands when the button is
                                // pressed.
                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipFlag)) {
                                    View view = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                    vipDialog.setContentView(view);
                                    ImageView ivClose = view.findViewById(R.id.iv_close);
                                    ImageView ivBtn = view.findViewById(R.id.iv_btn);
                                    ivClose.setOnClickListener(new View.OnClickListener () {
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
                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    vipDialog.show();
                                } else {
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 27, selectedProduct.getPname());
                                    PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                                }
                                // The agreement dialog closes in both branches, after the VIP
                                // dialog is shown or navigation starts.
                                agreementDialog.dismiss();
                            }
                        });
                        // Touching outside closes the dialog without confirming, so no product is
                        // reported or opened.
                        agreementDialog.setCanceledOnTouchOutside(true);
                        agreementDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields. The init steps below rely on them, so they run after
        // this.
        unbinder = ButterKnife.bind(this, view);
        initDialogs();
        initRecyclerView();
        initListeners();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement IntCallback.
        tabListener = (IntCallback) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login or VIP change made on another screen, such as after the verification
        // screen returns.
        vipFlag = SpUtils.getString("vip");
        token = SpUtils.getString("token");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.xbanner, R.id.tv_loan, R.id.ll_new, R.id.ll_max, R.id.ll_lightning, R.id.bottom_icon})
    public void onViewClicked(View view) {
        final Intent intent = new Intent(getActivity(), BlackDetectionActivity.class);
        switch (view.getId()) {
            case R.id.xbanner:
                // blackData is null until the blacklist request succeeds, and the image opens
                // nothing until then. An empty URL calls tabListener with 1 instead of opening a
                // page.
                if (blackData == null) {
                    return;
                }
                if (TextUtils.isEmpty(blackData.getUrl())) {
                    // With no URL, the tap hands off to the host with 1 instead of opening a page.
                    tabListener.onResult(1);
                } else {
                    // Reports the blacklist product before opening its URL in a WebviewActivity.
                    ApiClient.uploadProduct(token, blackData.getProduct_id(), blackData.getProduct_id(), blackData.getName());
                    intent.putExtra("name", blackData.getName());
                    intent.putExtra("url", blackData.getUrl());
                    intent.setClass(getActivity(), WebviewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_loan:
                // Always hands off to the host with 1 and opens nothing here.
                tabListener.onResult(1);
                break;
            case R.id.ll_new:
                // The entries open nothing until the banner request has brought their positions.
                if (bannerList == null || bannerList.size() < 1) {
                    return;
                }
                intent.setClass(getActivity(), BorrowMoneyActivity.class);
                // The num extra is the slot position plus one. For example, ll_max sends num 2
                // with the name at bannerList index 1.
                intent.putExtra("num", 1);
                intent.putExtra("name", bannerList.get(0).getName());
                startActivity(intent);
                break;
            case R.id.ll_max:
                if (bannerList == null || bannerList.size() < 2) {
                    return;
                }
                intent.setClass(getActivity(), BorrowMoneyActivity.class);
                intent.putExtra("num", 2);
                intent.putExtra("name", bannerList.get(1).getName());
                startActivity(intent);
                break;
            case R.id.ll_lightning:
                // The lightning entry does nothing while its name is missing or empty.
                if (bannerList == null || bannerList.size() < 3 || TextUtils.isEmpty(bannerList.get(2).getName())) {
                    return;
                } else {
                    intent.setClass(getActivity(), BorrowMoneyActivity.class);
                    intent.putExtra("num", 3);
                    intent.putExtra("name", bannerList.get(2).getName());
                    startActivity(intent);
                }
                break;
            case R.id.bottom_icon:
                // Without a token this goes to verification. Otherwise it opens the icon's target
                // once the index data, which sets bottomProducts and bottomIconData, has brought
                // a bottom product.
                if (TextUtils.isEmpty(token)) {
                    // Started without a request code, unlike the grid tap's verification launch.
                    intent.setClass(getActivity(), VerificationActivity.class);
                    startActivity(intent);
                } else {
                    if (bottomProducts != null && !bottomProducts.isEmpty()) {
                        // Hands the icon data, the bottom products, the token and the VIP flag to
                        // ActionRouter, which decides what opens.
                        ActionRouter.openCenterIcon(bottomIconData, getActivity(), bottomProducts, token, vipFlag);
                    }
                }
                break;
        }
    }
}
