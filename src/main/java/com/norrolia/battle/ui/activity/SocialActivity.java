/*
 * Lets the user edit contact details (email, standby email, QQ and WeChat) and send them to the
 * server. onCreate binds views, initData reads the stored token and the title and attaches input
 * watchers, then loadContactInfo fills the fields from the server. Text changes in the email, QQ
 * and WeChat fields run updateSubmitState, which makes the submit button clickable once all three
 * are non-empty. Clicking it runs submitContactInfo, which also requires the standby email, posts
 * all four values and closes the screen when the reply code is 200.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.GetSocialBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialActivity extends BaseActivity {

    /**
     * Read from SpUtils in initData, not from the intent, and sent both as a parameter and as the
     * request token on each call.
     */
    private String token;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_standby_email)
    EditText etStandbyEmail;
    @BindView(R.id.et_qqnum)
    EditText etQqnum;
    @BindView(R.id.et_wxnum)
    EditText etWxnum;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Only afterTextChanged acts. Each call adds another watcher, and since updateSubmitState
     * recomputes from the fields, extra watchers just repeat the same result.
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
                updateSubmitState();
            }
        });
    }

    /**
     * Request failures are silent here: onError and onFinish do nothing, so the fields stay empty.
     */
    private void loadContactInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.postRequest("https://api.appserver.example/v3/personcenter/contactinfo", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                Gson gson = new Gson();
                GetSocialBean getSocialBean = gson.fromJson(String.valueOf(response), GetSocialBean.class);
                if (getSocialBean.getCode() == 200) {
                	GetSocialBean.DataBean data = getSocialBean.getData();

                    // Fields are filled only when DataValidator.isNotEmpty accepts the data; these
                    // setText calls fire the watchers attached in initData, so the button state
                    // follows the loaded values.
                    if (DataValidator.isNotEmpty(data)) {
                        etEmail.setText(data.getEmail());
                        etStandbyEmail.setText(data.getSecond_email());
                        etQqnum.setText(data.getQq());
                        etWxnum.setText(data.getWechat());
                        // Attaches a further watcher to each of the three fields.
                        watchInputs();
                    }
                }
            }
        });
    }

    /**
     * Must run before loadContactInfo, which sends the token read here.
     */
    private void initData() {
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
        watchInputs();
    }

    /**
     * Reads all four fields and sends them only if none is empty; for example an empty standby
     * email shows the "请完善信息" toast and sends nothing, even while the button is clickable.
     */
    private void submitContactInfo() {
        String email = etEmail.getText().toString();
        String qqnum = etQqnum.getText().toString();
        String wxnum = etWxnum.getText().toString();
        String standbyEmail = etStandbyEmail.getText().toString();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(standbyEmail) || TextUtils.isEmpty(qqnum) || TextUtils.isEmpty(wxnum)) {
            showToast("请完善信息");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("email", email);
            params.put("second_email", standbyEmail);
            params.put("qq", qqnum);
            params.put("wechat", wxnum);
            ApiClient.postRequest("https://api.appserver.example/v3/personcenter/updatecontactinfo", params, token, new ApiCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onError(int code, String msg) {
                	showToast(msg);
                }

                @Override
                public void onSuccess(int code, JSONObject response) {
                    try {
                        // Only code 200 closes the screen; another code leaves it open with no
                        // message, and a reply without "code" is printed as a JSONException.
                        if (response.getInt("code") == 200) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The standby email field gets no watcher, so editing it alone does not change the button
     * state.
     */
    private void watchInputs() {
        addInputWatcher(etEmail);
        addInputWatcher(etQqnum);
        addInputWatcher(etWxnum);
    }

    public void updateSubmitState() {
        if (etEmail.getText().toString().length() > 0 || "请输入常用邮箱".equals(etEmail.getText().toString())) {
                if (etQqnum.getText().toString().length() > 0 || "请输入QQ账号".equals(etQqnum.getText().toString())) {
                    if (etWxnum.getText().toString().length() > 0 || "请输入微信账号/微信手机号".equals(etWxnum.getText().toString())) {
                        tvBtn.setClickable(true);
                        tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
                    } else {
                        disableSubmit();
                    }
                } else {
                    disableSubmit();
                }
            } else{
            disableSubmit();
        }
    }

    /**
     * Makes the button unclickable and gives it the disabled background.
     */
    public void disableSubmit() {
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        ButterKnife.bind(this);
        initData();
        loadContactInfo();
    }

    /**
     * Both the back icon and the submit button route here and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                submitContactInfo();
                break;
        }
    }
}
