/*
 * Drives a bank card binding form: it loads the cardholder name and reserved phone from the
 * server, lets the user pick a bank in BankListActivity, and then asks for an SMS code and submits
 * the card. The methods updateGetVerifyState and updateSubmitState run after every edit of the
 * card number or code field and after a bank is picked. They make the code button and the submit
 * button active only when all required inputs are present. Submit also needs the orderNo returned
 * by a successful send-code reply and a selected agreement toggle. A successful send starts a
 * 60-second countdown subscription on the code button, and onDestroy disposes it.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.BankNameBean;
import com.norrolia.battle.bean.BankVerifyBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 银行卡绑定页面
 */
public class BankActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_phone)
    TextView tvBankPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.bank_agreement)
    TextView bankAgreement;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.id_iv_select3)
    ImageView ivSelect;
    @BindView(R.id.btn_getverify)
    TextView btnGetverify;
    /**
     * Set only by a successful sendVerifyCode reply and sent back as order_no; while it is null or
     * empty, updateSubmitState keeps submit disabled.
     */
    private String orderNo;
    /**
     * Holds the current countdown subscription; each new countdown overwrites it, and onDestroy
     * disposes it so no ticks reach the views after the page closes.
     */
    private io.reactivex.disposables.Disposable disposable;
    private List<String> banks = new ArrayList<>();
    /**
     * Bank code from the "id" extra returned by BankListActivity; it is null until a bank is
     * picked and is sent as bank_code.
     */
    private String bankCode;
    /**
     * Read from SpUtils in initViews and used in every request, both as a "token" parameter and as
     * the request token argument.
     */
    private String token;

    /**
     * Only afterTextChanged acts: after each edit it re-checks both buttons, so clearing a field
     * disables them again.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGetVerifyState();
                updateSubmitState();
            }
        });
    }

    /**
     * intervalRange(0, 61, 0, 1s) emits ticks 0..60, the first one at once and then one per
     * second, and the label shows 60 - tick: tick 0 shows "(60)" and tick 60 shows "(0)".
     * Completion restores the enabled state, the colour, the background and the default label.
     */
    private void startCountdown(final TextView view) {
        disposable = Flowable.
                intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // 更新页面倒计时的逻辑
                        view.setEnabled(false);
                        view.setTextColor(getResources().getColor(R.color.color_999));
                        view.setText("重新获取(" + (60 - aLong) + ")");
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        // 重置UI样式
                        view.setEnabled(true);
                        btnGetverify.setBackgroundResource(R.drawable.bank_button);
                        view.setTextColor(getResources().getColor(R.color.color_black));
                        view.setText("获取验证码");
                    }
                })
                .subscribe();
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views; it greys out both buttons
     * before the first state check.
     */
    private void initViews() {
        token = SpUtils.getString("token");
        // Shows the "name" extra from the launching intent.
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
        btnGetverify.setClickable(false);
        btnGetverify.setBackground(getResources().getDrawable(R.drawable.bank_nobutton));
        // Checks the code button once against the texts the screen starts with, before any watcher
        // exists.
        updateGetVerifyState();
        bindInputWatchers();
    }

    /**
     * Fetches the cardholder data with the stored token; on code 200 it fills the holder name and
     * reserved phone that both gating checks require.
     */
    private void loadCardholder() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        String url = "https://api.backend.example/v3/auth/cardholder";
        ApiClient.getRequest(url, params, token, new ApiCallback() {
            @Override
            public void onSuccess(int code, JSONObject json) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Turns the JSONObject back into a string so Gson can map it onto BankNameBean.
                BankNameBean bankNameBean = gson.fromJson(String.valueOf(json), BankNameBean.class);
                // Replies with any other code leave both fields unchanged and show no message.
                if (bankNameBean.getCode() == 200) {
                    BankNameBean.DataBean data = bankNameBean.getData();
                    // Setting these TextViews does not fire the watchers, so the button states
                    // only update on the next edit or bank pick.
                    tvBankName.setText(data.getCardholder());
                    tvBankPhone.setText(data.getReserve_phone());
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Watches only the two EditTexts; a bank pick is handled in onActivityResult.
     */
    private void bindInputWatchers() {
        addTextWatcher(etBankNum);
        addTextWatcher(etVerify);
    }

    /**
     * Runs four checks in order, and the first one that fails disables the button and returns: a
     * bank is chosen (label no longer "请选择"), holder name present, phone present, and the trimmed
     * card number is non-empty. A card number of "  " trims to "" and fails.
     */
    private void updateGetVerifyState() {
        if (tvBank.getText().toString().equals("请选择")) {
            disableGetVerify();
            return;
        }
        if (TextUtils.isEmpty(tvBankName.getText().toString())) {
            disableGetVerify();
            return;
        }

        if (TextUtils.isEmpty(tvBankPhone.getText().toString())) {
            disableGetVerify();
            return;
        }

        String bankNum = etBankNum.getText().toString().trim();
        if (bankNum.length() <= 0) {
            disableGetVerify();
            return;
        }
        btnGetverify.setClickable(true);
        btnGetverify.setBackground(getResources().getDrawable(R.drawable.bank_button));
    }

    /**
     * Uses the same four checks as updateGetVerifyState plus a non-empty trimmed code and a
     * non-empty orderNo. Submit can therefore only be enabled after a send-code reply has
     * succeeded.
     */
    private void updateSubmitState() {
        if (tvBank.getText().toString().equals("请选择")) {
            disableSubmit();
            return;
        }
        if (TextUtils.isEmpty(tvBankName.getText().toString())) {
            disableSubmit();
            return;
        }

        if (TextUtils.isEmpty(tvBankPhone.getText().toString())) {
            disableSubmit();
            return;
        }

        String bankNum = etBankNum.getText().toString().trim();
        if (bankNum.length() <= 0) {
            disableSubmit();
            return;
        }
        String verify = etVerify.getText().toString().trim();
        if (verify.length() <= 0) {
            disableSubmit();
            return;
        }

        // TextUtils.isEmpty is true for both null and "", which covers the state before any code
        // has been requested.
        if (TextUtils.isEmpty(orderNo)) {
            disableSubmit();
            return;
        }
        tvBtn.setClickable(true);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
    }

    private void disableSubmit() {
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }

    /**
     * Sends the raw, untrimmed texts. Only code 200 closes the page. Other codes show the server's
     * error_message, and a reply without "code" is caught and printed.
     */
    private void submitBankAuth() {
        // Sends the reserved phone, the card number, the chosen bank code and the orderNo from the
        // send-code step together with the typed code.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        String code = etVerify.getText().toString();
        params.put("code", code);
        String phone = tvBankPhone.getText().toString();
        params.put("mobile", phone);
        String bankCard = etBankNum.getText().toString();
        params.put("bank_card", bankCard);
        params.put("bank_code", bankCode);
        params.put("order_no", orderNo);
        String url = "https://api.backend.example/v3/auth/bank";
        ApiClient.postRequest(url, params, token, new ApiCallback() {
            @Override
            public void onSuccess(int code, JSONObject json) {
                try {
                    int resultCode = json.getInt("code");
                    if (resultCode == 200) {
                        finish();
                    } else {
                        showToast(json.getString("error_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * POSTs the reserved phone and the untrimmed card number. On code 200 it stores the reply's
     * inner data as orderNo, greys the button, starts the countdown and shows the reply's msg;
     * other codes show nothing.
     */
    private void sendVerifyCode() {
        Map<String, String> params = new HashMap<>();
        String phone = tvBankPhone.getText().toString();
        params.put("mobile", phone);
        String bankCard = etBankNum.getText().toString();
        params.put("bank_card", bankCard);
        params.put("token", token);
        ApiClient.postRequest("https://api.backend.example/v3/auth/sendcode", params, token, new ApiCallback() {
            @Override
            public void onSuccess(int code, JSONObject json) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BankVerifyBean bankGetVerifyBean = gson.fromJson(String.valueOf(json), BankVerifyBean.class);
                if (bankGetVerifyBean.getCode() == 200) {
                    BankVerifyBean.DataBean data = bankGetVerifyBean.getData();
                    orderNo = data.getData();
                    btnGetverify.setBackgroundResource(R.drawable.bank_nobutton);
                    startCountdown(btnGetverify);
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Counterpart of disableSubmit for the code button: it turns off clicks and shows the inactive
     * drawable.
     */
    public void disableGetVerify() {
        btnGetverify.setClickable(false);
        btnGetverify.setBackground(getResources().getDrawable(R.drawable.bank_nobutton));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the bank row opens BankListActivity; a cancelled
        // pick keeps the earlier bank and code.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                bankCode = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                tvBank.setText(name);
                // The bank label is a TextView without a watcher, so both checks are re-run by
                // hand here.
                updateGetVerifyState();
                updateSubmitState();
            }
        }
    }

    /**
     * Binding must come first, initViews then reads the token that loadCardholder needs, so the
     * order matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        ButterKnife.bind(this);
        initViews();
        loadCardholder();
        // Flips the agreement toggle's starting state, so a toggle that starts unselected opens as
        // accepted.
        ivSelect.setSelected(!ivSelect.isSelected());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Handles every bound click; the Intent is built up front but only the bank-list and agreement
     * branches use it.
     */
    @OnClick({R.id.iv_back, R.id.ll_bank, R.id.bank_agreement, R.id.tv_btn, R.id.id_iv_select3, R.id.btn_getverify})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bank:
                intent.setClass(BankActivity.this, BankListActivity.class);
                // The request code 1 here is what onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.bank_agreement:
                intent.setClass(BankActivity.this, PrivacyActivity.class);
                // Opens the agreement page with kind "2", the current card number and the bank
                // label, which may still be the placeholder.
                intent.putExtra("name", "银行卡鉴权校验及支付授权书");
                intent.putExtra("num", "2");
                intent.putExtra("bankcard", etBankNum.getText().toString());
                intent.putExtra("banknames", tvBank.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_btn:
                // Submitting needs the agreement toggle selected; otherwise only a toast appears.
                if (!ivSelect.isSelected()) {
                    showToast("请同意注册协议");
                } else {
                    submitBankAuth();
                }
                break;
            case R.id.id_iv_select3:
                ivSelect.setSelected(!ivSelect.isSelected());
                break;
            case R.id.btn_getverify:
                sendVerifyCode();
                break;

        }
    }
}
