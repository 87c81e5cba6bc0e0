/*
 * Phone-number screen that asks for an SMS code before login. The request button stays disabled
 * while the field is blank, and a tap also requires the agreement checkbox to be selected. A 200
 * response with isSuccess "1" opens LoginActivity for a result, passing the phone number, and a
 * RESULT_OK from login is passed back before this screen closes. The agreement links open
 * PrivacyActivity, the delete view clears the field, and two back presses within 2 seconds leave
 * the screen.
 */
package com.norrolia.battle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.CodeBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerificationActivity extends BaseActivity {

    @BindView(R.id.et_inputnumber)
    EditText etInputnumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_yzm)
    Button btYzm;
    @BindView(R.id.id_iv_select3)
    ImageView ivSelect;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.ys)
    TextView ys;

    /**
     * Tags the LoginActivity launch; onActivityResult's parameter has the same name, so the field
     * is reached there through this.requestCode.
     */
    private final int requestCode = 1001;

    private String token;
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
        // Sets the disabled state for the initial empty field, since the watcher fires only on
        // later edits.
        btYzm.setEnabled(false);
        btYzm.setBackgroundResource(R.drawable.nologin_button);
        etInputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The selected state of this image serves as the agreement checkbox and starts cleared on
        // every launch.
        ivSelect.setSelected(false);
        // Read once here and sent with every SMS code request from this screen.
        token = SpUtils.getString("token");
        this.setupInputWatcher();
    }

    private void setupInputWatcher() {
        this.addInputWatcher(etInputnumber);
    }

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
                // Runs after every edit, including the clear done by the delete view.
                VerificationActivity.this.updateButtonState();
            }
        });
    }

    private void requestSmsCode(final String phone) {
        Map<String, String> params = new HashMap<>();
        // The number is sent as typed, without trimming; the button only guarantees it is not
        // blank.
        params.put("userphone", phone);
        ApiClient.postRequest("https://api.service.example/v1/sms/getcode", params,token, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {

                CodeBean codeBean = new Gson().fromJson(response.toString(), CodeBean.class);

                if (codeBean.getCode() == 200) {
                    // The literal comes first, so a null isSuccess takes the else branch and shows
                    // error_message.
                    if ("1".equals(codeBean.getData().getIsSuccess())) {
                        CodeBean.DataBean dataBean = codeBean.getData();
                        Toast.makeText(VerificationActivity.this, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setClass(VerificationActivity.this, LoginActivity.class);
                        intent.putExtra("phone", phone);
                        // The phone number goes along to LoginActivity; its result returns to
                        // onActivityResult under code 1001.
                        startActivityForResult(intent, requestCode);
                    } else {
                        Toast.makeText(VerificationActivity.this, codeBean.getError_message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VerificationActivity.this, codeBean.getError_message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of login, keeps this screen open. LoginActivity's
        // RESULT_OK is handed on to the screen that started this one.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_yzm, R.id.id_iv_select3,R.id.fuwu,R.id.ys, R.id.delete})
    public void onViewClicked(View view) {
        // Created for every click but used only by the two agreement links.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_yzm:
                // With the box unselected, the toast is shown and no request is sent.
                if (!ivSelect.isSelected()) {
                    showToast("请同意注册协议");
                    break;
                }
                this.requestSmsCode(etInputnumber.getText().toString());
                break;
            case R.id.id_iv_select3:
                ivSelect.setSelected(!ivSelect.isSelected());
                break;
            case R.id.fuwu:
                // The two agreement links differ only in the title and "num" values passed to
                // PrivacyActivity.
                intent.setClass(this, PrivacyActivity.class);
                intent.putExtra("name", "注册服务协议");
                intent.putExtra("num", "4");
                startActivity(intent);
                break;
            case R.id.ys:
                intent.setClass(this, PrivacyActivity.class);
                intent.putExtra("name", "隐私权服务协议");
                intent.putExtra("num", "3");
                startActivity(intent);
                break;
            case R.id.delete:
                // Clearing the text triggers the watcher, which disables the request button again.
                etInputnumber.setText("");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        //实现双击退出
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast; a press at 11500 ms is 1500 ms later, so
        // the screen closes, while a press at 13000 ms is 3000 ms later, so it shows the toast
        // again and resets the time.
        if ((currentTime - lastBackPressTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    private void updateButtonState() {
        // Trimming keeps the button disabled for input that is only spaces.
        if (etInputnumber.getText().toString().trim().length() > 0) {
            btYzm.setEnabled(true);
            btYzm.setBackgroundResource(R.drawable.login_button);
        } else {
            btYzm.setEnabled(false);
            btYzm.setBackgroundResource(R.drawable.nologin_button);
        }
    }
}
