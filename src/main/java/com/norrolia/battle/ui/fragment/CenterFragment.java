/*
 * Builds a user center screen from one personcenter response and a separate vip status request: a
 * header with the masked phone number or a login prompt, a banner, a two-column product grid, four
 * shortcut buttons and a bottom icon. Each tap is decided by the cached token and vip flag, which
 * are re-read from SpUtils at creation, on every resume and after a login result. A null or empty
 * token sends the user to VerificationActivity, and product and banner taps made while logged out
 * are replayed in onActivityResult under request codes 1 and 4. Product taps pass through an
 * optional protocol dialog and a vip gate before the click is reported and PageNavigator opens the
 * product.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.norrolia.battle.bean.CenterBean;
import com.norrolia.battle.bean.GetVipBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.customview.GlideImageLoader;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ActionRouter;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.FeedBackActivity;
import com.norrolia.battle.ui.activity.HelpActivity;
import com.norrolia.battle.ui.activity.LoginActivity;
import com.norrolia.battle.ui.activity.MsgActivity;
import com.norrolia.battle.ui.activity.SettingActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.VipActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.CenterButtonAdapter;
import com.norrolia.battle.ui.adapter.ProductListAdapter;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The views below are injected by the ButterKnife bind in onCreateView, so they are null until it
 * runs, and the network callbacks in loadData write straight into them. The host must implement
 * IntCallback, which receives 1 for a loan tap and the number returned by the vip screens.
 */
public class CenterFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_btn)
    RecyclerView rvBtn;
    @BindView(R.id.rv_center)
    RecyclerView rvCenter;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Red dot beside the message icon: visible when the response's unread_message count is above
     * zero, gone otherwise.
     */
    @BindView(R.id.msg_radio)
    View msgRadio;
    @BindView(R.id.iv_vip_select)
    ImageView ivVipSelect;
    /**
     * Filled by Glide from bottom_icon's category_logo on each successful load; its taps go
     * through onViewClicked.
     */
    @BindView(R.id.bottom_icon)
    ImageView bottomIcon;
    /**
     * Its images are built in bannerProducts order, so a click position indexes bannerProducts
     * directly.
     */
    @BindView(R.id.center_banner)
    Banner centerBanner;

    private Dialog vipDialog;//vip提示弹窗
    /**
     * Window of vipDialog, fetched once so every vip prompt can centre the dialog and stretch it
     * to full width just before show.
     */
    private Window dialogWindow;
    /**
     * Cached login token. A null or empty value means logged out for every tap handler here. It is
     * sent with both requests and re-read from SpUtils in initViews, onResume and the login
     * results.
     */
    private String token;
    /**
     * Cached vip flag, read from SpUtils under "vip" and overwritten by a successful vip response.
     * A value of "0", together with a product whose is_vip is 1, shows the vip prompt instead of
     * opening the product.
     */
    private String vipFlag;
    /**
     * This view and the next are inflated against rvCenter's parent without being attached, then
     * handed to productAdapter as its empty view for an empty list or a failed load.
     */
    private View emptyView;//空页面视图
    private View errorView;//错误视图

    /**
     * Replaced from banner_product on each successful load and null before the first one; banner
     * clicks and the request 4 replay index it by banner position.
     */
    private List<CenterBean.DataBean.BannerProductBean> bannerProducts;
    /**
     * The banner tapped while logged out; request 4 opens it once the login returns.
     */
    private int bannerPosition;
    /**
     * Null until the first successful load, so a bottom icon tap by a logged-in user before then
     * does nothing.
     */
    private CenterBean.DataBean.BottomIconBean bottomIconBean;

    private ProductListAdapter productAdapter;
    private CenterButtonAdapter buttonAdapter;

    /**
     * Handed to ActionRouter.openCenterIcon together with bottomIconBean; null until the first
     * successful load.
     */
    private List<CenterBean.DataBean.BottomProductBean> bottomProducts;

    //当前点击的产品
    private CenterBean.DataBean.ProductListBeanX selectedProduct;
    //协议弹窗
    private ProtocolDialog protocolDialog;
    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * IntCallback fails with a ClassCastException there.
     */
    private IntCallback fragmentCallback;//事件回调

    /**
     * Data from the last vip response with code 200. While it is null or its vip value is empty,
     * iv_vip taps are ignored.
     */
    private GetVipBean.DataBean vipInfo;

    /**
     * Request code for the settings screen; a RESULT_OK from it finishes the host activity in
     * onActivityResult.
     */
    private final int settingRequestCode = 1001;


    @Override
    public int getLayoutId() {
        return R.layout.fg_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bind must happen before initViews, which reads rvCenter, rvBtn and srlRefresh, and
        // before setListeners attaches to them.
        unbinder = ButterKnife.bind(this, view);
        StatusBarHelper.setTranslucentStatus(getActivity());
        StatusBarHelper.setStatusBarLightMode(getActivity());
        //初始化视图
        initViews();
        //显示当前用户头部信息
        updateUserInfo();
        //设置点击事件
        setListeners();
        return view;
    }


    /**
     * 加载View的一些数据
     */
    private void initViews() {
        //初始化vip dialog
        vipDialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        dialogWindow = vipDialog.getWindow();
        // One ProtocolDialog is reused for every product. Each tap on a product that has protocols
        // sets its url, names and listeners again before show.
        protocolDialog = new ProtocolDialog(getActivity());
        //获取当前用户的登录状态
        token =  SpUtils.getString("token");
        // Both values are read here because the first loadData call below already needs the token.
        vipFlag = SpUtils.getString("vip");
        //获取空页面视图和错误页面视图
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvCenter.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvCenter.getParent(), false);
        //获取中心产品布局和适配器
        rvCenter.setNestedScrollingEnabled(false);
        // Two-column product grid. Nested scrolling is turned off so the list moves with its
        // scrolling parent instead of scrolling on its own.
        rvCenter.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Starts with null data; loadData later supplies the list through setNewData or installs
        // an empty view.
        productAdapter = new ProductListAdapter(R.layout.item_center, null);
        rvCenter.setAdapter(productAdapter);
        //获取中心按钮布局和适配器
        List<String> list = new ArrayList<String>();
        // The label order fixes the positions used by the click listener in setListeners: 0 is
        // help, 1 is feedback, 2 is the QQ chat and 3 is settings.
        list.add("帮助中心");
        list.add("问题反馈");
        list.add("QQ客服");
        list.add("设置");
        rvBtn.setNestedScrollingEnabled(false);
        // Four columns, so the four labels sit in a single row.
        rvBtn.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        buttonAdapter = new CenterButtonAdapter(getActivity(), list);
        rvBtn.setAdapter(buttonAdapter);
        //加载数据
        loadData();
    }


    /**
     * 显示用户头部信息
     */
    private void updateUserInfo() {
        // Logged in, the stored phone number is shown with its middle digits masked; logged out,
        // the login/register prompt is shown.
        if (!TextUtils.isEmpty(token)) {
            String phone = SpUtils.getString("phone");
            //若电话号码为空或过短，则不进行操作
            if (TextUtils.isEmpty(phone) || phone.length() <= 6) {
                // Returning here leaves tvInfo with whatever text it already had.
                return;
            }
            StringBuilder sb = new StringBuilder();
            // Characters at indices 3 to 6 become '*'. For example, "12345678901" becomes
            // "123****8901", and a seven-character number shows only its first three characters.
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    c = '*';
                }
                sb.append(c);
            }
            tvInfo.setText(sb.toString());
        } else {
            // In this state a tv_info tap opens VerificationActivity through onViewClicked.
            tvInfo.setText("登录/注册");
        }
    }


    /**
     * 点击监听事件
     */
    private void setListeners() {
        // Pull to refresh reruns the whole load; loadData's onFinish stops the spinner.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //中心按钮点击事件
        buttonAdapter.setOnItemClickListener(new CenterButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Every button needs a login first. A logged-out tap opens VerificationActivity
                // without a request code, so nothing is replayed afterwards, and onResume picks up
                // the new token.
                if (TextUtils.isEmpty(token)) {
                    intent.setClass(getActivity(), VerificationActivity.class);
                    startActivity(intent);
                    return;
                }
                // Cases 0 and 1 break to the shared startActivity below. Cases 2 and 3 and any
                // other position start what they need themselves, or nothing, and return.
                switch (position) {
                    case 0:
                        intent.putExtra("name", "帮助中心");
                        intent.setClass(App.getAppContext(), HelpActivity.class);
                        break;
                    case 1:
                        intent.putExtra("name", "问题反馈");
                        intent.setClass(App.getAppContext(), FeedBackActivity.class);
                        break;
                    case 2:
                        //判断QQ是否安装
                        if (isQqInstalled(getActivity())) {
                            // Opens the chat URI with ACTION_VIEW only after isQqInstalled finds
                            // the package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                            return;
                        } else {
                            showToast("请安装QQ客户端");
                            return;
                        }
                    case 3:
                        intent.putExtra("name", "设置");
                        intent.setClass(App.getAppContext(), SettingActivity.class);
                        // Started for a result so that a RESULT_OK from settings can finish the
                        // host activity.
                        startActivityForResult(intent, settingRequestCode);
                        return;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });

        //广告点击事件
        centerBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //处理跳转
                if (TextUtils.isEmpty(token)) {
                    // The position is saved before login starts, because the request 4 replay
                    // reads bannerProducts at that index.
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    bannerPosition = position;
                    startActivityForResult(intent, 4);
                } else {
                    // A banner click can only come after a successful load has built the banner
                    // from bannerProducts, so the position is inside that list.
                    List<CenterBean.DataBean.BannerProductBean.ProductListBean> product_list = bannerProducts.get(position).getProduct_list();
                    // ActionRouter chooses how to open the banner from its url_type and also
                    // receives the full banner list and the position.
                    ActionRouter.openBannerProduct(
                            bannerProducts.get(position).getUrl_type(),
                            bannerProducts.get(position).getId(),
                            bannerProducts.get(position).getName(),
                            bannerProducts.get(position).getUrl(),
                            product_list,
                            token,
                            vipFlag,
                            getActivity(),
                            bannerProducts,
                            position);
                }
            }
        });


    }


    /**
     * One handler serves five views. A logged-in tap either starts its screen directly and
     * returns, or leaves target set for openActivity at the end. Most logged-out taps set target
     * to VerificationActivity.
     */
    @OnClick({R.id.tv_loan, R.id.iv_msg, R.id.iv_vip, R.id.tv_info, R.id.bottom_icon})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Class<?> target = null;

        switch (view.getId()) {
            case R.id.tv_loan:
                // A loan tap is passed to the host as the value 1 through IntCallback.
                fragmentCallback.onResult(1);
                return;
            case R.id.bottom_icon:
                //底部icon按钮的响应事件
                if (!TextUtils.isEmpty(token)) {
                    // Before the first successful load there is no icon data to route, so the tap
                    // is ignored.
                    if (bottomIconBean == null) {
                        return;
                    }
                    ActionRouter.openCenterIcon(bottomIconBean, getActivity(), bottomProducts, token, vipFlag);
                    return;
                } else {
                    // The logged-out bottom icon opens login without a request code, so unlike a
                    // banner tap it is not replayed after login.
                    intent.setClass(getActivity(), VerificationActivity.class);
                    startActivity(intent);
                    return;
                }
            case R.id.iv_vip:
                //vip功能
                if (!TextUtils.isEmpty(token)) {
                    // Without a vip response the tap is ignored rather than guessed.
                    if (vipInfo == null || TextUtils.isEmpty(vipInfo.getVip())) {
                        return;
                    }
                    //根据vip flag确定跳转
                    if ("0".equals(vipInfo.getVip())) {
                        // A vip value of "0" opens the purchase screen under request 2; any other
                        // non-empty value opens VipActivity under request 3. Both results return a
                        // "num" extra that onActivityResult forwards to the host.
                        intent = new Intent();
                        intent.setClass(getActivity(), BuyVIPActivity.class);
                        startActivityForResult(intent, 2);
                    } else {
                        intent = new Intent();
                        intent.setClass(getActivity(), VipActivity.class);
                        startActivityForResult(intent, 3);
                    }
                    return;
                } else {
                    target = VerificationActivity.class;
                }
                break;
            case R.id.iv_msg:
                //消息功能
                if (!TextUtils.isEmpty(token)) {
                    target = MsgActivity.class;
                } else {
                    target = VerificationActivity.class;
                }
                break;
            case R.id.tv_info:
                if (!TextUtils.isEmpty(token)) {
                    // When logged in, the header is display only.
                    return;
                } else {
                    target = VerificationActivity.class;
                }
                break;
            default:
                return;
        }

        // Reached only from iv_vip, iv_msg or tv_info, each of which has set a non-null target.
        openActivity(target);
    }

    //加载vip信息，iv_vip 据此跳转
    private void loadVipInfo() {
        // The GET carries an empty parameter map; only the token goes with it.
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getRequest("https://api.service.example/v3/uc/vip", map, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            // Failures are ignored, so vipInfo and vipFlag keep their previous values.
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                // Gson parses the response's string form, and only code 200 changes any state.
                GetVipBean getVipBean = new Gson().fromJson(String.valueOf(response), GetVipBean.class);
                if (getVipBean.getCode() == 200) {
                    vipInfo = getVipBean.getData();
                    vipFlag = vipInfo.getVip();
                    // Persisting the flag lets the SpUtils re-reads in onResume and the login
                    // results see it.
                    SpUtils.put("vip", vipFlag);
                }
            }
        });
    }

    //加载个人中心数据
    private void loadData() {
        // The vip request is issued before the center request. The two callbacks update separate
        // fields, and nothing here orders when they complete.
        loadVipInfo();
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.postRequest("https://api.service.example/v3/personcenter/index", map, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // Runs after both outcomes, so the refresh spinner stops whether the load succeeds
                // or fails.
                srlRefresh.setRefreshing(false);
            }

            // Installs errorView as the adapter's empty view. The banner, icon, red dot and
            // product data from an earlier load are not reset.
            @Override
            public void onError(int code, String error) {
                //列表显示错误页面
                productAdapter.setEmptyView(errorView);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                CenterBean centerBean = gson.fromJson(String.valueOf(response), CenterBean.class);
                // Any other code leaves every view and field from the previous load unchanged.
                if (centerBean.getCode() == 200) {
                    CenterBean.DataBean centerBeanData = centerBean.getData();
                    //消息按钮小红点
                    int notifications = centerBeanData.getUnread_message();
                    // The unread message count decides the red dot: any positive count shows it.
                    if (notifications > 0) {
                        msgRadio.setVisibility(View.VISIBLE);
                    } else {
                        msgRadio.setVisibility(View.GONE);
                    }
                    //广告
                    bannerProducts = centerBeanData.getBanner_product();
                    // One logo URL per banner item, in list order, so banner index i refers to
                    // bannerProducts item i.
                    List<String> banners = new ArrayList<>();
                    for (int i = 0; i < bannerProducts.size(); i++) {
                        banners.add(bannerProducts.get(i).getCategory_logo());
                    }
                    //展示广告
                    centerBanner.setImages(banners);
                    // The banner is reconfigured and restarted on every successful load, which
                    // includes each resume and each refresh.
                    centerBanner.setImageLoader(new GlideImageLoader());
                    centerBanner.isAutoPlay(true);
                    centerBanner.setDelayTime(3000);
                    centerBanner.setIndicatorGravity(BannerConfig.CENTER);
                    centerBanner.start();
                    //中心产品
                    List<CenterBean.DataBean.ProductListBeanX> products = centerBeanData.getProduct_list();
                    // An empty list only installs emptyView. setNewData is not called, so products
                    // from an earlier load stay in the adapter.
                    if (products.isEmpty()) {
                        //空视图
                        productAdapter.setEmptyView(emptyView);
                    } else {
                        // setNewData replaces the adapter's list, so positions in the click
                        // handler below index these products.
                        productAdapter.setNewData(products);
                        //中心产品点击事件
                        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            // A new listener replaces the previous one on every non-empty load.
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //每个产品的逻辑
                                selectedProduct = productAdapter.getData().get(position);
                                // The tapped product is kept in a field so that the login replay
                                // under request 1 can act on it.
                                List<CenterBean.DataBean.ProductListBeanX.ProtocolBean> protocols =
                                        selectedProduct.getProtocol();

                                // Logged in, a product without protocols goes straight to the vip
                                // gate. A product with protocols first shows the protocol dialog,
                                // whose confirm runs the same gate. Logged out, the tap goes to
                                // login under request 1.
                                if (!TextUtils.isEmpty(token)) {

                                    //协议个数为空
                                    if (protocols == null || protocols.isEmpty()) {
                                        //判断是否是vip产品
                                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipFlag)) {
                                            //处理vip弹窗
                                            View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                            // Each prompt inflates a fresh content view into the
                                            // shared vipDialog and binds its close and buy buttons
                                            // to that view.
                                            vipDialog.setContentView(vipView);
                                            ImageView ivCancel = vipView.findViewById(R.id.iv_close);
                                            ImageView ivBuy = vipView.findViewById(R.id.iv_btn);
                                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    vipDialog.dismiss();
                                                }
                                            });
                                            // Buy opens BuyVIPActivity through openActivity, so no
                                            // result comes back here; the following onResume
                                            // reloads the vip status.
                                            ivBuy.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    //跳转开通vip页面
                                                    openActivity(BuyVIPActivity.class);
                                                    vipDialog.dismiss();
                                                }
                                            });
                                            // Gravity and full width are applied after
                                            // setContentView and before show.
                                            dialogWindow.setGravity(Gravity.CENTER);
                                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            vipDialog.show();
                                        } else {
                                            //产品被点击
                                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 33, selectedProduct.getPname());
                                            //跳转
                                            PageNavigator.navigate(
                                                    selectedProduct.getProduct_type(),
                                                    Integer.parseInt(selectedProduct.getProduct_id()),
                                                    token,
                                                    selectedProduct.getProduct_url(),
                                                    selectedProduct.getPname());
                                        }
                                    } else {
                                        // The first protocol's url always goes to the dialog.
                                        // Names and link listeners are set only for one or two
                                        // protocols, so with three or more the dialog keeps
                                        // whatever names and listeners an earlier tap set.
                                        protocolDialog.setProtocolUrl(protocols.get(0).getUrl());
                                        if (protocols.size() == 1) {
                                            // Protocol names are shown wrapped in 《》 brackets.
                                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                                @Override
                                                public void onProtocolClick() {
                                                    //查看协议
                                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                                    // Each link opens WebviewActivity with that
                                                    // protocol's name and url, taken from the protocols
                                                    // list captured for this tap.
                                                    intent.putExtra("name", protocols.get(0).getName());
                                                    intent.putExtra("url", protocols.get(0).getUrl());
                                                    startActivity(intent);
                                                }
                                            });
                                        } else if (protocols.size() == 2) {
                                            protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                                            // With two protocols, the second name gets its own
                                            // link listener, which opens the second protocol's
                                            // page.
                                            protocolDialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                                @Override
                                                public void onProtocolClick() {
                                                    //查看协议
                                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                                    intent.putExtra("name", protocols.get(0).getName());
                                                    intent.putExtra("url", protocols.get(0).getUrl());
                                                    startActivity(intent);
                                                }
                                            });
                                            protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                                @Override
                                                public void onSecondProtocolClick() {
                                                    //查看协议
                                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                                    intent.putExtra("name", protocols.get(1).getName());
                                                    intent.putExtra("url", protocols.get(1).getUrl());
                                                    startActivity(intent);
                                                }
                                            });
                                        }

                                        // Confirm runs the vip gate with selectedProduct and
                                        // vipFlag as they stand at confirm time, then dismisses
                                        // the protocol dialog in either branch.
                                        protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                //vip处理
                                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipFlag)) {
                                                    //处理vip弹窗
                                                    View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                                                    vipDialog.setContentView(vipView);

                                                    ImageView ivCancel = vipView.findViewById(R.id.iv_close);
                                                    ImageView ivBuy = vipView.findViewById(R.id.iv_btn);
                                                    ivCancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            vipDialog.dismiss();
                                                        }
                                                    });

                                                    ivBuy.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //跳转开通vip页面
                                                            openActivity(BuyVIPActivity.class);
                                                            vipDialog.dismiss();
                                                        }
                                                    });
                                                    dialogWindow.setGravity(Gravity.CENTER);
                                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    vipDialog.show();
                                                } else {
                                                    //处理产品点击事件
                                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 33, selectedProduct.getPname());
                                                    PageNavigator.navigate(
                                                            selectedProduct.getProduct_type(),
                                                            Integer.parseInt(selectedProduct.getProduct_id()),
                                                            token,
                                                            selectedProduct.getProduct_url(),
                                                            selectedProduct.getPname());
                                                }
                                                // Dismissed after both branches, so the protocol
                                                // dialog also closes when the vip prompt opens.
                                                protocolDialog.dismiss();
                                            }
                                        });
                                        // Touching outside closes the dialog without confirming,
                                        // so nothing is reported or opened.
                                        protocolDialog.setCanceledOnTouchOutside(true);
                                        protocolDialog.show();
                                    }
                                } else {
                                    //跳转登录界面
                                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                                    // On RESULT_OK, request 1 replays this tap for selectedProduct
                                    // in onActivityResult.
                                    startActivityForResult(intent, 1);
                                }
                            }
                        });
                    }

                    //底部icon图标
                    bottomIconBean = centerBeanData.getBottom_icon();
                    // The image is loaded with the application context rather than the fragment's
                    // context.
                    Glide.with(App.getAppContext()).load(bottomIconBean.getCategory_logo()).into(bottomIcon);

                    //底部产品
                    bottomProducts = centerBeanData.getBottom_product();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 4 replay a logged-out product or banner tap after login, 2 and 3
        // forward the vip screens' result, and the settings code is checked separately after this
        // chain.
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replays the tap. A cancelled login opens nothing and leaves
        // selectedProduct in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The login just stored a new token and vip flag; the replay goes on with them.
            token = SpUtils.getString("token");
            vipFlag = SpUtils.getString("vip");
            //判断产品类型
            List<CenterBean.DataBean.ProductListBeanX.ProtocolBean> protocols =
                    selectedProduct.getProtocol();
            //协议个数为空
            if (protocols == null || protocols.isEmpty()) {
                //判断是否是vip产品
                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipFlag)) {
                    //处理vip弹窗
                    View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                    // This branch copies, step for step, the product click handler in loadData,
                    // including the protocol dialog and its confirm listener below. A change to
                    // one flow has to be made to the other.
                    vipDialog.setContentView(vipView);

                    ImageView ivCancel = vipView.findViewById(R.id.iv_close);
                    ImageView ivBuy = vipView.findViewById(R.id.iv_btn);

                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipDialog.dismiss();
                        }
                    });

                    ivBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转开通vip页面
                            openActivity(BuyVIPActivity.class);
                            vipDialog.dismiss();
                        }
                    });
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    vipDialog.show();
                } else {
                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 33, selectedProduct.getPname());
                    PageNavigator.navigate(
                            selectedProduct.getProduct_type(),
                            Integer.parseInt(selectedProduct.getProduct_id()),
                            token,
                            selectedProduct.getProduct_url(),
                            selectedProduct.getPname());
                }
            } else {
                // Same protocol handling as the click handler in loadData: the url always comes
                // from the first protocol, and names and links are set only for one or two
                // protocols.
                protocolDialog.setProtocolUrl(protocols.get(0).getUrl());
                if (protocols.size() == 1) {
                    protocolDialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                    protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                        @Override
                        public void onProtocolClick() {
                            //查看协议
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
                            //查看协议
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("name", protocols.get(0).getName());
                            intent.putExtra("url", protocols.get(0).getUrl());
                            startActivity(intent);
                        }
                    });
                    protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                        @Override
                        public void onSecondProtocolClick() {
                            //查看协议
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
                        //vip处理
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipFlag)) {
                            //处理vip弹窗
                            View vipView = View.inflate(getActivity(), R.layout.item_vip_dialog, null);
                            vipDialog.setContentView(vipView);

                            ImageView ivCancel = vipView.findViewById(R.id.iv_close);
                            ImageView ivBuy = vipView.findViewById(R.id.iv_btn);
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    vipDialog.dismiss();
                                }
                            });

                            ivBuy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //跳转开通vip页面
                                    openActivity(BuyVIPActivity.class);
                                    vipDialog.dismiss();
                                }
                            });
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            //处理产品点击事件
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 33, selectedProduct.getPname());
                            PageNavigator.navigate(
                                    selectedProduct.getProduct_type(),
                                    Integer.parseInt(selectedProduct.getProduct_id()),
                                    token,
                                    selectedProduct.getProduct_url(),
                                    selectedProduct.getPname());
                        }
                        protocolDialog.dismiss();
                    }
                });
                protocolDialog.setCanceledOnTouchOutside(true);
                protocolDialog.show();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK || requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The returned intent must carry "num" as a decimal integer string; parseInt throws on
            // anything else.
            String tag = data.getStringExtra("num");
            // The vip screen's number goes to the host unchanged.
            fragmentCallback.onResult(Integer.parseInt(tag));
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            //登陆后点击首页广告
            // The login just stored a new token and vip flag; only the tapped banner goes on.
            token = SpUtils.getString("token");
            vipFlag = SpUtils.getString("vip");
            // The saved index is applied to whatever bannerProducts holds when the result arrives.
            // Unlike a logged-in banner tap, this path also reports the category through
            // uploadCategory before opening the banner.
            int i = bannerPosition;
                //点击分类统计
                ApiClient.uploadCategory(token, Integer.parseInt(bannerProducts.get(i).getId()), bannerProducts.get(i).getName());
                List<CenterBean.DataBean.BannerProductBean.ProductListBean> product_list = bannerProducts.get(i).getProduct_list();
                ActionRouter.openBannerProduct(
                        bannerProducts.get(i).getUrl_type(),
                        bannerProducts.get(i).getId(),
                        bannerProducts.get(i).getName(),
                        bannerProducts.get(i).getUrl(),
                        product_list,
                        token,
                        vipFlag,
                        getActivity(),
                        bannerProducts,
                        i);
        }

        // This check is independent of the chain above. A RESULT_OK from settings finishes the
        // host activity through getActivity().
        if (requestCode == settingRequestCode && resultCode == Activity.RESULT_OK) {
            //设置页返回成功时，关闭当前activity
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the center data and header on every resume, for example when returning from the
        // screens opened here, with the login that one of them may have just stored.
        token = SpUtils.getString("token");
        // The vip flag is re-read together with the token, so the vip gates in the tap handlers
        // use the stored value until the new vip response replaces it.
        vipFlag = SpUtils.getString("vip");
        // The first display also calls loadData from initViews, so both requests are sent twice
        // then.
        loadData();
        // The header is rebuilt from the token that was just re-read, so a login or logout made on
        // another screen shows here.
        updateUserInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so fragmentCallback is set before any click can use it.
        this.fragmentCallback = (IntCallback) context;
    }

    /**
     * 判断QQ是否安装
     */
    private boolean isQqInstalled(FragmentActivity context) {
        // Walks the names of every installed package and looks for the QQ mobile package. It
        // returns false when the list is null or contains no match.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
