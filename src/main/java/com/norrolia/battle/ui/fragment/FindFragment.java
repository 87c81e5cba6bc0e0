/*
 * Hosts a three-tab pager of loan-list fragments under a MagicIndicator tab strip, with a header,
 * a bottom icon and a filter popup built from labels fetched from the server. onCreateView binds
 * the views, builds the pager and indicator, then starts the home-data request. That request's
 * success callback fills the money and date label lists, the bottom icon data and the bottom
 * products, which the click handlers read later. The filter button opens the popup only when both
 * label lists are non-empty, so it does nothing until that response arrives. Confirming in the
 * popup maps the chosen label names back to min/max ranges and posts them as a DateEvent on the
 * default EventBus.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.bean.DateEvent;
import com.norrolia.battle.bean.ScreenBean;
import com.norrolia.battle.customview.TabTitleView;
import com.norrolia.battle.flowfilterdemo.FilterGroup;
import com.norrolia.battle.flowfilterdemo.FilterPopupWindow;
import com.norrolia.battle.flowfilterdemo.TypeLabelGridLayout;
import com.norrolia.battle.net.ActionRouter;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.activity.VerificationActivity;
import com.norrolia.battle.ui.adapter.TabPagerAdapter;
import com.norrolia.battle.util.AppLogger;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FindFragment extends BaseFragment {

    /**
     * Parallel to tabTitles: the fragment at index i is the page for the title at index i, and the
     * navigator takes its tab count from tabTitles.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    @BindView(R.id.bottom_icon)
    ImageView bottomIcon;

    Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.srl_refresh)
    LinearLayout srlRefresh;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.statusbar)
    View statusbar;



    /**
     * Read from SpUtils in initPagerAndIndicator; when empty, the bottom icon opens
     * VerificationActivity instead of routing the icon.
     */
    private String token;
    private String vipTag;
    private TypeLabelGridLayout labelGrid;
    private TextView confirmView,resetView;
    private FilterPopupWindow filterPopup;
    private ArrayList<FilterGroup> filterGroups;
    /**
     * These three lists stay null until loadHomeData gets a response with code 200.
     */
    private List<ScreenBean.DataBean.MoneyLabelsBean> moneyLabels;
    private List<ScreenBean.DataBean.DateLabelsBean> dateLabels;
    private List<ScreenBean.DataBean.BottomProductBean> bottomProducts;
    /**
     * Passed to ActionRouter on a bottom icon click and null until the home data arrives.
     */
    private ScreenBean.DataBean.BottomIconBean bottomIconBean;


    @Override
    public int getLayoutId() {
        return R.layout.fg_find;
    }
    /**
     * ButterKnife must bind before statusbar is used, and initPagerAndIndicator must run before
     * loadHomeData because it sets the token the request sends.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarHelper.setTranslucentStatus(getActivity());
        statusbar.setBackgroundColor(Color.WHITE);
        initPagerAndIndicator();
        loadHomeData();
        return view;
    }
    /**
     * Sends an upload with category 99 each time the page becomes visible; if the pager calls this
     * before onCreateView, token is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            ApiClient.uploadCategory(token, 99, "贷款产品");
        }
    }


    /**
     * Each call inflates a new popup view, rebuilds the filter groups from the current label
     * lists, wires confirm and reset, replaces any earlier popup and shows it below rlScreen.
     */
    private void showFilterPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_window, null);
        labelGrid = popupView.findViewById(R.id.lgl_label);
        confirmView = popupView.findViewById(R.id.tv_confirm);
        resetView = popupView.findViewById(R.id.tv_reset);

        buildFilterData();
        initFilterGrid();

        confirmView.setOnClickListener(new View.OnClickListener() {
            // These ranges live in the listener, so they carry over between confirm clicks on one
            // popup; a new popup starts them at empty strings.
            private String minDate = "";
            private String maxDate = "";
            private String minMoney = "";
            private String maxMoney = "";
            @Override
            public void onClick(View view) {
                // A null list means nothing is selected, so all four bounds are cleared before
                // posting.
                List<String> labels = labelGrid.getLabelData();
                if (labels == null){
                    minDate = "";
                    maxDate = "";
                    maxMoney = "";
                    minMoney = "";
                    EventBus.getDefault().post( new DateEvent(maxDate ,minDate,maxMoney,minMoney));
                }else {
                    // Each selected name is matched against both lists, and a later match
                    // overwrites an earlier one. For example, a selected money label with min 1000
                    // and max 5000 sets minMoney to 1000 and maxMoney to 5000, while the date
                    // bounds keep their previous values.
                    for (int i = 0; i < labels.size(); i++) {
                        for (int j = 0; j < moneyLabels.size(); j++) {
                            if (moneyLabels.get(j).getName().equals(labels.get(i))) {
                                maxMoney = moneyLabels.get(j).getMax();
                                minMoney = moneyLabels.get(j).getMin();
                                AppLogger.error("金钱" + moneyLabels.get(j).getMax() + "-" + moneyLabels.get(j).getMin());
                            }
                        }
                        for (int k = 0; k < dateLabels.size(); k++) {

                            if (dateLabels.get(k).getName().equals(labels.get(i))) {
                                maxDate = dateLabels.get(k).getMax();
                                minDate = dateLabels.get(k).getMin();
                                AppLogger.error("月份" + dateLabels.get(k).getMax() + "-" + dateLabels.get(k).getMin());
                            }
                        }
                    }
                }
                // The DateEvent arguments go in this order: max date, min date, max money, min
                // money.
                EventBus.getDefault().post( new DateEvent(maxDate ,minDate,maxMoney ,minMoney));
                filterPopup.dismiss();
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the grid's selection is posted to the UI thread through HttpUtils.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        labelGrid.reset();
                    }
                });
            }
        });



        // Dismissing the previous popup first means only the newest one stays open.
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
//         创建PopupWindow对象，其中：
//        第一个参数是PopupWindow的布局，第二个参数是PopupWindow的宽度，
//        第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        filterPopup = new FilterPopupWindow(popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        filterPopup.setTouchable(true);
        // Outside touches, together with the background drawable below, let a tap outside the
        // content dismiss the popup.
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(R.color.touming));
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("filterpopup", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //popwindow显示的位置
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //兼容7.0以下的写法
            filterPopup.showAsDropDown(rlScreen, 0, 0);
        } else {
            int[] location = new int[2];
            //getLocationOnScreen 获取控件与屏幕左上角渲染区域的距离
            rlScreen.getLocationOnScreen(location);
            //android.os.Build.VERSION_CODES.N_MR1为android7.1版本
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {

                // On 7.1 the popup is cut to the space below rlScreen. For example, a screen
                // height of 1920, location[1] of 200 and an rlScreen height of 120 give a height
                // of 1600.
                WindowManager windowManager = (WindowManager) filterPopup.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                //获取屏幕高度
                int screenHeight = windowManager.getDefaultDisplay().getHeight();
                filterPopup.setHeight(screenHeight - location[1] - rlScreen.getHeight());
            }
            //showAtLocation(View parent, int gravity, int x, int y)
            //其中gravity的取值 可参考Gravity的取值
            filterPopup.showAtLocation(rlScreen, Gravity.NO_GRAVITY, 0, location[1] + rlScreen.getHeight());
        }
        filterPopup.showAsDropDown(rlScreen);
    }


    /**
     * Reads filterGroups, so it must run after buildFilterData; the grid is set up before
     * setGridData hands it the groups.
     */
    private void initFilterGrid() {
        labelGrid.setMulEnable(false);  //设置多选或者单选
        labelGrid.setColumnCount(3);
        labelGrid.setLabelBg(R.drawable.flow_popup);
        labelGrid.setGridData(filterGroups);
    }

    /**
     * Builds two groups, money first and then date, each defaulting to its list's first label.
     * get(0) needs non-empty lists, which onViewClicked checks before calling showFilterPopup.
     */
    private void buildFilterData() {

        filterGroups = new ArrayList<>();

        List<FilterGroup.filterItem> moneyItems = new ArrayList<>();

        for (int i = 0; i < moneyLabels.size(); i++) {
            moneyItems.add(new FilterGroup.filterItem(moneyLabels.get(i).getName()));
        }

        filterGroups.add(new FilterGroup("不限金额",
                new FilterGroup.filterItem(moneyLabels.get(0).getName()),
                moneyItems));


        List<FilterGroup.filterItem> dateItems = new ArrayList<>();

        for (int i = 0; i < dateLabels.size(); i++) {
            dateItems.add(new FilterGroup.filterItem(dateLabels.get(i).getName()));
        }
        filterGroups.add(
                new FilterGroup("不限期限",
                        new FilterGroup.filterItem(dateLabels.get(0).getName()),
                        dateItems));
    }


    /**
     * Loads the vip tag and token, fills the three pages and their titles, and ties the
     * MagicIndicator tab strip to the ViewPager.
     */
    private void initPagerAndIndicator() {
        vipTag = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.add(new SynthesizeFragment());
        fragments.add(new LimintFragment());
        fragments.add(new PassingRateFragment());
        tabTitles.add("综合排序");
        tabTitles.add("额度高");
        tabTitles.add("通过率高");
        homeViewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        // A limit equal to the tab count (3) keeps every page alive while switching tabs.
        homeViewpager.setOffscreenPageLimit(tabTitles.size());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Keeps the selected tab at 80% of the strip's width while scrolling.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when tabTitles is null, so the navigator builds no tabs.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator =
                        new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setLineHeight(5.0f);
                // Only this later setMode takes effect. MODE_EXACTLY draws the line at the fixed
                // 60 dp width set below.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 60));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setColors(getResources().getColor(R.color.home_selectorbg));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Wraps each TabTitleView in a BadgePagerTitleView; a tap selects that page and
                // removes any badge on the tab.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                TabTitleView tab = new TabTitleView(context);
                tab.setNormalColor(0xff000000);
                tab.setSelectedColor(getResources().getColor(R.color.home_selectorbg));
                tab.setText(tabTitles.get(index));
                tab.setTextSize(16);
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        homeViewpager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(tab);
                // Any badge sits 6 dp left of the title content and aligned with its top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_LEFT, -UIUtil.dip2px(context, 6)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                return badgePagerTitleView;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, homeViewpager);
    }

    private void loadHomeData() {
        // Posts an empty parameter map with the token. Errors are ignored, so on failure the
        // labels stay null and the filter button stays inert.
        ApiClient.postRequest("https://api.lender.example/v3/loan/firsthalf", new HashMap(), token, new ApiCallback() {
            @Override
            public void onError(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(int code, JSONObject responseJson) {

                Gson gson = new Gson();
                // The JSONObject is turned back into a string so Gson can map it onto ScreenBean.
                ScreenBean screenBean = gson.fromJson(String.valueOf(responseJson), ScreenBean.class);
                // Fields are filled only for code 200; other codes leave the earlier values, which
                // are null on the first load.
                if (screenBean.getCode() == 200){
                    ScreenBean.DataBean data = screenBean.getData();
                    bottomIconBean = data.getBottom_icon();
                    // Glide is given the app context rather than the fragment.
                    Glide.with(App.getAppContext()).load(bottomIconBean.getCategory_logo()).into(bottomIcon) ;
                    bottomProducts = data.getBottom_product();
                    moneyLabels = data.getMoney_labels();
                    dateLabels = data.getDate_labels();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * ButterKnife routes clicks from the bottom icon, the close button and the filter button here.
     */
    @OnClick({R.id.bottom_icon,R.id.iv_close,R.id.ll_screen})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.bottom_icon:
                // Logged-in users open the icon's target with the loaded products; others go to
                // verification.
                if (!TextUtils.isEmpty(token)) {
                    ActionRouter.openCenterIcon(bottomIconBean, getActivity(), bottomProducts, token, vipTag);
                } else {
                    intent.setClass(getActivity(), VerificationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_close:
                // Hides the whole header for as long as this view exists.
                rlHead.setVisibility(View.GONE);
                break;
            case R.id.ll_screen:
                // the filter labels arrive with the home data request
                if (moneyLabels == null || moneyLabels.isEmpty() || dateLabels == null || dateLabels.isEmpty()) {
                    // Without both lists, buildFilterData's get(0) calls would fail, so the click
                    // is ignored until the home data has arrived.
                    break;
                }
                showFilterPopup();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

}
