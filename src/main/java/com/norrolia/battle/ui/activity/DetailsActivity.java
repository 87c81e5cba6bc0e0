/*
 * Shows one product detail screen. It takes a product id from the launching intent and a stored
 * token, posts them to a detail endpoint, and fills text, labels, a dial progress animation, an
 * auth-item list and two bottom-sheet pickers from the parsed response. Choosing an amount or a
 * term in a picker maps the shown name back to a server value and posts a second request, whose
 * result fills three money fields. Clicks go through one ButterKnife handler that checks whether
 * the detail or money response has arrived, since detailData, moneyData, detailList and both
 * picker dialogs stay null until then. The submit button moves on only when every auth item
 * reports code 1003 and the agreement toggle is selected.
 */
package com.norrolia.battle.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.DetailsBean;
import com.norrolia.battle.bean.DetailsMoneyBean;
import com.norrolia.battle.customview.DialProgress;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.adapter.AuthAdapter;
import com.norrolia.battle.ui.adapter.DetailsDialogAdapter;
import com.norrolia.battle.ui.adapter.StringListAdapter;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity holds all state from the latest successful responses in fields, so later clicks and
 * picker choices read whatever the most recent detail or money response left there.
 */
public class DetailsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.fl_label)
    FlexboxLayout flLabel;
    @BindView(R.id.progrss)
    DialProgress progrss;
    @BindView(R.id.tv_similarity)
    TextView tvSimilarity;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.id_iv_select3)
    ImageView idIvSelect3;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_details_money)
    TextView tvDetailsMoney;
    @BindView(R.id.tv_details_time)
    TextView tvDetailsTime;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_other_money)
    TextView tvOtherMoney;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Read from the intent extra "id". It is sent to the detail endpoint, and picker choices also
     * send it as the id of the money request, while the first money request after a load sends
     * dataId instead.
     */
    private String productId;
    /**
     * Created in initRecyclerView with no data; each successful detail response with a non-empty
     * auth list replaces its contents.
     */
    private AuthAdapter detailsAdapter;
    private ValueAnimator progressAnimator;
    private List<DetailsBean.DataBean.DetailBean> detailList;
    private BottomSheetDialog timeDialog;
    private BottomSheetDialog moneyDialog;
    private StringListAdapter timeAdapter;
    private StringListAdapter moneyAdapter;
    /**
     * Stays null until the first detail response with status 200; the agreement, company, submit
     * and call actions all return early while it is null.
     */
    private DetailsBean.DataBean detailData;
    /**
     * Maps each money section's display name to its money value. It is rebuilt on every successful
     * detail load, and if two sections share a name the later value wins in the map while both
     * names still appear in the picker.
     */
    private Map<String, String> moneyMap;
    /**
     * Maps each cycle section's display name to its cycle value, built and rebuilt in the same way
     * as moneyMap.
     */
    private Map<String, String> cycleMap;
    /**
     * Set only by a money response with status 200; the question-mark dialog shows its message and
     * does nothing while it is null.
     */
    private DetailsMoneyBean.DataBean moneyData;
    /**
     * Server value for the shown amount, looked up in moneyMap by the text in tvDetailsMoney; it
     * is null if that text has no entry.
     */
    private String selectedMoney;
    private String selectedCycle;
    /**
     * Id taken from the detail response; it is passed to the similarity screen and to the first
     * money request after each load.
     */
    private String dataId;
    /**
     * Read once from shared preferences. Every request sends it to ApiClient, and the detail
     * request also puts it in the body.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Binding has to come before any step below that touches a bound view.
        ButterKnife.bind(this);
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarLightMode(this);
        // Sets productId and token and then starts the detail request, so both fields are filled
        // before the request body is built.
        initIntentData();
        initRecyclerView();
        // Registers listeners on detailsAdapter, so it has to run after initRecyclerView creates
        // the adapter or it would throw a NullPointerException.
        setListeners();
        // Flips the toggle once from the state the layout gives it. The submit check reads this
        // selected flag as agreement to the terms.
        idIvSelect3.setSelected(!idIvSelect3.isSelected());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListeners() {
        // A pull gesture posts the detail request again; its onFinish callback stops the spinner.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestProductDetails();
            }
        });
        detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which each successful load
                // replaces through setNewData.
                DetailsBean.DataBean.AuthBean authBean = detailsAdapter.getData().get(position);
                String itemName = "";
                // The numeric id is turned into a string and compared with "1" to "9"; any other
                // id returns without opening a screen.
                String id = String.valueOf(authBean.getId());
                Intent intent = new Intent();
                if ("1".equals(id)) {
                    // Each branch refuses to open its screen when the item's status code is 1003,
                    // the same code the submit button counts as passed. For example, an item with
                    // id "3" and code 1003 only shows a toast, and with any other code it opens
                    // BankActivity.
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, IdCardsActivity.class);
                    itemName = "身份认证";
                } else if ("2".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, ContactActivity.class);
                    itemName = "联系人认证";
                } else if ("3".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, BankActivity.class);
                    itemName = "银行卡认证";
                } else if ("4".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, OperatorActivity.class);
                    itemName = "运营商认证";
                } else if ("5".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, BasicActivity.class);
                    itemName = "基本信息认证";
                } else if ("6".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, WorkActivity.class);
                    itemName = "工作信息认证";
                } else if ("7".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, CreditActivity.class);
                    itemName = "信用信息认证";
                } else if ("8".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, PropertyActivity.class);
                    itemName = "资产信息认证";
                } else if ("9".equals(id)) {
                    if (authBean.getAuth_status().getCode() == 1003) {
                        showToast("请勿重复认证");
                        return;
                    }
                    intent.setClass(DetailsActivity.this, SocialActivity.class);
                    itemName = "社交信息认证";
                } else {
                    return;
                }
                // The name extra carries the title chosen in the matching branch.
                intent.putExtra("name", itemName);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts id, money and cycle, and on status 200 stores the data and writes three amounts. An
     * error or a non-200 status leaves the earlier amounts on screen with no message, and null
     * arguments are put into the map as they are.
     */
    private void requestProductMoney(String id, String money, String cycle) {
        Map<String, String> params = new HashMap();
        params.put("id", id);
        params.put("money", money);
        params.put("cycle", cycle);
        ApiClient.postRequest("https://api.lender.example/v3/index/productmoney", params, token, new ApiCallback() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject result) {
                Gson gson = new Gson();
                // The JSONObject is turned back into a string so Gson can map it onto the bean
                // class.
                String res = String.valueOf(result);
                DetailsMoneyBean bean = gson.fromJson(res, DetailsMoneyBean.class);
                int status = bean.getCode();
                if (status == 200) {
                    moneyData = bean.getData();
                    // Prefixing an empty string turns the value into text, so setText never gets a
                    // bare number that Android would read as a resource id.
                    tvMonthMoney.setText("" + moneyData.getMonth_money());
                    tvAccountMoney.setText("" + moneyData.getDaozhang());
                    tvOtherMoney.setText("" + moneyData.getMoney());
                }
            }
        });
    }

    private void initIntentData() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("id");
        // The token has to be read before requestProductDetails, because that call sends it.
        token = SpUtils.getString("token");
        requestProductDetails();
    }

    /**
     * Fills the whole screen from one detail response. On error it shows the server message, and
     * onFinish stops the pull-to-refresh spinner.
     */
    private void requestProductDetails() {
        Map<String, String> params = new HashMap();
        params.put("id", productId);
        params.put("token", token);
        ApiClient.postRequest("https://api.lender.example/v3/index/productdetail", params, token, new ApiCallback() {

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                // Stops the spinner that a pull gesture started.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(int code, JSONObject result) {
                Gson gson = new Gson();
                String res = String.valueOf(result);
                DetailsBean bean = gson.fromJson(res, DetailsBean.class);
                int status = bean.getCode();
                // Only status 200 changes anything; any other code leaves the screen and fields as
                // they were.
                if (status == 200) {
                    detailData = bean.getData();
                    dataId = detailData.getId();
                    List<DetailsBean.DataBean.MoneySectionAndBean> moneySectionAnd = detailData.getMoney_section_and();
                    List<DetailsBean.DataBean.CycleSectionAndBean> cycleSectionAnd = detailData.getCycle_section_and();
                    List<String> cycleNames = new ArrayList<String>();
                    List<String> moneyNames = new ArrayList<String>();
                    // New maps are made on each load so entries from an earlier response can't
                    // linger.
                    moneyMap = new HashMap<>();
                    cycleMap = new HashMap<>();
                    for (int i = 0; i < moneySectionAnd.size(); i++) {
                        moneyMap.put(moneySectionAnd.get(i).getName(), moneySectionAnd.get(i).getMoney());
                        moneyNames.add(moneySectionAnd.get(i).getName());
                    }
                    for (int i = 0; i < cycleSectionAnd.size(); i++) {
                        cycleMap.put(cycleSectionAnd.get(i).getName(), cycleSectionAnd.get(i).getCycle());
                        cycleNames.add(cycleSectionAnd.get(i).getName());
                    }
                    tvName.setText(detailData.getPname());
                    tvHint.setText(detailData.getTips());
                    // The first money and cycle sections become the defaults, so both lists must
                    // be non-empty; an empty list throws IndexOutOfBoundsException here.
                    tvDetailsMoney.setText(moneySectionAnd.get(0).getName());
                    tvDetailsTime.setText(cycleSectionAnd.get(0).getName());
                    tvIntroduction.setText(detailData.getProduct_introduction());
                    // The second company name is used when the first is empty or null.
                    if (TextUtils.isEmpty(detailData.getCompany_name())) {
                        tvCompany.setText(detailData.getCompany_second_name() + "");
                    } else {
                        tvCompany.setText(detailData.getCompany_name());
                    }
                    // The defaults are turned back into server values through the maps. If the
                    // first money section were named "1000 yuan" with money "1000", selectedMoney
                    // would become "1000".
                    selectedCycle = cycleMap.get(tvDetailsTime.getText().toString());
                    selectedMoney = moneyMap.get(tvDetailsMoney.getText().toString());
                    List<DetailsBean.DataBean.LabelsBean> labels = detailData.getLabels();
                    // Old label views are removed first so a refresh doesn't add the same labels
                    // twice. An empty label list hides the container.
                    flLabel.removeAllViews();
                    if (labels.isEmpty()) {
                        flLabel.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < labels.size(); i++) {
                            DetailsBean.DataBean.LabelsBean labelsBean = labels.get(i);
                            flLabel.addView(createLabelView(labelsBean));
                        }
                    }
                    // The value is parsed as a float and becomes the end of the animation. An
                    // empty or null value gives a 0 to 0 run, and text that is not a number throws
                    // NumberFormatException.
                    if (TextUtils.isEmpty(detailData.getSelled())) {
                        progressAnimator = ValueAnimator.ofFloat(0, 0);
                    } else {
                        progressAnimator = ValueAnimator.ofFloat(0, Float.parseFloat(detailData.getSelled()));
                    }
                    // Runs for 4 seconds at a steady rate. Each frame cuts the value down to an
                    // int for the dial, so a value of "85.6" ends with the dial at 85.
                    progressAnimator.setDuration(4000);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float progress = (Float) animation.getAnimatedValue();
                            progrss.setmCurrent((int) progress);
                        }
                    });
                    progressAnimator.start();
                    List<DetailsBean.DataBean.AuthBean> auth = detailData.getAuth();
                    // An empty auth list keeps whatever the adapter already showed.
                    if (!auth.isEmpty()) {
                        detailsAdapter.setNewData(auth);
                    }
                    detailList = detailData.getDetail();
                    // Builds new picker dialogs on each load, replacing the old ones, so the
                    // pickers always list the latest section names.
                    showPickerDialogs(cycleNames, moneyNames);
                    // The first money request uses dataId from the response and the two default
                    // values chosen above.
                    requestProductMoney(dataId, selectedMoney, selectedCycle);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Turns off the list's own nested scrolling.
        rvDetails.setNestedScrollingEnabled(false);
        rvDetails.addItemDecoration(new SpaceItemDecoration(3));
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and stays empty until a detail response brings auth
        // items.
        detailsAdapter = new AuthAdapter(R.layout.item_details, null);
        rvDetails.setAdapter(detailsAdapter);
    }

    /**
     * Builds one label chip in code. Padding and margins are plain pixel values, so their size on
     * screen depends on display density.
     */
    private View createLabelView(DetailsBean.DataBean.LabelsBean label) {
        // The chip is built with the application context rather than the activity.
        TextView tvFlowLabel = new TextView(App.getAppContext());
        tvFlowLabel.setGravity(Gravity.CENTER);
        tvFlowLabel.setText(label.getName());
        tvFlowLabel.setTextSize(12);
        tvFlowLabel.setBackground(getResources().getDrawable(R.drawable.details_label));
        tvFlowLabel.setTextColor(getResources().getColor(R.color.color_white));
        tvFlowLabel.setPadding(30, 0, 30, 0);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);
        tvFlowLabel.setLayoutParams(layoutParams);
        return tvFlowLabel;
    }

    /**
     * Inflates the same sheet layout twice, once for terms and once for amounts, with adapters
     * over the name lists. setPickerListeners has to come last because it registers on the
     * adapters made here.
     */
    private void showPickerDialogs(List<String> cycleNames, List<String> moneyNames) {
        timeDialog = new BottomSheetDialog(this);
        View pickViewTime = getLayoutInflater().inflate(R.layout.sheetdialog_item, null);
        RecyclerView rvTime = pickViewTime.findViewById(R.id.tvRecycler);
        TextView tvTime = pickViewTime.findViewById(R.id.title);
        tvTime.setText("借款期限");
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new StringListAdapter(cycleNames);
        rvTime.setAdapter(timeAdapter);
        timeDialog.setContentView(pickViewTime);

        moneyDialog = new BottomSheetDialog(this);
        View pickViewMoney = getLayoutInflater().inflate(R.layout.sheetdialog_item, null);
        RecyclerView rvMoney = pickViewMoney.findViewById(R.id.tvRecycler);
        TextView tvMoney = pickViewMoney.findViewById(R.id.title);
        tvMoney.setText("借款金额");
        rvMoney.setLayoutManager(new LinearLayoutManager(this));
        moneyAdapter = new StringListAdapter(moneyNames);
        rvMoney.setAdapter(moneyAdapter);
        moneyDialog.setContentView(pickViewMoney);
        setPickerListeners();
    }

    @OnClick({R.id.details_back, R.id.id_iv_select3, R.id.ll_details_money, R.id.ll_details_time,
            R.id.iv_question, R.id.tv_agreement, R.id.ll_introduction, R.id.ll_similarity,
            R.id.tv_company, R.id.ll_kefu, R.id.tv_btn, R.id.tv_feedback})
    public void onViewClicked(View view) {
        // A new dialog and intent are made on every click, and each case fills and uses them or
        // ignores them; close buttons dismiss this same dialog.
        final Dialog dialog = new Dialog(DetailsActivity.this, R.style.Dialog_Msg);
        Window dialogWindow = dialog.getWindow();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.details_back:
                finish();
                break;
            case R.id.id_iv_select3:
                idIvSelect3.setSelected(!idIvSelect3.isSelected());
                break;
            case R.id.ll_details_money:
                // Both picker dialogs stay null until a detail load succeeds, so a tap before that
                // does nothing.
                if (moneyDialog == null) {
                    break;
                }
                moneyDialog.show();
                break;
            case R.id.ll_details_time:
                if (timeDialog == null) {
                    break;
                }
                timeDialog.show();
                break;
            case R.id.iv_question:
                // The message comes from the money response, so the dialog opens only after one
                // has succeeded.
                if (moneyData == null) {
                    break;
                }
                View viewDialog = View.inflate(DetailsActivity.this, R.layout.item_details_moneydialog, null);
                dialog.setContentView(viewDialog);
                final TextView tvText = viewDialog.findViewById(R.id.tv_text);
                final TextView tvBtn = viewDialog.findViewById(R.id.tv_btn);
                tvText.setText(moneyData.getMessage());
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The help dialog is centred at full width, while the other dialogs here are
                // placed at the bottom.
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                break;
            case R.id.tv_agreement:
                if (detailData == null) {
                    break;
                }
                intent.setClass(DetailsActivity.this, WebviewActivity.class);
                intent.putExtra("url", detailData.getAgreement());
                intent.putExtra("name", "机构借款协议");
                startActivity(intent);
                break;
            case R.id.ll_introduction:
                // The detail list comes from the detail response, so nothing opens before a load
                // succeeds.
                if (detailList == null) {
                    break;
                }
                View viewIntroduction = View.inflate(DetailsActivity.this, R.layout.item_introduction_dialog, null);
                dialog.setContentView(viewIntroduction);
                ImageView ivClose = viewIntroduction.findViewById(R.id.iv_close);
                RecyclerView rvDialog = viewIntroduction.findViewById(R.id.rv_dialog);
                rvDialog.addItemDecoration(new SpaceItemDecoration(3));
                rvDialog.setLayoutManager(new LinearLayoutManager(this));
                DetailsDialogAdapter detailsDialogAdapter = new DetailsDialogAdapter(this, detailList);
                rvDialog.setAdapter(detailsDialogAdapter);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                break;
            // This case has no guard, so before a load dataId is null and the extra is sent as
            // null.
            case R.id.ll_similarity:
                intent.setClass(DetailsActivity.this, SimilarityActivity.class);
                intent.putExtra("id", dataId);
                intent.putExtra("name", tvSimilarity.getText().toString());
                intent.putExtra("token", token);
                startActivity(intent);
                break;
            case R.id.tv_company:
                if (detailData == null) {
                    break;
                }
                View viewCompany = View.inflate(DetailsActivity.this, R.layout.item_company_dialog, null);
                dialog.setContentView(viewCompany);
                ImageView imageClose = viewCompany.findViewById(R.id.iv_close);
                TextView tvContent = viewCompany.findViewById(R.id.tv_content);
                tvContent.setText(detailData.getCompany_introduction());
                imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                break;
            case R.id.ll_kefu:
                callCompany();
                break;
            case R.id.tv_feedback:
                // Offers a choice between calling the company and opening the feedback screen;
                // each choice also dismisses the dialog.
                View viewFeedback = View.inflate(DetailsActivity.this, R.layout.item_kefu, null);
                dialog.setContentView(viewFeedback);
                ImageView imgClose = viewFeedback.findViewById(R.id.iv_close);
                LinearLayout llCallPhone = viewFeedback.findViewById(R.id.ll_callphone);
                LinearLayout llFeedback = viewFeedback.findViewById(R.id.ll_feedback);
                llCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callCompany();
                        dialog.dismiss();
                    }
                });
                llFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent.setClass(DetailsActivity.this, FeedBackActivity.class);
                        intent.putExtra("name", "问题反馈");
                        openActivity(FeedBackActivity.class);
                        dialog.dismiss();
                    }
                });
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                break;
            case R.id.tv_btn:
                if (detailData == null) {
                    break;
                }
                List<DetailsBean.DataBean.AuthBean> auth = detailData.getAuth();
                boolean passed = true;
                // The default message is replaced on every path below before it is shown.
                String msg = "请先进行认证";
                // Passing requires every item's auth status code to equal 1003, and the first
                // other value stops the loop. An empty list leaves passed true, so a product with
                // no auth items goes straight to the agreement check.
                for (int i = 0; i < auth.size(); i++) {
                    if (auth.get(i).getAuth_status().getCode() != 1003) {
                        passed = false;
                        break;
                    } else {
                        passed = true;
                    }
                }
                // The auth check comes first and the agreement toggle second, so an unselected
                // toggle only gets its own message once every item has passed.
                if (passed) {
                    if (idIvSelect3.isSelected()) {
                        // Passes the current money and cycle values, which are null if their shown
                        // names were never found in the maps.
                        intent.setClass(DetailsActivity.this, LoaddingActivity.class);
                        intent.putExtra("id", detailData.getId());
                        intent.putExtra("name", "申请结果");
                        intent.putExtra("money", selectedMoney);
                        intent.putExtra("time", selectedCycle);
                        startActivity(intent);
                        break;
                    } else {
                        msg = "请阅读并同意借款协议";
                    }
                } else {
                    msg = "请先进行认证";
                }
                // Only reached when the screen did not move on, because the success path breaks
                // out before this line.
                showToast(msg);
                break;
        }
    }

    /**
     * Each pick closes its sheet, shows the chosen name, then reads both selections back from both
     * shown texts, so the choice that did not change keeps its value, and then asks for new
     * amounts.
     */
    private void setPickerListeners() {
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                timeDialog.dismiss();
                tvDetailsTime.setText(timeAdapter.getData().get(position));
                // The lookup goes by the shown name; a name with no entry in the map gives null,
                // which is then sent in the request.
                selectedCycle = cycleMap.get(tvDetailsTime.getText().toString());
                selectedMoney = moneyMap.get(tvDetailsMoney.getText().toString());
                // Picker choices send productId as the id, not the dataId used by the load-time
                // request.
                requestProductMoney(productId, selectedMoney, selectedCycle);
            }
        });
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                moneyDialog.dismiss();
                tvDetailsMoney.setText(moneyAdapter.getData().get(position));
                selectedCycle = cycleMap.get(tvDetailsTime.getText().toString());
                selectedMoney = moneyMap.get(tvDetailsMoney.getText().toString());
                requestProductMoney(productId, selectedMoney, selectedCycle);
            }
        });
    }

    /**
     * Asks for READ_PHONE_STATE at run time through AndPermission. If granted, it opens the dialer
     * with the company phone number; if refused, it shows the rationale dialog. It returns at once
     * before a load, since the number comes from detailData.
     */
    private void callCompany() {
        if (detailData == null) {
            return;
        }
        AndPermission.with(DetailsActivity.this)
                .runtime()
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String companyPhone = detailData.getCompany_phone();
                        // ACTION_DIAL only fills in the number in the dialer and does not place
                        // the call.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + companyPhone));
                        // Starts the dialer in a new task.
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phoneIntent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showPermissionDialog(DetailsActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * Shows a dialog that can't be cancelled, listing the refused permissions under the rationale
     * text. The positive button calls callCompany again and so asks for the permission again, and
     * the negative button closes this activity.
     */
    public void showPermissionDialog(final Context context, List<String> permissions) {
        // AndPermission turns the permission strings into readable names for the message.
        final List<String> permissionNames = com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions);
        String message = getString(R.string.message_permission_rationale) + "\n" + permissionNames;
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callCompany();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
