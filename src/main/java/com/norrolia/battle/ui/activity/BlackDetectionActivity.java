/*
 * Shows one paid check screen whose kind comes from the "id" extra ("1", "2" or "3"), and walks
 * the user from identity verification through payment to a result page. On creation it loads the
 * three verification states, the user's bank cards and the remaining check counts, and it fetches
 * prices only when the count for the current kind is zero. The main button needs all three
 * verifications and the consent box. It then either starts a check and polls its status until a
 * result URL opens in a web page, or opens a bottom payment dialog. A payment in that dialog polls
 * the wallet count until a credit appears. The async callbacks share state through the bean fields
 * they fill and through the dialog's four panes, whose visibility marks the payment stage.
 */
package com.norrolia.battle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.AuditBean;
import com.norrolia.battle.bean.BuyDetectionBean;
import com.norrolia.battle.bean.DetectionCountBean;
import com.norrolia.battle.bean.DetectionStatuBean;
import com.norrolia.battle.bean.MyBankBean;
import com.norrolia.battle.bean.StartDetectionBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.ui.adapter.PayBankAdapter;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.SpaceItemDecoration;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the payment dialog's buttons; clicks in the main layout
 * go through the ButterKnife handler onViewClicked.
 */
public class BlackDetectionActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    /**
     * Consent checkbox whose selected state is the agreement flag checked before a check or
     * payment.
     */
    @BindView(R.id.id_iv_select3)
    ImageView idIvSelect3;
    /**
     * Main action button; its text is set either to the remaining count or to the price for the
     * current kind.
     */
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.srl_refresh)
    LinearLayout srlRefresh;
    @BindView(R.id.iv_detection_head)
    ImageView ivDetectionHead;
    @BindView(R.id.iv_detection_one)
    ImageView ivDetectionOne;
    @BindView(R.id.iv_detection_two)
    ImageView ivDetectionTwo;
    @BindView(R.id.iv_detection_three)
    ImageView ivDetectionThree;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    /**
     * Inflated once and reused by every payment dialog, so its panes keep their visibility from
     * one opening to the next.
     */
    private View dialogView;
    /**
     * Replaced by a new Dialog on each showPayDialog call and null before the first one.
     */
    private Dialog payDialog;
    private RecyclerView bankList;
    private LinearLayout addBankLayout;
    private TextView tvPayButton, tvAnewPayButton;

    /**
     * "1", "2" or "3"; it selects which counter, price and images apply everywhere in this screen.
     */
    private String detectionType;
    private String token;
    /**
     * Boxed values that stay null until the wallet request succeeds; they are compared with > 0,
     * which unboxes them, so they are read only after detectionCount has been set.
     */
    private Integer blackCheckTimes, loanCheckTimes, contactCheckTimes;
    /**
     * The price beans are filled by loadSubjectPrice. That runs only when the current kind has no
     * checks left, so they stay null while credits remain.
     */
    private BuyDetectionBean.DataBean._1Bean detectionOneBean;
    private BuyDetectionBean.DataBean._2Bean detectionTwoBean;
    private BuyDetectionBean.DataBean._3Bean detectionThreeBean;

    /**
     * A non-null value means the wallet request has succeeded at least once; the main button waits
     * for it.
     */
    private DetectionCountBean.DataBean detectionCount;
    /**
     * The four verification fields are assigned together in one success callback, so the click
     * handlers test only auditData before reading the other three.
     */
    private AuditBean.DataBean auditData;
    private AuditBean.DataBean.IDCARDBean idCardAudit;
    private AuditBean.DataBean.OPERATORBean operatorAudit;
    private AuditBean.DataBean.RELATIONBean relationAudit;

    /**
     * The dialog's stage panes: amount with pay button, progress, success, and failure with the
     * retry button.
     */
    private LinearLayout progressLayout, paySuccessLayout, payFailedLayout, payMoneyLayout;
    /**
     * Spinner shown while a started check is being polled.
     */
    private KProgressHUD progressHud;
    private TextView payMoneyText;
    private ImageView closeImage;
    private PayBankAdapter bankAdapter;
    /**
     * Shared with the payment adapter; the adapter's selected position indexes into this list.
     */
    private List<MyBankBean.DataBean> bankCards;
    /**
     * The card index is kept across clicks so a retry pays with the same card. detectionId is the
     * id returned by the start request and used by each status poll.
     */
    private int selectedBankIndex, detectionId;
    private Random random;
    /**
     * The status polling subscription. It is kept apart from the composite, so clearing the
     * composite after a payment leaves it running.
     */
    private Disposable pollDisposable;
    /**
     * Holds the wallet polling started after a payment. clear() cancels it and still leaves the
     * container usable for the next payment.
     */
    private CompositeDisposable disposables;

    /**
     * Must run after ButterKnife.bind, because it writes to tvName, and before any request,
     * because it sets the token, the kind and the composite that the callbacks use.
     */
    private void initViews() {
        disposables = new CompositeDisposable();
        // Inflated with no parent so it can later be given to whichever Dialog is created.
        dialogView = View.inflate(this, R.layout.item_pay_dialog, null);
        closeImage = dialogView.findViewById(R.id.iv_close);
        bankList = dialogView.findViewById(R.id.rv_bank);
        addBankLayout = dialogView.findViewById(R.id.ll_add_bank);
        payMoneyLayout = dialogView.findViewById(R.id.ll_pay_money);
        progressLayout = dialogView.findViewById(R.id.ll_progress);
        paySuccessLayout = dialogView.findViewById(R.id.ll_pay_success);
        payFailedLayout = dialogView.findViewById(R.id.ll_pay_failed);
        tvPayButton = dialogView.findViewById(R.id.tv_pay);
        tvAnewPayButton = dialogView.findViewById(R.id.tv_anew_pay);
        payMoneyText = dialogView.findViewById(R.id.tv_pay_money);
        random = new Random();

        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在生成中")
                .setDimAmount(0.5f);

        // Read once and sent both as a request parameter and as the separate token argument of
        // every ApiClient call.
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        detectionType = intent.getStringExtra("id");

        tvName.setText(name);
    }

    /**
     * money is the price of the current kind. A new Dialog wraps the same dialogView each time, so
     * selection and pane state carry over between openings.
     */
    private void showPayDialog(double money) {
        // The card list comes from loadUserData; until it has answered there is nothing to pay with.
        if (bankAdapter == null) {
            return;
        }
        payDialog = new Dialog(this, R.style.Dialog_Msg);
        // The reused view may still be attached to the previous dialog's content; Android's
        // setContentView throws if the view already has a parent, so it is detached first.
        ViewGroup payParentView = (ViewGroup) dialogView.getParent();
        if (payParentView != null) {
            payParentView.removeView(dialogView);
        }
        Window dialogWindow = payDialog.getWindow();
        payDialog.setContentView(dialogView);

        // All three branches show the same text, and any other kind leaves the old text. money +
        // "" uses Double's string form, so a price of 20 shows as "20.0" and 19.9 as "19.9".
        if ("1".equals(detectionType)) {
            payMoneyText.setText(money + "");
        } else if ("2".equals(detectionType)) {
            payMoneyText.setText(money + "");
        } else if ("3".equals(detectionType)) {
            payMoneyText.setText(money + "");
        }
        // A reopened dialog starts again from the amount and the pay button, unless a payment is
        // still in progress.
        if (progressLayout.getVisibility() != View.VISIBLE) {
            payMoneyLayout.setVisibility(View.VISIBLE);
            paySuccessLayout.setVisibility(View.GONE);
            payFailedLayout.setVisibility(View.GONE);
        }

        bankList.setNestedScrollingEnabled(false);
        bankList.addItemDecoration(new SpaceItemDecoration(1));
        bankList.setLayoutManager(new LinearLayoutManager(this));
        bankList.setAdapter(bankAdapter);

        // Selecting a row refreshes it and its neighbours. For example, choosing row 3 notifies
        // rows 3, 4 and 2, while choosing row 0 skips the -1 neighbour because of the >= 1 guard.
        bankAdapter.setItemClickListener(new PayBankAdapter.PayBankItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bankAdapter.setSelectedPosition(position);
                int selected = bankAdapter.getSelectedPosition();
                bankAdapter.notifyItemChanged(selected);
                bankAdapter.notifyItemChanged(selected + 1);
                if (selected >= 1) {
                    bankAdapter.notifyItemChanged(selected - 1);
                }
            }
        });
        // These three buttons go to this activity's onClick, which branches on the view id.
        addBankLayout.setOnClickListener(this);
        tvPayButton.setOnClickListener(this);
        tvAnewPayButton.setOnClickListener(this);

        // Closing only hides the dialog; a payment under way keeps running, and its callbacks
        // still switch the panes.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        // Shown as a full-width sheet at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payDialog.show();
    }

    /**
     * One status poll for the started check. Status "2" ends polling and opens the result URL; any
     * other status does nothing and waits for the next tick.
     */
    private void queryDetectionStatus(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id + "");

        ApiClient.getRequest("https://api.service.example/v3/check/one", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
                // After the last of the ten polls the spinner goes, whatever the answer was.
                if (pollDisposable.isDisposed() && progressHud.isShowing()) {
                    progressHud.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed poll only shows a toast; the remaining ticks still run.
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                // The JSONObject is turned back into text so Gson can map it onto the bean.
                DetectionStatuBean detectionStatuBean = gson.fromJson(String.valueOf(response), DetectionStatuBean.class);
                int resCode = detectionStatuBean.getCode();
                if (resCode == 200) {
                    DetectionStatuBean.DataBean statusData = detectionStatuBean.getData();
                    String status = statusData.getStatus();
                    // Disposing before opening the page stops the later ticks from querying again
                    // and opening more pages.
                    if ("2".equals(status)) {
                        if (!pollDisposable.isDisposed()) {
                            pollDisposable.dispose();
                        }
                        Intent intent = new Intent(BlackDetectionActivity.this, WebviewActivity.class);
                        intent.putExtra("name", "详情");
                        intent.putExtra("url", statusData.getUrl());
                        startActivity(intent);
                        if (progressHud.isShowing()) {
                            progressHud.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Pays for the current kind with the card whose id is bankId. A 200 reply starts wallet
     * polling, and any other outcome switches the dialog to the failure pane with its retry
     * button.
     */
    private void payVip(String bankId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("subject", detectionType);
        params.put("id", bankId);

        ApiClient.postRequest("https://api.service.example/v3/pay/vip", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                // The progress pane is hidden here because showPayDialog keeps the panes unchanged
                // while progress is visible.
                progressLayout.setVisibility(View.GONE);
                payFailedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                try {
                    int resCode = response.getInt("code");
                    if (resCode == 200) {
                        // intervalRange(0, 10, 0, 20 s) ticks 10 times, the first at once and then
                        // every 20 s, so the last tick is at 180 s. Polling stops early when
                        // loadDetectionCount sees a positive count and clears the composite.
                        disposables.add(Flowable.intervalRange(0, 10, 0, 20, TimeUnit.SECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) {
                                        loadDetectionCount();
                                    }
                                }));
                    } else {
                        showToast(response.getString("error_message"));
                        progressLayout.setVisibility(View.GONE);
                        payFailedLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示图片
     */
    private void showDetectionImages() {
        // Unlike the button text, an unknown kind changes nothing here, so the images keep their
        // layout defaults.
        if ("1".equals(detectionType)) {
            ivDetectionHead.setBackgroundResource(R.drawable.ic_black_head);
            ivDetectionOne.setVisibility(View.VISIBLE);
            ivDetectionTwo.setVisibility(View.VISIBLE);
            ivDetectionThree.setVisibility(View.GONE);
            ivDetectionOne.setBackgroundResource(R.drawable.ic_black_img1);
            ivDetectionTwo.setBackgroundResource(R.drawable.ic_black_img2);
        } else if ("3".equals(detectionType)) {
            ivDetectionHead.setBackgroundResource(R.drawable.ic_operator_head);
            ivDetectionOne.setVisibility(View.VISIBLE);
            ivDetectionTwo.setVisibility(View.GONE);
            ivDetectionThree.setVisibility(View.GONE);
            ivDetectionOne.setBackgroundResource(R.drawable.ic_operator_img);
        } else if ("2".equals(detectionType)) {
            ivDetectionHead.setBackgroundResource(R.drawable.ic_contact_head);
            ivDetectionOne.setVisibility(View.VISIBLE);
            ivDetectionTwo.setVisibility(View.VISIBLE);
            ivDetectionThree.setVisibility(View.VISIBLE);
            ivDetectionOne.setBackgroundResource(R.drawable.ic_contact_img1);
            ivDetectionTwo.setBackgroundResource(R.drawable.ic_contact_img2);
            ivDetectionThree.setBackgroundResource(R.drawable.ic_contact_img3);
        }
    }

    /**
     * 初始化请求
     */
    private void loadUserData() {
        Map<String, String> paramsUserData = new HashMap<>();
        paramsUserData.put("token", token);

        ApiClient.getRequest("https://api.service.example/v3/auth/all", paramsUserData, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            // Failures are ignored, so auditData stays null and the main button and verification
            // rows do nothing.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                AuditBean auditBean = gson.fromJson(String.valueOf(response), AuditBean.class);
                int resCode = auditBean.getCode();
                if (resCode == 200) {
                    auditData = auditBean.getData();
                    idCardAudit = auditData.getID_CARD();
                    operatorAudit = auditData.getOPERATOR();
                    relationAudit = auditData.getRELATION();

                    // A code of 1003 switches a label to the finished style and later blocks a
                    // repeat verification; other codes leave the label as the layout set it.
                    if (idCardAudit.getCode() == 1003) {
                        tvIdcard.setBackgroundResource(R.drawable.deatails_authentication);
                        tvIdcard.setText("已认证");
                        tvIdcard.setTextColor(getResources().getColor(R.color.color_999));
                    }

                    if (operatorAudit.getCode() == 1003) {
                        tvOperator.setBackgroundResource(R.drawable.deatails_authentication);
                        tvOperator.setText("已认证");
                        tvOperator.setTextColor(getResources().getColor(R.color.color_999));
                    }

                    if (relationAudit.getCode() == 1003) {
                        tvContact.setBackgroundResource(R.drawable.deatails_authentication);
                        tvContact.setText("已认证");
                        tvContact.setTextColor(getResources().getColor(R.color.color_999));
                    }
                }
            }
        });

        //加载我的银行卡
        Map<String, String> paramsBank = new HashMap<>();
        paramsBank.put("token", token);

        ApiClient.getRequest("https://api.service.example/v3/pay/bank", paramsBank, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                MyBankBean myBankBean = gson.fromJson(String.valueOf(response), MyBankBean.class);
                int resCode = myBankBean.getCode();
                if (resCode == 200) {
                    // The list and its adapter are set together. That lets onClick read bankCards
                    // once the dialog, which needs the adapter, is open.
                    bankCards = myBankBean.getData();
                    bankAdapter = new PayBankAdapter(BlackDetectionActivity.this, bankCards);
                }
            }
        });
    }

    /**
     * Called on creation, after each start request and on every wallet poll tick. Kind "2" reads
     * the c_ counter and kind "3" reads the l_ counter.
     */
    private void loadDetectionCount() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/check/wallet", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                // Any wallet failure, including one during the first load, leaves only the failure
                // pane visible in the dialog view.
                payMoneyLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                paySuccessLayout.setVisibility(View.GONE);
                payFailedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                DetectionCountBean detectionCountBean = gson.fromJson(String.valueOf(response), DetectionCountBean.class);
                int resCode = detectionCountBean.getCode();
                if (resCode == 200) {
                    detectionCount = detectionCountBean.getData();
                    blackCheckTimes = detectionCount.getB_check_times();
                    loanCheckTimes = detectionCount.getL_check_times();
                    contactCheckTimes = detectionCount.getC_check_times();
                    if ("1".equals(detectionType)) {
                        // A positive count shows it on the button, marks the payment as done and
                        // stops wallet polling. Only kind "1" also closes the dialog, while kinds
                        // "2" and "3" leave it open on the success pane.
                        if (blackCheckTimes > 0) {
                            tvBtn.setText("剩余次数: " + String.valueOf(blackCheckTimes));
                            payMoneyLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            paySuccessLayout.setVisibility(View.VISIBLE);
                            payFailedLayout.setVisibility(View.GONE);
                            if (disposables != null)
                                disposables.clear();
                            if (payDialog != null)
                                payDialog.dismiss();
                        } else {
                            // A count of zero turns the button into a price, so each wallet tick
                            // that still sees zero fetches the price again.
                            loadSubjectPrice();
                        }
                    } else if ("2".equals(detectionType)) {
                        if (contactCheckTimes > 0) {
                            tvBtn.setText("剩余次数: " + String.valueOf(contactCheckTimes));
                            payMoneyLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            paySuccessLayout.setVisibility(View.VISIBLE);
                            payFailedLayout.setVisibility(View.GONE);
                            if (disposables == null)
                                return;
                            disposables.clear();
                        } else {
                            loadSubjectPrice();
                        }
                    } else if ("3".equals(detectionType)) {
                        if (loanCheckTimes > 0) {
                            tvBtn.setText("剩余次数: " + String.valueOf(loanCheckTimes));
                            payMoneyLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            paySuccessLayout.setVisibility(View.VISIBLE);
                            payFailedLayout.setVisibility(View.GONE);
                            if (disposables == null)
                                return;
                            disposables.clear();
                        } else {
                            loadSubjectPrice();
                        }
                    }
                }
            }
        });
    }

    //1是查黑详情
    //2是查联系人
    //3是查运营商
    private void loadSubjectPrice() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/pay_subject/check", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                BuyDetectionBean buyDetectionBean = gson.fromJson(String.valueOf(response), BuyDetectionBean.class);
                int resCode = buyDetectionBean.getCode();
                if (resCode == 200) {
                    BuyDetectionBean.DataBean detectionBean = buyDetectionBean.getData();
                    detectionOneBean = detectionBean.get_$1();
                    detectionTwoBean = detectionBean.get_$2();
                    detectionThreeBean = detectionBean.get_$3();

                    if ("1".equals(detectionType)) {
                        tvBtn.setText("￥" + detectionOneBean.getAmount() + "/次（立即检测）");
                    } else if ("2".equals(detectionType)) {
                        tvBtn.setText("￥" + detectionTwoBean.getAmount() + "/次（立即检测）");
                    } else if ("3".equals(detectionType)) {
                        tvBtn.setText("￥" + detectionThreeBean.getAmount() + "/次（立即检测）");
                    }
                }
            }
        });
    }

    /**
     * Starts a check of the current kind. On 200 it stores the returned id and polls its status on
     * the same schedule as the wallet polling. Either way it then refreshes the count.
     */
    private void startDetection() {
        if (!progressHud.isShowing()) {
            progressHud.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("subject", detectionType);

        ApiClient.postRequest("https://api.service.example/v3/check/start", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                progressHud.dismiss();
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                StartDetectionBean startDetectionBean = gson.fromJson(String.valueOf(response), StartDetectionBean.class);
                int resCode = startDetectionBean.getCode();
                if (resCode == 200) {
                    StartDetectionBean.DataBean detectionBean = startDetectionBean.getData();
                    detectionId = detectionBean.getId();
                    // Assigning the field drops the reference to any earlier status subscription,
                    // which then runs on its own schedule.
                    pollDisposable = Flowable.intervalRange(0, 10, 0, 20, TimeUnit.SECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    queryDetectionStatus(detectionId);
                                }
                            });
                } else {
                    // Only a non-200 answer hides the spinner here; on success the status polling
                    // hides it.
                    progressHud.dismiss();
                    showToast(response.optString("error_message"));
                }
                loadDetectionCount();
            }
        });
    }

    /**
     * Fetches the operator verification URL and opens it, titled with the row's current label.
     */
    private void openOperatorAuth() {
        // Read before the request and made final so the anonymous callback can use it.
        final String name = tvOperator.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/auth/operator", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            // Failures are ignored, so pressing the row then appears to do nothing.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                try {
                    int resCode = response.getInt("code");
                    if (resCode == 200) {
                        String url = response.getString("data");
                        Intent intent = new Intent(BlackDetectionActivity.this, OperatorActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the dialog's add-card, pay and retry buttons.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_add_bank:
                intent = new Intent();
                intent.setClass(this, BankActivity.class);
                intent.putExtra("name", "添加银行卡");
                startActivity(intent);
                // After the user adds a card, onResume reloads the card list for the next time the
                // dialog opens.
                payDialog.dismiss();
                break;
            case R.id.tv_pay:
                // bankCards is set whenever the dialog can be opened, because the dialog requires
                // bankAdapter and both are assigned in the same callback.
                if (bankCards.isEmpty()) {
                    showToast("请添加银行卡");
                    return;
                }

                selectedBankIndex = bankAdapter.getSelectedPosition();
                // -1 is the adapter's value for no selection.
                if (selectedBankIndex == -1) {
                    showToast("请选择银行卡");
                    return;
                }
                // fall through: a retry pays again with the card selected before
            case R.id.tv_anew_pay:
                // Hides the amount pane, so only progress shows until the payment and wallet
                // callbacks pick the next pane.
                payMoneyLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                paySuccessLayout.setVisibility(View.GONE);
                payFailedLayout.setVisibility(View.GONE);
                // The card id comes from the index stored by the last pay press, which a retry
                // also uses.
                payVip(bankCards.get(selectedBankIndex).getId());
                break;
        }
    }

    /**
     * Order matters. bind fills the views initViews writes to, and initViews sets the token, kind
     * and composite that the image setup and the requests rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_detection);
        ButterKnife.bind(this);
        initViews();
        showDetectionImages();
        // onResume also calls this right after onCreate, so the first launch sends these requests
        // twice.
        loadUserData();
        loadDetectionCount();
        // Toggles the box once, so it starts in the opposite of its layout state.
        idIvSelect3.setSelected(!idIvSelect3.isSelected());
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserData();
    }

    /**
     * Handles clicks in the main layout; the dialog buttons go to onClick instead.
     */
    @OnClick({R.id.iv_back, R.id.tv_history, R.id.id_iv_select3, R.id.tv_detection_agreement, R.id.tv_btn, R.id.ll_idcard, R.id.ll_operator, R.id.ll_contacts})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_history:
                intent.setClass(BlackDetectionActivity.this, DetectionHistroyActivity.class);
                intent.putExtra("name", tvHistory.getText().toString());
                startActivity(intent);
                break;
            case R.id.id_iv_select3:
                idIvSelect3.setSelected(!idIvSelect3.isSelected());
                break;
            case R.id.tv_detection_agreement:
                intent.setClass(this, PrivacyActivity.class);
                intent.putExtra("name", "个人信息使用及征信授权协议");
                intent.putExtra("num", "1");
                startActivity(intent);
                break;
            case R.id.tv_btn:
                // Nothing to check against until the verification and wallet requests have answered.
                if (auditData == null || detectionCount == null) {
                    return;
                }
                // Checks run in a fixed order: identity, contacts, operator, then consent. Only
                // the first one that fails shows a toast.
                if (idCardAudit.getCode() != 1003) {
                    showToast("请进行身份认证");
                    return;
                } else if (relationAudit.getCode() != 1003) {
                    showToast("请进行联系人认证");
                    return;
                } else if (operatorAudit.getCode() != 1003) {
                    showToast("请进行运营商认证");
                    return;
                } else if (!idIvSelect3.isSelected()) {
                    showToast("请同意查询授权书");
                    return;
                } else if ("1".equals(detectionType)) {
                    // If credits remain, the check starts at once; otherwise the dialog opens only
                    // when the price is known. For example, a count of 0 with a loaded price of
                    // 19.9 calls showPayDialog(19.9).
                    if (blackCheckTimes > 0) {
                        startDetection();
                    } else if (detectionOneBean != null) {
                        showPayDialog(detectionOneBean.getAmount());
                    }
                } else if ("2".equals(detectionType)) {
                    if (contactCheckTimes > 0) {
                        startDetection();
                    } else if (detectionTwoBean != null) {
                        showPayDialog(detectionTwoBean.getAmount());
                    }
                } else if ("3".equals(detectionType)) {
                    if (loanCheckTimes > 0) {
                        startDetection();
                    } else if (detectionThreeBean != null) {
                        showPayDialog(detectionThreeBean.getAmount());
                    }
                }
                break;
            case R.id.ll_idcard:
                if (auditData == null) {
                    return;
                }
                // Each verification row opens its screen only when its code is not yet 1003.
                if (idCardAudit.getCode() == 1003) {
                    showToast("请勿重复认证");
                } else {
                    intent.setClass(this, IdCardsActivity.class);
                    intent.putExtra("name", "身份认证");
                    startActivity(intent);
                }
                break;
            case R.id.ll_operator:
                if (auditData == null) {
                    return;
                }
                if (operatorAudit.getCode() == 1003) {
                    showToast("请勿重复认证");
                } else {
                    openOperatorAuth();
                }
                break;
            case R.id.ll_contacts:
                if (auditData == null) {
                    return;
                }
                if (relationAudit.getCode() == 1003) {
                    showToast("请勿重复认证");
                } else {
                    intent.setClass(this, ContactActivity.class);
                    intent.putExtra("name", "联系人认证");
                    startActivity(intent);
                }
                break;
        }
    }
}
