/*
 * Builds the home tab by issuing four ApiClient.postRequest calls side by side and filling the
 * page from whichever responses arrive. The header request drives the unread-message dot, the
 * featured banner product, the scrolling marquee and the bottom icon. A product-list request with
 * currentCategoryId fills the RecyclerView, a tool request fills the three tiles, and a second
 * product-list request with a fixed category feeds the image carousel. Each response is kept in a
 * field that the click handlers read later, so a tap that comes before its response returns early
 * or finds nothing to open. Every request's onFinish stops the pull-to-refresh spinner, so the
 * spinner stops as soon as the first of the four finishes.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.net.ActionRouter;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.bean.BannerNewBean;
import com.norrolia.battle.bean.HomeBlackBean;
import com.norrolia.battle.bean.HomeHeadBean;
import com.norrolia.battle.bean.TodayBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.customview.GlideImageLoader;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.norrolia.battle.ui.activity.BorrowMoneyActivity;
import com.norrolia.battle.ui.activity.MsgActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.TodayLoanAdapter;
import com.google.gson.Gson;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_home_msg)
    ImageView ivHomeMsg;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.home_more)
    TextView homeMore;
    @BindView(R.id.bottom_icon)
    ImageView bottomIcon;
    @BindView(R.id.msg_radio)
    View msgRadio;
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
    @BindView(R.id.home_banner_money)
    TextView homeBannerMoney;
    @BindView(R.id.home_banner_time)
    TextView homeBannerTime;
    @BindView(R.id.home_rate_name)
    TextView homeRateName;
    @BindView(R.id.home_banner_rate)
    TextView homeBannerRate;
    @BindView(R.id.home_banner_desc)
    TextView homeBannerDesc;
    @BindView(R.id.ll_banner)
    RelativeLayout llBanner;
    @BindView(R.id.home_black)
    Banner homeBlack;


    /**
     * This is the object returned by ButterKnife.bind. Calling its unbind() nulls every bound
     * field and detaches the click listeners.
     */
    private Unbinder unbinder;
    /**
     * Both values are read once from SpUtils in initViews. Every request and upload here sends
     * these captured values, so a newer stored token is only picked up when the view is created
     * again.
     */
    private String token, vip;
    /**
     * Category sent with the main product-list request. Refresh and onResume() reuse it, so a reload
     * shows the same list.
     */
    private int currentCategoryId = 6;
    /**
     * The adapter starts with no data. The main product-list response either replaces its list
     * through setNewData or shows emptyView.
     */
    private TodayLoanAdapter productAdapter;

    /**
     * Set from the header response. The list item click reports the id of its first entry, and
     * skips that report while the list is null or empty.
     */
    private List<HomeHeadBean.DataBean.ProductCategoryBean> productCategories;

    /**
     * Inflated once in initViews and reused on every reload instead of being inflated again.
     */
    private View emptyView, errorView, bannerView;


    /**
     * Null until the header response arrives, and the bottom_icon click returns early while it is
     * null. bottomProducts is only assigned when DataValidator accepts this bean.
     */
    private HomeHeadBean.DataBean.BottomIconBean bottomIconBean;
    private List<HomeHeadBean.DataBean.BottomProductBean> bottomProducts;
    /**
     * This is the header's banner_product list. Only its first entry is read, both for display and
     * for the ll_banner click.
     */
    private List<HomeHeadBean.DataBean.BannerProductBean> bannerProductBeans;
    /**
     * The product_list of the first banner group. Only index 0 is shown, and the same index is
     * used by the ll_banner click.
     */
    private List<HomeHeadBean.DataBean.BannerProductBean.ProductListBeanX> bannerProducts;
    /**
     * The last tapped list item, stored by the item click listener before reporting and
     * navigating.
     */
    private TodayBean.DataBean selectedProduct;
    /**
     * Null until the tool response arrives. The tiles and onViewClicked both read indices 0, 1 and
     * 2 of this list.
     */
    private List<BannerNewBean.DataBean> newBanners;
    /**
     * Carousel data. A carousel click position indexes straight into this list, so the image list
     * built from it must keep the same order.
     */
    private List<HomeBlackBean.DataBean> blackBanners;


    @Override
    public int getLayoutId() {
        return R.layout.fg_home;

    }


    /**
     * The order of calls matters here. Views must be bound before initViews reads rvCategory's
     * parent, and initRecycler must create productAdapter before initListeners attaches the item
     * click listener to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarHelper.setTranslucentStatus(getActivity());
        initViews();
        initRecycler();
        initListeners();
        return view;
    }


    private void initViews() {
        token = SpUtils.getString("token");
        vip = SpUtils.getString("vip");
        // The list's parent is passed with attachToRoot false, so the view gets layout params from
        // that parent without being added to it. The adapter attaches the view when it becomes the
        // empty view.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvCategory.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvCategory.getParent(), false);
        bannerView = getLayoutInflater().inflate(R.layout.item_homebanner, null);

    }

    private void initRecycler() {

        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a scrolling parent.
        rvCategory.setNestedScrollingEnabled(false);

        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing null data keeps the list empty until setNewData runs in loadData.
        productAdapter = new TodayLoanAdapter(R.layout.item_borrowmoney, null);
        rvCategory.setAdapter(productAdapter);

//        加载数据
        loadData(currentCategoryId);
    }

    /**
     * Starts four requests that do not wait on each other, so their callbacks can arrive in any
     * order. Only the main product-list request uses categoryId. The method runs from
     * initRecycler, from pull-to-refresh and from onResume, so a newly created view loads once in
     * onCreateView and again when it resumes.
     */
    private void loadData(int categoryId) {

        ApiClient.postRequest("https://api.service.example/v3/index/firsthalf", new HashMap(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }


            @Override
            public void onError(int errNo, String errMsg) {
                // Header failures are the only failures shown to the user, as a toast.
                showToast(errMsg);
            }

            @Override
            public void onSuccess(int errNo, JSONObject response) {

                // The JSONObject is turned back into text by string concatenation and parsed again
                // by Gson. Any code other than 200 leaves every header-driven view as it was.
                HomeHeadBean bean = new Gson().fromJson(response + "", HomeHeadBean.class);
                if (bean.getCode() == 200) {
                    HomeHeadBean.DataBean data = bean.getData();

                    int unread_message = data.getUnread_message();
                    // Any positive unread count, such as 3, shows the dot. A count of 0 or below
                    // hides it.
                    if (unread_message > 0) {
                        msgRadio.setVisibility(View.VISIBLE);
                    } else {
                        msgRadio.setVisibility(View.GONE);
                    }

//                    产品
                    bannerProductBeans = data.getBanner_product();
                    // Only the first banner group and its first product are shown. An empty group
                    // list or an empty product list hides the whole banner block.
                    if (bannerProductBeans.isEmpty()) {
                        llBanner.setVisibility(View.GONE);
                    } else {
                        bannerProducts = bannerProductBeans.get(0).getProduct_list();
                        if (bannerProducts.isEmpty()) {
                            llBanner.setVisibility(View.GONE);
                        } else {
                            llBanner.setVisibility(View.VISIBLE);
                            String money = bannerProducts.get(0).getMaximum_amount_banner();
                            homeBannerMoney.setText(money);
                            String minCycle = bannerProducts.get(0).getMin_cycle();
                            String maxCycle = bannerProducts.get(0).getMax_cycle();
                            // The cycle text joins the two values with a tilde, so 7 and 30 give
                            // "7~30". The rate gets a percent sign appended.
                            homeBannerTime.setText(minCycle + "~" + maxCycle);
                            homeRateName.setText(bannerProducts.get(0).getAlgorithm_type());
                            homeBannerRate.setText(bannerProducts.get(0).getMin_algorithm() + "%");
                        }

                    }


                    productCategories = data.getProduct_category();

//                    公共产品
                    List<HomeHeadBean.DataBean.PublicProductBean> public_product = data.getPublic_product();
                    // Builds one styled line per public_product entry. The three TextViews are
                    // never added to any layout; they only hold text whose length() feeds the span
                    // offsets.
                    List messages = new ArrayList();
                    for (int i = 0; i < public_product.size(); i++) {
                        TextView name = new TextView(getActivity());
                        TextView phone = new TextView(getActivity());
                        TextView money = new TextView(getActivity());

                        String pname = public_product.get(i).getPname();
                        String phoneget = public_product.get(i).getPhone();
                        int moneyget = public_product.get(i).getMoney();
                        name.setText(pname);
                        phone.setText(phoneget + "");
                        money.setText(moneyget + "");
                        // The message is a two-character prefix, then the phone text, a
                        // two-character infix and the money text. The amount therefore starts at 2
                        // + phone length + 2.
                        String mess = "用户" + phone.getText().toString() + "下款" + money.getText().toString();
                        // For example, with an 11-character phone and money 5000, the colored
                        // range runs from 15 to 19, which covers exactly the four digits.
                        SpannableString ssb = new SpannableString(mess);
                        //给金额部分变色
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), phone.length() + 2 + 2, phone.length() + 2 + 2 + money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        messages.add(ssb);


                    }
                    // Restarts the marquee with the lines from this load.
                    marqueeView.startWithList(messages);

                    bottomIconBean = data.getBottom_icon();
                    // The logo is loaded through Glide only when DataValidator accepts the bean.
                    // In that case bottomProducts is taken from the same response for the
                    // bottom_icon click.
                    if (DataValidator.isNotEmpty(bottomIconBean)) {
                        Glide.with(getActivity()).load(bottomIconBean.getCategory_logo()).into(bottomIcon);
                        bottomProducts = data.getBottom_product();

                    } else {
                        bottomIcon.setVisibility(View.GONE);
                    }


                }
            }

        });


        // This is the only request that depends on the argument. categoryId is sent as its decimal
        // string, so 6 becomes "6".
        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryId + "");

        ApiClient.postRequest("https://api.service.example/v3/index/productlist", map, token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);
            }


            @Override
            public void onError(int errNo, String errMsg) {
                // A failed request and an empty list both end in emptyView.
                productAdapter.setEmptyView(emptyView);

            }

            @Override
            public void onSuccess(int errNo, JSONObject response) {
                TodayBean bean = new Gson().fromJson(response + "", TodayBean.class);
                if (bean.getCode() == 200) {
                    List<TodayBean.DataBean> list = bean.getData();
                    if (list.isEmpty()) {
                        productAdapter.setEmptyView(emptyView);
                    } else {
                        // setNewData replaces the adapter's list, so positions in the item click
                        // listener index into this response.
                        productAdapter.setNewData(list);
                    }
                }
            }

        });


        ApiClient.postRequest("https://api.service.example/v3/tool/newbanner", new HashMap(), token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);

            }

            // Errors from the tile request are ignored, and the tiles keep whatever text they
            // already had.
            @Override
            public void onError(int errNo, String errMsg) {

            }

            @Override
            public void onSuccess(int errNo, JSONObject response) {
                BannerNewBean bean = new Gson().fromJson(response + "", BannerNewBean.class);
                if (bean.getCode() == 200) {
                    newBanners = bean.getData();

                    // Tiles are filled from entries 0, 1 and 2 in that order, each only when its
                    // entry came. onViewClicked reads the same indices for ll_new, ll_max and
                    // ll_lightning.
                    if (!newBanners.isEmpty()) {
                        String newName = newBanners.get(0).getName();
                        String newSketch = newBanners.get(0).getSketch();
                        tvNewName.setText(newName);
                        tvNewDesc.setText(newSketch);
                    }
                    if (newBanners.size() > 1) {
                        String maxName = newBanners.get(1).getName();
                        String maxSketch = newBanners.get(1).getSketch();
                        tvMaxName.setText(maxName);
                        tvMaxDesc.setText(maxSketch);
                    }
                    if (newBanners.size() > 2) {
                        String lightningName = newBanners.get(2).getName();
                        String lightningSketch = newBanners.get(2).getSketch();
                        tvLightningName.setText(lightningName);
                        tvLightningDesc.setText(lightningSketch);
                    }
                }

            }

        });

        Map<String, String> carouselParams = new HashMap<>();
        // This category is fixed and independent of currentCategoryId. The response is parsed as
        // HomeBlackBean instead of TodayBean.
        carouselParams.put("category_id", "44");
        ApiClient.postRequest("https://api.service.example/v3/index/productlist", carouselParams, token, new ApiCallback() {
            @Override
            public void onFinish() {
                srlRefresh.setRefreshing(false);

            }

            @Override
            public void onError(int errNo, String errMsg) {

            }

            @Override
            public void onSuccess(int errNo, JSONObject response) {
                HomeBlackBean bean = new Gson().fromJson(response + "", HomeBlackBean.class);
                if (bean.getCode() == 200) {
                    blackBanners = bean.getData();
                    if (blackBanners.isEmpty()) {
                        homeBlack.setVisibility(View.GONE);
                    } else {
                        // Logos are collected in list order, so carousel position i matches
                        // blackBanners index i in the click listener.
                        List imageUrl = new ArrayList();
                        for (int i = 0; i < blackBanners.size(); i++) {
                            String product_logo = blackBanners.get(i).getProduct_logo();
                            imageUrl.add(product_logo);
                        }
                        homeBlack.setImages(imageUrl);
                        homeBlack.setImageLoader(new GlideImageLoader());
                        homeBlack.isAutoPlay(true); // 设置轮播图片可自动播放
                        homeBlack.setDelayTime(3000); // 设置自动轮播的延时时间
                        homeBlack.setIndicatorGravity(BannerConfig.CENTER);
                        // start() runs after images, loader and options are set. Each successful
                        // reload calls it again with the new list.
                        homeBlack.start();

                    }
                }


            }

        });


    }


    private void initListeners() {


        // Pull-to-refresh reloads all four sections with the same category. The spinner is cleared
        // by whichever onFinish runs first.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(currentCategoryId);
            }
        });


        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to the adapter's current data, which the latest setNewData
                // supplied.
                selectedProduct = productAdapter.getData().get(position);
                // Product and category ids arrive as strings; parseInt throws
                // NumberFormatException on non-numeric values. The click is counted only once the
                // header has brought a category.
                if (productCategories != null && !productCategories.isEmpty()) {
                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), Integer.parseInt(productCategories.get(0).getId()), selectedProduct.getPname());
                }
                // Navigation happens whether or not the click was reported.
                PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());

            }
        });

        // A carousel position indexes blackBanners directly. An entry without product_url is
        // ignored. Otherwise the click is reported and a WebviewActivity opens with the entry's
        // name and url as extras.
        homeBlack.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (TextUtils.isEmpty(blackBanners.get(position).getProduct_url())) {
                    return;
                }
                ApiClient.uploadProduct(token, blackBanners.get(position).getProduct_id(), blackBanners.get(position).getProduct_id(), blackBanners.get(position).getPname());
                Intent intent = new Intent();
                intent.putExtra("name", blackBanners.get(position).getPname());
                intent.putExtra("url", blackBanners.get(position).getProduct_url());
                intent.setClass(getActivity(), WebviewActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Set in onAttach. home_more and tv_loan both call onResult(1) on it.
     */
    private IntCallback listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // IntCallback.
        listener = (IntCallback) context;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * HomeFragment_ViewBinding wires every listed id to this method. Each branch checks that the
     * data it needs has arrived and returns early if it has not.
     */
    @OnClick({R.id.iv_home_msg, R.id.home_more, R.id.bottom_icon, R.id.ll_banner, R.id.ll_new, R.id.ll_max, R.id.ll_lightning, R.id.tv_loan})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Needs at least two tile entries. The extra num 2 and entry 1 match the text shown in
            // tvMaxName.
            case R.id.ll_max:
                if (newBanners == null || newBanners.size() < 2) {
                    return;
                }
                intent.setClass(getActivity(), BorrowMoneyActivity.class);
                intent.putExtra("num", 2);
                intent.putExtra("name", newBanners.get(1).getName());
                startActivity(intent);
                break;
            case R.id.ll_lightning:
                // The lightning tile does nothing until its entry came, or when its name is empty.
                if (newBanners == null || newBanners.size() < 3 || TextUtils.isEmpty(newBanners.get(2).getName())) {
                    return;
                }
                intent.setClass(getActivity(), BorrowMoneyActivity.class);
                intent.putExtra("num", 3);
                intent.putExtra("name", newBanners.get(2).getName());
                startActivity(intent);
                break;
            // The extra num 1 and entry 0 match the text shown in tvNewName.
            case R.id.ll_new:
                if (newBanners == null || newBanners.isEmpty()) {
                    return;
                }
                intent.setClass(getActivity(), BorrowMoneyActivity.class);
                intent.putExtra("num", 1);
                intent.putExtra("name", newBanners.get(0).getName());
                startActivity(intent);
                break;
            // Reports and opens the same first product that the banner block displays. Its ids are
            // parsed from strings, as in the list item click.
            case R.id.ll_banner:
                if (bannerProducts == null || bannerProducts.isEmpty()) {
                    return;
                }
                ApiClient.uploadProduct(token, Integer.parseInt(bannerProducts.get(0).getProduct_id()), Integer.parseInt(bannerProductBeans.get(0).getId()), bannerProducts.get(0).getPname());
                PageNavigator.navigate(bannerProducts.get(0).getProduct_type(), Integer.parseInt(bannerProducts.get(0).getProduct_id()), token, bannerProducts.get(0).getProduct_url(), bannerProducts.get(0).getPname());
                break;
            case R.id.bottom_icon:
                if (bottomIconBean == null) {
                    return;
                }
                // Passes the icon bean, the products from the same header response, the token and
                // vip to ActionRouter.
                ActionRouter.openCenterIcon(bottomIconBean, getActivity(), bottomProducts, token, vip);
                break;
            // There is no break here, so home_more falls through to tv_loan and both send
            // onResult(1) to the host.
            case R.id.home_more:
                //点击更多
            case R.id.tv_loan:
                listener.onResult(1);
                break;
            case R.id.iv_home_msg:
                //点击消息
                openActivity(MsgActivity.class);
                break;

        }
    }


    /**
     * Reloads every time the fragment resumes, including right after creation, using the current
     * category.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(currentCategoryId);

    }
}
