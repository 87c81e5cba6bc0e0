/*
 * Shows a form with three credit items. For each, the user says whether they have one ("有" or
 * "无"); when they do, they type its value. They also pick one credit case from a list the server
 * supplies. onCreate binds the views, reads the stored token and the passed-in name, disables the
 * submit button and then requests the current credit info; the reply fills the pickers, the edit
 * fields and the case list. Each picker choice and each text change calls refreshSubmitState,
 * which enables submit only for a complete form. Submitting posts every field with the token and
 * closes the screen when the reply code is 200.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.CreditBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditActivity extends BaseActivity {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_sesame_credit)
    TextView tvSesameCredit;
    @BindView(R.id.et_sesame)
    EditText etSesame;
    @BindView(R.id.tv_particle)
    TextView tvParticle;
    @BindView(R.id.et_particle)
    EditText etParticle;
    @BindView(R.id.tv_credit_limit)
    TextView tvCreditLimit;
    @BindView(R.id.et_credit_limit)
    EditText etCreditLimit;
    @BindView(R.id.tv_credit_case)
    TextView tvCreditCase;
    @BindView(R.id.ll_sesame_input)
    LinearLayout llSesameInput;
    @BindView(R.id.ll_particle_input)
    LinearLayout llParticleInput;
    @BindView(R.id.ll_credit_input)
    LinearLayout llCreditInput;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Shared by the three yes/no pickers; choosing "有" shows the matching input row and choosing
     * "无" hides it.
     */
    private List<String> yesNoOptions = new ArrayList<>(Arrays.asList("有", "无"));
    /**
     * Stays null until loadCreditInfo gets a code 200 reply; until then a tap on the credit case
     * row does nothing.
     */
    private List<String> creditCaseOptions;
    /**
     * Read from SpUtils in initView, then sent both as a request parameter and as the separate
     * token argument of each post.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Binding has to come first because initView writes to the bound views, and because
        // attaching the click listener makes tvBtn clickable, which initView then turns off.
        ButterKnife.bind(this);
        initView();
        // Runs last because it sends the token that initView has just read.
        loadCreditInfo();
    }

    /**
     * One handler serves all seven click targets and branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_close, R.id.ll_sesame_credit, R.id.ll_particle,
            R.id.ll_credit_limit, R.id.ll_credit_case, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // Hides the header band; nothing on this screen shows it again.
                rlHead.setVisibility(View.GONE);
                break;
            case R.id.ll_sesame_credit:
                // The chosen label goes into the text view, and the input row's visibility is then
                // decided by comparing that text, so the row always follows the label; any text
                // other than the two labels leaves the row unchanged.
                OptionPicker sesamePicker = new OptionPicker(CreditActivity.this, yesNoOptions);
                sesamePicker.setCanceledOnTouchOutside(true);
                sesamePicker.setTopBackgroundColor(0xFFEEEEEE);
                sesamePicker.setCycleDisable(false);
                sesamePicker.setTopHeight(40);
                sesamePicker.setSubmitText("确定");
                sesamePicker.setCancelTextColor(getResources().getColor(R.color.color_black));
                sesamePicker.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
                sesamePicker.setGravity(Gravity.CENTER);
                sesamePicker.setTextSize(17);
                sesamePicker.setTextColor(getResources().getColor(R.color.color_333));
                sesamePicker.setDividerVisible(false);
                sesamePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvSesameCredit.setText(item);
                        if (tvSesameCredit.getText().toString().equals("有")) {
                            llSesameInput.setVisibility(View.VISIBLE);
                        } else if (tvSesameCredit.getText().toString().equals("无")) {
                            llSesameInput.setVisibility(View.GONE);
                        }
                        refreshSubmitState();
                    }
                });
                sesamePicker.show();
                break;
            case R.id.ll_particle:
                // Same flow as the sesame picker, applied to the particle label and its input row.
                OptionPicker particlePicker = new OptionPicker(CreditActivity.this, yesNoOptions);
                particlePicker.setCanceledOnTouchOutside(true);
                particlePicker.setTopBackgroundColor(0xFFEEEEEE);
                particlePicker.setCycleDisable(false);
                particlePicker.setTopHeight(40);
                particlePicker.setSubmitText("确定");
                particlePicker.setCancelTextColor(getResources().getColor(R.color.color_black));
                particlePicker.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
                particlePicker.setGravity(Gravity.CENTER);
                particlePicker.setTextSize(17);
                particlePicker.setTextColor(getResources().getColor(R.color.color_333));
                particlePicker.setDividerVisible(false);
                particlePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvParticle.setText(item);
                        if (tvParticle.getText().toString().equals("有")) {
                            llParticleInput.setVisibility(View.VISIBLE);
                        } else if (tvParticle.getText().toString().equals("无")) {
                            llParticleInput.setVisibility(View.GONE);
                        }
                        refreshSubmitState();
                    }
                });
                particlePicker.show();
                break;
            case R.id.ll_credit_limit:
                // Same flow again, for the credit limit label and its input row.
                OptionPicker creditLimitPicker = new OptionPicker(CreditActivity.this, yesNoOptions);
                creditLimitPicker.setCanceledOnTouchOutside(true);
                creditLimitPicker.setTopBackgroundColor(0xFFEEEEEE);
                creditLimitPicker.setCycleDisable(false);
                creditLimitPicker.setTopHeight(40);
                creditLimitPicker.setSubmitText("确定");
                creditLimitPicker.setCancelTextColor(getResources().getColor(R.color.color_black));
                creditLimitPicker.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
                creditLimitPicker.setGravity(Gravity.CENTER);
                creditLimitPicker.setTextSize(17);
                creditLimitPicker.setTextColor(getResources().getColor(R.color.color_333));
                creditLimitPicker.setDividerVisible(false);
                creditLimitPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvCreditLimit.setText(item);
                        if (tvCreditLimit.getText().toString().equals("有")) {
                            llCreditInput.setVisibility(View.VISIBLE);
                        } else if (tvCreditLimit.getText().toString().equals("无")) {
                            llCreditInput.setVisibility(View.GONE);
                        }
                        refreshSubmitState();
                    }
                });
                creditLimitPicker.show();
                break;
            case R.id.ll_credit_case:
                // Guards against building a picker from a null list before the server's labels
                // have arrived.
                if (creditCaseOptions == null) {
                    break;
                }
                OptionPicker creditCasePicker = new OptionPicker(CreditActivity.this, creditCaseOptions);
                creditCasePicker.setCanceledOnTouchOutside(true);
                creditCasePicker.setTopBackgroundColor(0xFFEEEEEE);
                creditCasePicker.setCycleDisable(false);
                creditCasePicker.setTopHeight(40);
                creditCasePicker.setSubmitText("确定");
                creditCasePicker.setCancelTextColor(getResources().getColor(R.color.color_black));
                creditCasePicker.setSubmitTextColor(getResources().getColor(R.color.home_selectorbg));
                creditCasePicker.setGravity(Gravity.CENTER);
                creditCasePicker.setTextSize(17);
                creditCasePicker.setTextColor(getResources().getColor(R.color.color_333));
                creditCasePicker.setDividerVisible(false);
                creditCasePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The case choice has no input row, so only the label changes before the
                        // submit state is rechecked.
                        tvCreditCase.setText(item);
                        refreshSubmitState();
                    }
                });
                creditCasePicker.show();
                break;
            case R.id.tv_btn:
                // Reachable only while tvBtn is clickable, that is, when refreshSubmitState last
                // found the form complete.
                submitCreditInfo();
                break;
        }
    }


    /**
     * Posts the token and, on success, parses the whole reply into CreditBean with Gson; a code
     * other than 200 is ignored without any message, while a failed request shows its error text
     * as a toast.
     */
    private void loadCreditInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.postRequest("https://api.creditapp.example/v3/personcenter/creditinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int statusCode, String error) {
                showToast(error);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                CreditBean creditBean = gson.fromJson(String.valueOf(response), CreditBean.class);
                int code = creditBean.getCode();
                if (code == 200) {
                    CreditBean.DataBean data = creditBean.getData();
                    List<CreditBean.DataBean.CreditLabelsBean> credit_labels = data.getCredit_labels();
                    // A new list replaces any earlier one and keeps the label names in server
                    // order; for example, labels A, B and C become picker rows 0, 1 and 2.
                    creditCaseOptions=new ArrayList<>();
                    for (int i=0;i<credit_labels.size();i++){
                        creditCaseOptions.add(credit_labels.get(i).getName());
                    }
                    CreditBean.DataBean.UserInfoBean user_info = data.getUser_info();
                    // Without user info the form keeps its starting texts and the submit button
                    // stays disabled.
                    if(DataValidator.isNotEmpty(user_info)){
                        tvSesameCredit.setText(user_info.getSeed_score_str());
                        tvParticle.setText(user_info.getSmall_score_str());
                        tvCreditLimit.setText(user_info.getCredit_money_str());
                        tvCreditCase.setText(user_info.getCredit_info_str());
                        // The picker texts are set before the edit texts because each setText on
                        // an edit field fires the watchers added in initView, and
                        // refreshSubmitState reads those picker texts.
                        etSesame.setText(user_info.getSeed_score());
                        etParticle.setText(user_info.getSmall_score());
                        etCreditLimit.setText(user_info.getCredit_money());

                        // Applies the same visibility rule as the pickers, so loaded "有" answers
                        // show their input rows.
                        if (tvSesameCredit.getText().toString().equals("有")) {
                            llSesameInput.setVisibility(View.VISIBLE);
                        } else if (tvSesameCredit.getText().toString().equals("无")) {
                            llSesameInput.setVisibility(View.GONE);
                        }

                        if (tvParticle.getText().toString().equals("有")) {
                            llParticleInput.setVisibility(View.VISIBLE);
                        } else if (tvParticle.getText().toString().equals("无")) {
                            llParticleInput.setVisibility(View.GONE);
                        }

                        if (tvCreditLimit.getText().toString().equals("有")) {
                            llCreditInput.setVisibility(View.VISIBLE);
                        } else if (tvCreditLimit.getText().toString().equals("无")) {
                            llCreditInput.setVisibility(View.GONE);
                        }
                        // Final recheck once every loaded value is in place.
                        refreshSubmitState();
                        watchInputs();

                    }

                }
            }
        });
    }

    /**
     * Sends each edit field's text even when its row is hidden by "无", so a value typed before
     * switching to "无" is still posted; the credit case is sent as its label text.
     */
    private void submitCreditInfo() {
        String seedScore = etSesame.getText().toString();
        String creditMoney = etCreditLimit.getText().toString();
        String particle = etParticle.getText().toString();
        String creditCase = tvCreditCase.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("seed_score", seedScore);
        params.put("small_score", particle);
        params.put("credit_money", creditMoney);
        params.put("credit_info", creditCase);
        ApiClient.postRequest("https://api.creditapp.example/v3/personcenter/updatecreditinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int statusCode, String error) {
                showToast(error);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int resultCode = response.getInt("code");
                    // Only code 200 closes the screen; any other code leaves the form open with no
                    // message, and a reply without a readable code is only printed.
                    if (resultCode == 200) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });


    }


    private void initView() {
        token = SpUtils.getString("token");
        // Shows the name passed in by the starting intent.
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        // The button starts disabled and stays that way until refreshSubmitState finds the form
        // complete.
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
        // Watchers are attached before the server reply arrives, so both the loaded values and
        // later edits recheck the submit state.
        watchInputs();


    }

    private void watchInputs() {
        addInputWatcher(etSesame);
        addInputWatcher(etParticle);
        addInputWatcher(etCreditLimit);
    }

    /**
     * afterTextChanged runs after every change, including a programmatic setText, and rechecks the
     * form; the other two callbacks do nothing.
     */
    private void addInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
    }

    // Enables submit only when every choice is made and each "有" choice has a value entered.
    private void refreshSubmitState() {
        // First pass, in row order: any picker still showing the "请选择" placeholder disables
        // submit.
        if (tvSesameCredit.getText().toString().equals("请选择")) {
            disableSubmit();

        } else if (tvParticle.getText().toString().equals("请选择")) {
            disableSubmit();
        } else if (tvCreditLimit.getText().toString().equals("请选择")) {
            disableSubmit();
        } else if (tvCreditCase.getText().toString().equals("请选择")) {
            disableSubmit();
        } else {


            Log.e("TAG", etSesame.getText().toString().trim().length() + "---" + etCreditLimit.getText().toString().trim().length() +
                    "---" + etParticle.getText().toString().trim().length());
            // Second pass: a "有" answer needs a value, and trimming makes whitespace-only input
            // count as empty. For example, "有" with "  " trims to length 0 and disables submit,
            // while "无" with empty text passes.
            if ((tvSesameCredit.getText().toString().equals("有") && etSesame.getText().toString().trim().length() <= 0)) {
                disableSubmit();
            } else if ((tvParticle.getText().toString().equals("有") && etParticle.getText().toString().trim().length() <= 0)) {
                disableSubmit();
            } else if ((tvCreditLimit.getText().toString().equals("有") && etCreditLimit.getText().toString().trim().length() <= 0)) {
                disableSubmit();
            } else {
                // Clickability and background change together, so the button looks enabled exactly
                // when taps reach onViewClicked.
                tvBtn.setClickable(true);
                tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
            }
        }
    }

    /**
     * Counterpart of the enable branch; it uses the same drawable that initView sets for the
     * starting state.
     */
    public void disableSubmit() {
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));

    }

}
