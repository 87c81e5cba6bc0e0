/*
 * Runs the membership purchase screen: three priced plan cards, a product list, a bottom pay
 * dialog, and status polling after payment. onCreate binds the views, highlights plan 1 and
 * requests the plans and products, while onResume requests the bank cards; each response fills its
 * own fields. The buy button opens the pay dialog, and onClick, requestPay and checkVipStatus
 * switch its four panels (amount, progress, success, failed) through shared fields. A payment the
 * server accepts starts up to ten status checks, which end in the failed panel or in opening
 * VipActivity and finishing.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.BuyVipDataBean;
import com.norrolia.battle.bean.GetVipBean;
import com.norrolia.battle.bean.MyBankBean;
import com.norrolia.battle.bean.VipListBean;
import com.norrolia.battle.customview.ProtocolDialog;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.net.PageNavigator;
import com.norrolia.battle.ui.adapter.PayBankAdapter;
import com.norrolia.battle.ui.adapter.VipListAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.norrolia.battle.util.StatusBarHelper;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVIPActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_vip_agreement)
    TextView tvVipAgreement;
    @BindView(R.id.ll_money_three)
    LinearLayout llMoneyThree;
    @BindView(R.id.tv_one_symbol)
    TextView tvOneSymbol;
    @BindView(R.id.tv_money_one)
    TextView tvMoneyOne;
    @BindView(R.id.tv_summoney_one)
    TextView tvSummoneyOne;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_two_symbol)
    TextView tvTwoSymbol;
    @BindView(R.id.tv_money_two)
    TextView tvMoneyTwo;
    @BindView(R.id.tv_summoney_two)
    TextView tvSummoneyTwo;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.ll_money_two)
    LinearLayout llMoneyTwo;
    @BindView(R.id.tv_three_symbol)
    TextView tvThreeSymbol;
    @BindView(R.id.tv_money_three)
    TextView tvMoneyThree;
    @BindView(R.id.tv_summoney_three)
    TextView tvSummoneyThree;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.ll_money_one)
    LinearLayout llMoneyOne;
    @BindView(R.id.rv_vip_botoom)
    RecyclerView rvVipBotoom;
    /**
     * Plan data is stored crosswise to the card names: optionOne (key _1) fills the ll_money_three
     * card chosen as plan 1, optionTwo fills ll_money_two as plan 2, and optionThree fills
     * ll_money_one as plan 3.
     */
    private BuyVipDataBean.DataBean._1Bean optionOne;
    private BuyVipDataBean.DataBean._2Bean optionTwo;
    private BuyVipDataBean.DataBean._3Bean optionThree;
    private VipListAdapter vipAdapter;
    /**
     * Read once in initData; the value "0" blocks opening a product from the list.
     */
    private String vipFlag;
    private VipListBean.DataBean selectedVip;
    /**
     * Holds 1, 2 or 3; onViewClicked sets it from the tapped card, and requestPay sends it as the
     * subject.
     */
    private int selectedPlan = 1; // 当前被选中的值
    private String token;
    /**
     * A new Dialog replaces this one each time showPayDialog runs, and the panel fields below are
     * reassigned to that newest dialog's views.
     */
    private Dialog payDialog;
    private LinearLayout llPayMoney;
    private LinearLayout llPayProgress;
    private LinearLayout llPaySuccess;
    private LinearLayout llPayFailed;
    private TextView tvPayMoney;
    /**
     * Null until the first successful bank-card response; each later successful load replaces it
     * with a new adapter.
     */
    private PayBankAdapter bankAdapter;
    private List<MyBankBean.DataBean> bankCards;
    /**
     * Set when tv_pay passes its checks; tv_anew_pay reuses it to pay again with the same card.
     */
    private int selectedBank;
    /**
     * Assigned only when the pay request returns code 200; checkVipStatus disposes it on an error,
     * a failed status or success.
     */
    private Disposable pollDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding must come before initData, because selectPlan there touches the bound card
        // views.
        ButterKnife.bind(this);
        StatusBarHelper.setTranslucentStatus(this);
        initData();
        initVipList();
        // Runs after initVipList, because it attaches a listener to vipAdapter, which initVipList
        // creates.
        setupVipItemClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the card list, and reloads it when BankActivity returns.
        loadBankCards();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        vipFlag = SpUtils.getString("vip");
        token = SpUtils.getString("token");
        // Paints plan 1 as selected before any price data arrives, matching the field's initial
        // value.
        selectPlan(selectedPlan);
        // 上报会员专属页面访问
        ApiClient.uploadCategory(token, 100, "会员专属");
    }

    /**
     * 刷新当前被选择的卡包中的UI
     * @param current 被选中的卡包子项
     */
    private void selectPlan(int current) {
        // Each branch sets the chosen card's background to buyvip_select and its time, total,
        // monthly and symbol text to color_black, and sets the other two cards to buyvip_unselect
        // and pay_text; for example plan 2 highlights only ll_money_two. A value outside 1–3
        // changes nothing.
        if (current == 1) {
            llMoneyThree.setBackgroundResource(R.drawable.buyvip_select);
            llMoneyOne.setBackgroundResource(R.drawable.buyvip_unselect);
            llMoneyTwo.setBackgroundResource(R.drawable.buyvip_unselect);
            tvTimeThree.setTextColor(getResources().getColor(R.color.color_black));
            tvSummoneyThree.setTextColor(getResources().getColor(R.color.color_black));
            tvMoneyThree.setTextColor(getResources().getColor(R.color.color_black));
            tvThreeSymbol.setTextColor(getResources().getColor(R.color.color_black));
            tvTimeTwo.setTextColor(getResources().getColor(R.color.pay_text));
            tvSummoneyTwo.setTextColor(getResources().getColor(R.color.pay_text));
            tvMoneyTwo.setTextColor(getResources().getColor(R.color.pay_text));
            tvTwoSymbol.setTextColor(getResources().getColor(R.color.pay_text));
            tvTimeOne.setTextColor(getResources().getColor(R.color.pay_text));
            tvSummoneyOne.setTextColor(getResources().getColor(R.color.pay_text));
            tvMoneyOne.setTextColor(getResources().getColor(R.color.pay_text));
            tvOneSymbol.setTextColor(getResources().getColor(R.color.pay_text));
        } else if (current == 2) {
            llMoneyThree.setBackgroundResource(R.drawable.buyvip_unselect);
            llMoneyTwo.setBackgroundResource(R.drawable.buyvip_select);
            llMoneyOne.setBackgroundResource(R.drawable.buyvip_unselect);
            tvTimeThree.setTextColor(getResources().getColor(R.color.pay_text));
            tvSummoneyThree.setTextColor(getResources().getColor(R.color.pay_text));
            tvMoneyThree.setTextColor(getResources().getColor(R.color.pay_text));
            tvThreeSymbol.setTextColor(getResources().getColor(R.color.pay_text));
            tvTimeTwo.setTextColor(getResources().getColor(R.color.color_black));
            tvSummoneyTwo.setTextColor(getResources().getColor(R.color.color_black));
            tvMoneyTwo.setTextColor(getResources().getColor(R.color.color_black));
            tvTwoSymbol.setTextColor(getResources().getColor(R.color.color_black));
            tvTimeOne.setTextColor(getResources().getColor(R.color.pay_text));
            tvSummoneyOne.setTextColor(getResources().getColor(R.color.pay_text));
            tvMoneyOne.setTextColor(getResources().getColor(R.color.pay_text));
            tvOneSymbol.setTextColor(getResources().getColor(R.color.pay_text));
        } else if (current == 3) {
            llMoneyThree.setBackgroundResource(R.drawable.buyvip_unselect);
            llMoneyTwo.setBackgroundResource(R.drawable.buyvip_unselect);
            llMoneyOne.setBackgroundResource(R.drawable.buyvip_select);
            tvTimeThree.setTextColor(getResources().getColor(R.color.pay_text));
            tvSummoneyThree.setTextColor(getResources().getColor(R.color.pay_text));
            tvMoneyThree.setTextColor(getResources().getColor(R.color.pay_text));
            tvThreeSymbol.setTextColor(getResources().getColor(R.color.pay_text));
            tvTimeTwo.setTextColor(getResources().getColor(R.color.pay_text));
            tvSummoneyTwo.setTextColor(getResources().getColor(R.color.pay_text));
            tvMoneyTwo.setTextColor(getResources().getColor(R.color.pay_text));
            tvTwoSymbol.setTextColor(getResources().getColor(R.color.pay_text));
            tvTimeOne.setTextColor(getResources().getColor(R.color.color_black));
            tvSummoneyOne.setTextColor(getResources().getColor(R.color.color_black));
            tvMoneyOne.setTextColor(getResources().getColor(R.color.color_black));
            tvOneSymbol.setTextColor(getResources().getColor(R.color.color_black));
        }
    }

    /**
     * 显示支付弹框
     *
     * @param summoney 支付金额
     */
    private void showPayDialog(String summoney) {
        // Each call builds a fresh dialog and inflated layout, so the views found below belong to
        // this instance only.
        payDialog = new Dialog(this, R.style.Dialog_Msg);
        Window window = payDialog.getWindow();
        View view = View.inflate(this, R.layout.item_pay_dialog, null);
        payDialog.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // tvPayMoney and the four panel layouts are kept in fields, so the click handler and
        // network callbacks can switch panels after this method returns.
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        RecyclerView rvBank = view.findViewById(R.id.rv_bank);
        LinearLayout llAddBank = view.findViewById(R.id.ll_add_bank);
        llPayMoney = view.findViewById(R.id.ll_pay_money);
        llPayProgress = view.findViewById(R.id.ll_progress);
        llPaySuccess = view.findViewById(R.id.ll_pay_success);
        llPayFailed = view.findViewById(R.id.ll_pay_failed);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvAnewPay = view.findViewById(R.id.tv_anew_pay);
        // summoney is the text already shown in the selected card's total view, copied as is.
        tvPayMoney.setText(summoney);
        rvBank.setNestedScrollingEnabled(false);
        rvBank.addItemDecoration(new SpaceItemDecoration(1));
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        // bankAdapter is created only when the bank-card request in loadBankCards succeeds, so this
        // dialog depends on that response having arrived.
        rvBank.setAdapter(bankAdapter);
        bankAdapter.setItemClickListener(new PayBankAdapter.PayBankItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped position, reads it back and rebinds that row and its
                // neighbours; for index 0 it rebinds rows 0 and 1, and for index 3 it rebinds rows
                // 3, 4 and 2.
                bankAdapter.setSelectedPosition(position);
                int index = bankAdapter.getSelectedPosition();
                bankAdapter.notifyItemChanged(index);
                bankAdapter.notifyItemChanged(index + 1);
                if (index >= 1) {
                    bankAdapter.notifyItemChanged(index - 1);
                }
            }
        });
        // These three views go to this activity's onClick, where tv_pay and tv_anew_pay start the
        // payment.
        llAddBank.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvAnewPay.setOnClickListener(this);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        // Places the dialog as a full-width sheet at the bottom of the screen, with its height
        // taken from its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        payDialog.show();
    }


    /**
     * vip会员列表
     */
    private void initVipList() {
        rvVipBotoom.setNestedScrollingEnabled(false);
        rvVipBotoom.addItemDecoration(new SpaceItemDecoration(3));
        rvVipBotoom.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the product response in loadData fills it through
        // setNewData.
        vipAdapter = new VipListAdapter(R.layout.item_borrowmoney, null);
        rvVipBotoom.setAdapter(vipAdapter);
        // Called only after vipAdapter exists, because the product response writes into it.
        loadData();
    }

    /**
     * 支付
     *
     * @param bankId 银行卡id
     */
    private void requestPay(String bankId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The subject is the plan number (1, 2 or 3), not the amount shown in the dialog.
        params.put("subject", String.valueOf(selectedPlan));
        params.put("id", bankId);
        ApiClient.postRequest("https://api.vipservice.example/v3/pay/vip", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int resultCode, String msg) {
                // An error only shows a toast, so the dialog stays on the progress panel that
                // onClick showed.
                showToast(msg);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    // Only code 200 starts polling. Any other code shows the server's message
                    // and the failed panel.
                    if (code == 200) {
                        // intervalRange(0, 10, 0, 20, SECONDS) emits ten ticks with no initial
                        // delay and 20 seconds between them, so status is checked at 0, 20 and so
                        // on up to 180 seconds. A tick whose response has a code other than 200
                        // changes nothing, and after the tenth tick the sequence completes.
                        pollDisposable = Flowable.intervalRange(0, 10, 0, 20, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                checkVipStatus();
                            }
                        });
                    } else {
                        showToast(response.getString("error_message"));
                        // Swaps the progress panel for the failed panel, whose retry view leads
                        // back to requestPay through onClick.
                        llPayProgress.setVisibility(View.GONE);
                        llPayFailed.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // A response without a readable code leaves the dialog on the progress panel
                    // with no message.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupVipItemClick() {
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field so the protocol dialog's confirm listener can read the same
                // product later.
                selectedVip = (VipListBean.DataBean) vipAdapter.getData().get(position);
                final List<VipListBean.DataBean.ProtocolBean> protocols = selectedVip.getProtocol();
                // Only the exact string "0" blocks; null or any other stored value lets the
                // product open.
                if ("0".equals(vipFlag)) {
                    showToast("请购买VIP");
                } else {
                    if (protocols == null || protocols.isEmpty()) {
                        // With no protocols, the product is reported and opened at once, with no
                        // dialog.
                        ApiClient.uploadProduct(token, selectedVip.getId(), 100, selectedVip.getPname());
                        PageNavigator.navigate(String.valueOf(selectedVip.getProduct_type()), selectedVip.getId(), token, selectedVip.getProduct_url(), selectedVip.getPname());
                    } else {
                        // Only a non-empty protocol list gets here, and its first URL is always
                        // passed to the dialog. Names and link handlers are set only
                        // for one or two entries; with more, only the first URL is used.
                        final ProtocolDialog dialog = new ProtocolDialog(BuyVIPActivity.this);
                        int size = protocols.size();
                        dialog.setProtocolUrl(protocols.get(0).getUrl());
                        // With one protocol, only the first name and its click listener are set;
                        // the listener opens that protocol's URL in WebviewActivity.
                        if (size == 1) {
                            dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent1 = new Intent(BuyVIPActivity.this, WebviewActivity.class);
                                    intent1.putExtra("name", protocols.get(0).getName());
                                    intent1.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent1);
                                }
                            });
                        } else if (size == 2) {
                            dialog.setFirstProtocolName("《" + protocols.get(0).getName() + "》");
                            dialog.setSecondProtocolName("《" + protocols.get(1).getName() + "》");
                            dialog.setOnProtocolClickListener(new ProtocolDialog.ProtocolClickListener() {
                                @Override
                                public void onProtocolClick() {
                                    Intent intent1 = new Intent(BuyVIPActivity.this, WebviewActivity.class);
                                    intent1.putExtra("name", protocols.get(0).getName());
                                    intent1.putExtra("url", protocols.get(0).getUrl());
                                    startActivity(intent1);
                                }
                            });
                            dialog.setOnSecondProtocolClickListener(new ProtocolDialog.OnSecondProtocolClickListener() {
                                @Override
                                public void onSecondProtocolClick() {
                                    Intent intent1 = new Intent(BuyVIPActivity.this, WebviewActivity.class);
                                    intent1.putExtra("name", protocols.get(1).getName());
                                    intent1.putExtra("url", protocols.get(1).getUrl());
                                    startActivity(intent1);
                                }
                            });
                        }
                        // Confirming does the same report and navigation as the path with no
                        // protocols, then closes the dialog.
                        dialog.setConfirmButton("确定", new ProtocolDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ApiClient.uploadProduct(token, selectedVip.getId(), 100, selectedVip.getPname());
                                PageNavigator.navigate(String.valueOf(selectedVip.getProduct_type()), selectedVip.getId(), token, selectedVip.getProduct_url(), selectedVip.getPname());
                                dialog.dismiss();
                            }
                        });
                        // Touching outside closes the dialog without reporting or opening the
                        // product.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The two requests below and loadBankCards run independently and may return in any order.
        // Each one fills only its own part of the screen.
        ApiClient.getRequest("https://api.vipservice.example/v3/pay_subject/vip", new HashMap<>(), token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            // Errors from the plan request are ignored, so the cards keep whatever text the layout
            // gives them.
            @Override
            public void onError(int resultCode, String msg) {

            }

            @Override
            public void onSuccess(int resultCode, JSONObject response) {
                // The JSON object is turned back into a string so Gson can map it onto
                // BuyVipDataBean.
                BuyVipDataBean buyVipDataBean = new Gson().fromJson(String.valueOf(response), BuyVipDataBean.class);
                int code = buyVipDataBean.getCode();
                // For any code other than 200 the option fields stay null and the cards are not
                // filled.
                if (code == 200) {
                    BuyVipDataBean.DataBean data = buyVipDataBean.getData();
                    optionOne = data.get_$1();
                    tvTimeThree.setText(optionOne.getSubject());
                    tvSummoneyThree.setText("" + optionOne.getAmount());
                    // Monthly price: days / 30 is integer division done before the Float
                    // conversion, then amount is divided by that count and rounded half-up to one
                    // decimal. For days 90 and amount 60 this gives 3 months and "20.0元/月"; for
                    // days 100 and amount 100 it gives 3 months and "33.3元/月".
                    int days = optionOne.getDays();
                    Float aFloat = Float.valueOf((days / 30));
                    BigDecimal bigDecimal = new BigDecimal(Float.valueOf(optionOne.getAmount()) / aFloat);
                    tvMoneyThree.setText(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/月");

                    // The _2 entry fills the middle card, selected as plan 2, with the same
                    // monthly calculation.
                    optionTwo = data.get_$2();
                    tvTimeTwo.setText(optionTwo.getSubject());
                    tvSummoneyTwo.setText("" + optionTwo.getAmount());
                    int days2 = optionTwo.getDays();
                    Float aFloat2 = Float.valueOf((days2 / 30));
                    BigDecimal bigDecimal2 = new BigDecimal(Float.valueOf(optionTwo.getAmount()) / aFloat2);
                    tvMoneyTwo.setText(bigDecimal2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/月");

                    // The _3 entry fills the ll_money_one card, selected as plan 3.
                    optionThree = data.get_$3();
                    tvTimeOne.setText(optionThree.getSubject());
                    tvSummoneyOne.setText("" + optionThree.getAmount());
                    int days3 = optionThree.getDays();
                    Float aFloat3 = Float.valueOf((days3 / 30));
                    BigDecimal bigDecimal3 = new BigDecimal(Float.valueOf(optionThree.getAmount()) / aFloat3);
                    tvMoneyOne.setText(bigDecimal3.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/月");
                }
            }
        });
        // Fetches the product list with an empty parameter map, sending only the token argument.
        ApiClient.postRequest("https://api.vipservice.example/v3/personcenter/vipproduct", new HashMap(), token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int resultCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject response) {
                VipListBean vipListBean = new Gson().fromJson(String.valueOf(response), VipListBean.class);
                int code = vipListBean.getCode();
                if (code == 200) {
                    List<VipListBean.DataBean> mVipList = vipListBean.getData();
                    // Replaces the whole list; a code other than 200 leaves the current list in
                    // place.
                    vipAdapter.setNewData(mVipList);
                }
            }
        });
    }

    //我的银行卡
    private void loadBankCards() {
        // Sends the token as a request parameter as well as the call's token argument.
        Map<String, String> params1 = new HashMap<>();
        params1.put("token", token);
        ApiClient.getRequest("https://api.vipservice.example/v3/pay/bank", params1, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int resultCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int resultCode, JSONObject response) {
                MyBankBean myBankBean = new Gson().fromJson(String.valueOf(response), MyBankBean.class);
                int data_code = myBankBean.getCode();
                if (data_code == 200) {
                    // Replaces the card list that onClick reads to check for an empty list and to
                    // get the chosen card's id.
                    bankCards = myBankBean.getData();
                    // Builds a new adapter on each successful load; the next showPayDialog
                    // attaches it.
                    bankAdapter = new PayBankAdapter(BuyVIPActivity.this, bankCards);
                }
            }
        });
    }

    /**
     * 轮询查看vip状态
     */
    private void checkVipStatus() {
        // One status check per poll tick, sent with the token as a parameter.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.vipservice.example/v3/uc/vip", params, token, new ApiCallback() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int resultCode, String msg) {
                showToast(msg);
                // Any request error shows the message and stops further polling.
                if (!pollDisposable.isDisposed()) {
                    pollDisposable.dispose();
                }
            }

            @Override
            public void onSuccess(int resultCode, JSONObject response) {
                GetVipBean vipBean = new Gson().fromJson(String.valueOf(response), GetVipBean.class);
                int code = vipBean.getCode();
                // A code other than 200 leaves the panels and the poll unchanged, so the next tick
                // checks again.
                if (code == 200) {
                    // A vip value of "0" counts as failure even on the first tick, which runs
                    // right after the pay request succeeds.
                    if ("0".equals(vipBean.getData().getVip())) {
                        llPayMoney.setVisibility(View.GONE);
                        llPayProgress.setVisibility(View.GONE);
                        llPaySuccess.setVisibility(View.GONE);
                        llPayFailed.setVisibility(View.VISIBLE);
                        if (!pollDisposable.isDisposed()) {
                            pollDisposable.dispose();
                        }
                    } else {
                        // Any vip value other than "0" counts as success.
                        llPayMoney.setVisibility(View.GONE);
                        llPayProgress.setVisibility(View.GONE);
                        llPaySuccess.setVisibility(View.VISIBLE);
                        llPayFailed.setVisibility(View.GONE);
                        // Opens VipActivity, closes the dialog, stops the poll and then finishes
                        // this screen, so no later tick updates the closed dialog.
                        openActivity(VipActivity.class);
                        payDialog.dismiss();
                        if (!pollDisposable.isDisposed()) {
                            pollDisposable.dispose();
                        }
                        finish();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_vip_agreement, R.id.ll_money_three, R.id.ll_money_two, R.id.ll_money_one, R.id.tv_phones, R.id.tv_btn, R.id.tv_contacts, R.id.tv_blacklist, R.id.ll_more})
    public void onViewClicked(View view) {
        // One intent aimed at BlackDetectionActivity is built up front for the detection buttons;
        // the agreement case retargets it with setClass, and the back button ignores it.
        Intent intent = new Intent(BuyVIPActivity.this, BlackDetectionActivity.class);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_more:
                intent.putExtra("num", "1");
                // The caller receives num "1".
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_vip_agreement:
                intent.setClass(BuyVIPActivity.this, PrivacyActivity.class);
                intent.putExtra("num", "5");
                intent.putExtra("name", "平台会员服务协议");
                startActivity(intent);
                break;
            // The card layouts map to plan numbers in reverse: ll_money_three is plan 1 and
            // ll_money_one is plan 3.
            case R.id.ll_money_three:
                selectedPlan = 1;
                selectPlan(selectedPlan);
                break;
            case R.id.ll_money_two:
                selectedPlan = 2;
                selectPlan(selectedPlan);
                break;
            case R.id.ll_money_one:
                selectedPlan = 3;
                selectPlan(selectedPlan);
                break;

            // The detection buttons share the BlackDetectionActivity intent and differ only in the
            // name and id extras: "1" for blacklist, "2" for contacts and "3" for phones.
            case R.id.tv_blacklist:
                intent.putExtra("name", "黑名单检测");
                intent.putExtra("id", "1");
                startActivity(intent);
                break;

            case R.id.tv_contacts:
                intent.putExtra("name", "联系人检测");
                intent.putExtra("id", "2");
                startActivity(intent);
                break;
            case R.id.tv_phones:
                intent.putExtra("name", "运营商检测");
                intent.putExtra("id", "3");
                startActivity(intent);
                break;
            case R.id.tv_btn:
                // The amount comes from the total view of the card that matches the selected plan.
                String summoney = "";
                if (selectedPlan == 1) {
                    summoney = tvSummoneyThree.getText().toString();
                } else if (selectedPlan == 2) {
                    summoney = tvSummoneyTwo.getText().toString();
                } else if (selectedPlan == 3) {
                    summoney = tvSummoneyOne.getText().toString();
                } else {
                    // The dialog does not open when selectedPlan holds a value other than 1–3, a
                    // value this class never assigns.
                    return;
                }
                showPayDialog(summoney);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_bank:
                // Opens BankActivity to add a card; when it returns, onResume loads the cards
                // again.
                Intent intent = new Intent();
                intent.setClass(BuyVIPActivity.this, BankActivity.class);
                intent.putExtra("name", "添加银行卡");
                startActivity(intent);
                break;
            case R.id.tv_pay:
                // An empty card list stops the payment with a prompt before the adapter is
                // consulted.
                if (bankCards.isEmpty()) {
                    showToast("请添加银行卡");
                    return;
                } else {
                    selectedBank = bankAdapter.getSelectedPosition();
                    // A selected position of -1 means no card has been chosen, so the payment does
                    // not start.
                    if (selectedBank == -1) {
                        showToast("请选择银行卡");
                        return;
                    }
                }
            // tv_pay has no break, so once a card is chosen it falls through into the retry case:
            // both show only the progress panel and send the payment.
            case R.id.tv_anew_pay:
                llPayMoney.setVisibility(View.GONE);
                llPayProgress.setVisibility(View.VISIBLE);
                llPaySuccess.setVisibility(View.GONE);
                llPayFailed.setVisibility(View.GONE);
                // Pays with the id of the card at selectedBank, the position saved by the last
                // tv_pay that passed its checks.
                requestPay(bankCards.get(selectedBank).getId());
                break;
            default:
                break;
        }
    }
}
