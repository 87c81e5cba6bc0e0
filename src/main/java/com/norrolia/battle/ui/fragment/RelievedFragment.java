/*
 * Fills a product home page from one posted request in loadData: a rotating line of recent
 * payouts, one large product card, a list of middle products and a small bottom card. The request
 * runs when the view is built, on pull-down refresh and on every resume. Taps on list items, the
 * large card and the bottom card either open the verification screen when no token is stored, or
 * report the product and pass it to PageNavigator or ActionRouter. For list items, a protocol
 * dialog and a VIP dialog may come first. The token and VIP flag read from SpUtils into fields
 * drive every branch, and the views and dialogs must exist before any listener fires.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.RelievedBean;
import com.norrolia.battle.callback.IntCallback;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ActionRouter;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.activity.BuyVIPActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.activity.WebviewActivity;
import com.norrolia.battle.ui.adapter.MiddleProductAdapter;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RelievedFragment extends BaseFragment {
    //大卡
    @BindView(R.id.relieved_img)
    ImageView relievedImg;
    //大卡名字
    @BindView(R.id.relieved_name)
    TextView relievedName;
    //大卡额度
    @BindView(R.id.relieved_money)
    TextView relievedMoney;
    //主页消息轮播
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    //产品列表
    @BindView(R.id.rv_relieved)
    RecyclerView rvRelieved;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    //最下方的小卡片
    @BindView(R.id.bottom_icon)
    ImageView bottomIcon;

    private boolean initialized = true;
    /**
     * Bottom card data, set only by loadData and read by the bottom_icon click.
     */
    private RelievedBean.DataBean.BottomIconBean bottomIconBean;
    //存储小卡片的对象
    private List<RelievedBean.DataBean.BottomProductBean> bottomProducts;
    //没有数据时显示的View
    private View emptyView;
    private View errorView;
    //展示中产品
    private MiddleProductAdapter adapter;
    /**
     * Set in initState, when the view is created, and again in onResume, so a login made on the
     * verification screen is used. Every click and request below uses this copy, as does
     * vipStatus.
     */
    private String token;
    /**
     * Stored "vip" flag. The string "0" together with a product's is_vip of 1 turns a tap into the
     * VIP prompt, and any other value, null included, lets the tap through to the product.
     */
    private String vipStatus;
    /**
     * The host activity, cast in onAttach. The loan click reports 1 to it.
     */
    private IntCallback listener;
    /**
     * Window of vipDialog, cached so each prompt can be centred and sized before it is shown.
     */
    private Window dialogWindow;
    private String largeProductId;
    /**
     * One dialog reused for every VIP prompt. Its content view is inflated again before each show,
     * so the close and buy buttons get new listeners each time.
     */
    private Dialog vipDialog;
    /**
     * Reused across taps. The URL, names, link listeners and confirm action are set again for each
     * tapped item before it is shown.
     */
    private ProtocolDialog protocolDialog;
    /**
     * Item tapped last. It is kept in a field so the protocol confirm callback, which runs later,
     * acts on the same product.
     */
    private RelievedBean.DataBean.MiddleProductBean selectedProduct;
    private Unbinder unbinder;
    /**
     * Set by loadData. Index 0 is the product shown on the large card and opened by the apply
     * button.
     */
    private List<RelievedBean.DataBean.LargeProductBean> largeProducts;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_relieved;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first, then stored state is read and the dialogs are built, then the
        // adapter is created, then listeners are attached. initListeners needs the adapter from
        // initViews, and the taps need token from initState.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initState();
        initViews();
        initListeners();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IntCallback, or this cast throws ClassCastException
        // during attach.
        listener = (IntCallback) context;

    }

    /**
     * 初始化数据显示
     */
    private void initViews() {
        // Inflated against the list's parent with attachToRoot false, so the view gets that
        // parent's layout params without being added to it. emptyView is given to the adapter when
        // the middle list comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvRelieved.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvRelieved.getParent(), false);
        rvRelieved.setNestedScrollingEnabled(false);
        rvRelieved.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRelieved.addItemDecoration(new SpaceItemDecoration(1));
        // Starts with no rows. loadData fills it through setNewData.
        adapter = new MiddleProductAdapter(R.layout.item_borrowmoney, null);
        //绑定适配器
        rvRelieved.setAdapter(adapter);
        //此方法网络请求数据
        loadData();
    }

    private void initState() {
        // An empty token makes every tap below open the verification screen instead of a product.
        vipStatus = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        vipDialog = new Dialog(getActivity(), R.style.Dialog_Msg);
        // 获取Dialog的window对象
        dialogWindow = vipDialog.getWindow();
        protocolDialog = new ProtocolDialog(getActivity());
    }

    private void initListeners() {
        // A pull-down reruns the same request. The spinner is cleared in the request's onFinish.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looks the tapped product up by position in the adapter's current data.
                selectedProduct = RelievedFragment.this.adapter.getData().get(position);
                List<RelievedBean.DataBean.MiddleProductBean.ProtocolBean> protocol = selectedProduct.getProtocol();
                // Without a token the tap opens verification for a result with request code 1.
                // With a token, items that carry no protocol go straight to the VIP check, and the
                // others show the protocol dialog first.
                if (!TextUtils.isEmpty(token)) {
                    if (protocol == null || protocol.isEmpty()) {
                        // Shows the VIP prompt only when the product needs VIP and the stored flag
                        // is exactly "0". Otherwise the product is opened.
                        if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {
                            //开通VIP的布局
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
                            // 设置显示位置
                            dialogWindow.setGravity(Gravity.CENTER);
                            // 设置宽高
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            vipDialog.show();
                        } else {
                            // Reports the product with 21 as the third argument (the large card
                            // passes 20), then hands type, id, token, URL and name to the
                            // navigator. product_id must be a numeric string, or parseInt throws
                            // NumberFormatException.
                            ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 21, selectedProduct.getPname());
                            PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                        }
                    } else {
                        // The dialog's URL is always the first protocol's. Names are wrapped in
                        // 《》, and link listeners are set only for lists of one or two entries.
                        protocolDialog.setProtocolUrl(protocol.get(0).getUrl());
                        if (protocol.size() == 1) {
                            protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else if (protocol.size() == 2) {
                            // The two link listeners open the first and second protocol
                            // respectively in WebviewActivity, passing the name and URL as extras.
                            protocolDialog.setFirstProtocolName("《" + protocol.get(0).getName() + "》");
                            protocolDialog.setSecondProtocolName("《" + protocol.get(1).getName() + "》");
                            protocolDialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(0).getName());
                                    intent.putExtra("url", protocol.get(0).getUrl());
                                    startActivity(intent);
                                }
                            });
                            protocolDialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("name", protocol.get(1).getName());
                                    intent.putExtra("url", protocol.get(1).getUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                        // Confirming repeats the VIP check of the no-protocol path and then closes
                        // the protocol dialog in either branch.
                        protocolDialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (selectedProduct.getIs_vip() == 1 && "0".equals(vipStatus)) {

                                    //开通VIP的布局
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
                                    // 设置显示位置
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    // 设置宽高
                                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    vipDialog.show();
                                } else {
                                    ApiClient.uploadProduct(token, Integer.parseInt(selectedProduct.getProduct_id()), 21, selectedProduct.getPname());
                                    PageNavigator.navigate(selectedProduct.getProduct_type(), Integer.parseInt(selectedProduct.getProduct_id()), token, selectedProduct.getProduct_url(), selectedProduct.getPname());
                                }
                                protocolDialog.dismiss();
                            }
                        });
                        // A touch outside closes the dialog without running the confirm action.
                        protocolDialog.setCanceledOnTouchOutside(true);
                        protocolDialog.show();
                    }

                } else {
                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void loadData() {
        //网络请求首页数据
        ApiClient.postRequest("https://api.service.example/v3/largeloan/index", new HashMap(), token, new ApiCallback() {
            @Override
            public void onSuccess(int code, JSONObject resultData) {
                RelievedBean relievedBean = new Gson().fromJson(String.valueOf(resultData), RelievedBean.class);
                if (relievedBean.getCode() == 200) {
                    RelievedBean.DataBean data = relievedBean.getData();
                    List<RelievedBean.DataBean.PublicProductBean> public_product = data.getPublic_product();
                    // Builds one coloured line per payout record and restarts the marquee with the
                    // list as it grows.
                    if (DataValidator.isNotEmpty(public_product)) {
                        //不为空的情况下
                        List<SpannableString> list = new ArrayList<>();
                        for (int i = 0; i < public_product.size(); i++) {
                            TextView textViewTitle = new TextView(getActivity());
                            TextView textViewContent = new TextView(getActivity());
                            TextView textViewPrice = new TextView(getActivity());
                            String pname = public_product.get(i).getPname();
                            String phone = public_product.get(i).getPhone();
                            int money = public_product.get(i).getMoney();
                            textViewTitle.setText(pname);
                            textViewContent.setText(phone + "");
                            textViewPrice.setText(money + "");
                            // The TextViews only turn the phone and money into strings whose
                            // lengths place the colour span below.
                            String text = "用户" + textViewContent.getText().toString() + "下款" + textViewPrice.getText().toString() + "元";
                            SpannableString ss = new SpannableString(text);
                            // Colours only the amount, because "用户" and "下款" are two characters
                            // each. With an 11-character phone and money 5000 the text has 20
                            // characters, and the span runs from 15 to 19, covering "5000".
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5563D2")), textViewContent.length() + 2+ 2, textViewContent.length() + 4 + textViewPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            list.add(ss);
                            marqueeView.startWithList(list);
                        }
                    }
                    //大产品
                    largeProducts = data.getLarge_product();
                    // An empty list puts "暂无数据" on the card. onViewClicked checks for that text
                    // before it reads index 0.
                    if (largeProducts.isEmpty()) {
                        relievedMoney.setText("暂无数据");

                    } else {
                        largeProductId = largeProducts.get(0).getProduct_id();
                        relievedName.setText(largeProducts.get(0).getPname());
                        relievedMoney.setText(largeProducts.get(0).getMaximum_amount_banner());
                        // Loads the first product's logo with 14-pixel rounded corners through the
                        // application context.
                        Glide.with(App.getAppContext()).load(largeProducts.get(0).getProduct_logo()).apply(new RequestOptions().transform(new RoundedCorners(14))).into(relievedImg);

                    }
                    //中产品
                    List<RelievedBean.DataBean.MiddleProductBean> middle_product = data.getMiddle_product();
                    // An empty middle list shows emptyView. A non-empty one replaces the adapter's
                    // rows.
                    if (middle_product.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewData(middle_product);
                    }
                    bottomIconBean = data.getBottom_icon();
                    // The bottom card's logo comes from its category_logo. The bean and the
                    // product list are kept for the bottom_icon click.
                    Glide.with(App.getAppContext()).load(bottomIconBean.getCategory_logo()).into(bottomIcon);
                    bottomProducts = data.getBottom_product();
                }
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFinish() {
                // Stops the pull-down spinner, which was started either by a swipe or left idle.
                srlRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife routes clicks on these three views here through the binding class.
     */
    @OnClick({R.id.bottom_icon, R.id.relieved_apply, R.id.tv_loan})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_loan:
                // The loan text only reports 1 to the host activity and starts nothing itself.
                listener.onResult(1);
                break;
            case R.id.relieved_apply:
                // "暂无数据" means the last load found no large product, so there is no index 0 to
                // open.
                if ("暂无数据".equals(relievedMoney.getText().toString())) {
                    return;
                }

                // Reports and opens the first large product the same way a list item is opened,
                // but with 20 as the report argument.
                ApiClient.uploadProduct(token, Integer.parseInt(largeProducts.get(0).getProduct_id()), 20, largeProducts.get(0).getPname());
                PageNavigator.navigate(largeProducts.get(0).getProduct_type(), Integer.parseInt(largeProducts.get(0).getProduct_id()), token, largeProducts.get(0).getProduct_url(), largeProducts.get(0).getPname());
                break;
            case R.id.bottom_icon:
                //底部小卡片点击事件
                if (!TextUtils.isEmpty(token)) {
                    // Unlike a list tap, a missing token here opens verification without asking
                    // for a result.
                    ActionRouter.openCenterIcon(bottomIconBean, getActivity(), bottomProducts, token, vipStatus);
                } else {
                    intent.setClass(getActivity(), VerificationActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rereads the stored login, which the verification screen may have changed, and reloads the
     * page after the base class step.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SpUtils.getString("token");
        vipStatus = SpUtils.getString("vip");
        // Together with the loadData call in initViews, the first display of the page sends two
        // requests.
        loadData();
    }
}
