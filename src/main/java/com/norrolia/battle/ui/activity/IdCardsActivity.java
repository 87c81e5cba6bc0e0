/*
 * Identity verification screen. On start it reads the stored token and the title, then asks the
 * server for any saved record and pre-fills the real name from it. Tapping submit checks that both
 * fields are non-empty and posts them. A 200 reply returns RESULT_OK with the trimmed name under
 * "name" and closes the screen; any other code shows the server's error_message. onCreate calls
 * initData first because both requests need the token it sets.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.GetIdCardBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.DataValidator;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证: real name and ID number. A successful save returns RESULT_OK with the real name as
 * "name", which AuthenticationActivity reads for its request 1.
 */
public class IdCardsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_idcard)
    EditText etIdcard;

    /**
     * Read once in initData and passed to both requests, as a parameter and as ApiClient's token
     * argument.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_cards);
        ButterKnife.bind(this);
        initData();
        loadIdCard();
    }

    private void initData() {
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
    }

    /**
     * A verified user (inner code 1003) sees the real name already saved.
     */
    private void loadIdCard() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        ApiClient.getRequest("https://api.service.example/v3/auth/id", params, token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                // Gson parses the whole reply into GetIdCardBean. The outer code must be 200, and
                // the nested DataBeanX carries a second code of its own.
                GetIdCardBean getIdCardBean = new Gson().fromJson(String.valueOf(response), GetIdCardBean.class);
                if (getIdCardBean.getCode() == 200) {
                    GetIdCardBean.DataBeanX data = getIdCardBean.getData();
                    // Only the real name is copied back. The ID number field is never pre-filled,
                    // so the user must type it again before submitting.
                    if (data.getCode() == 1003 && DataValidator.isNotEmpty(data.getData())) {
                        etRealname.setText(data.getData().getRealname());
                    }
                }
            }
        });
    }

    private void submitIdCard() {
        // Declared final so the callback returns exactly the name that was sent. Because of the
        // trim, an input of "  A B " is submitted and returned as "A B".
        final String realname = etRealname.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();
        // Both values are checked after trimming, so input made only of spaces counts as empty and
        // no request is sent.
        if (TextUtils.isEmpty(realname) || TextUtils.isEmpty(idcard)) {
            showToast("请完善信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("realname", realname);
        params.put("idcard", idcard);
        ApiClient.postRequest("https://api.service.example/v3/auth/saveid", params, token, new ApiCallback() {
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
                    // getInt throws JSONException when code is absent or not a number. That case,
                    // like a missing error_message, is only logged, and the screen stays open.
                    if (response.getInt("code") == 200) {
                        Intent intent = new Intent();
                        intent.putExtra("name", realname);
                        // The result is set before finish so the caller receives it.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(response.getString("error_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler serves both ids. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                submitIdCard();
                break;
        }
    }
}
