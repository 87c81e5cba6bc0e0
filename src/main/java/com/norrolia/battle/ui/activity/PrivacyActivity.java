/*
 * Shows one agreement text, chosen by the type passed in the launching Intent. onCreate binds the
 * views and calls loadParams, which reads the login token and the Intent extras, sets the title
 * and, for type values "1" to "5", calls requestAgreement. That method fetches the agreement
 * through ApiClient, fills the bank card and bank name placeholders from the extras, and renders
 * the result into wvAgreement with RichText.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.bean.AgreementBean;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv_agreement)
    TextView wvAgreement;

    private String token;

    /**
     * type, bankcard and bankName are read once in loadParams and used later inside the request
     * callback.
     */
    private String type;
    private String bankcard;
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        //绑定注解
        ButterKnife.bind(this);
        //读取参数并请求协议
        loadParams();
    }

    //初始化页面
    private void loadParams() {
        //读取登录令牌
        token = SpUtils.getString("token");
        //读取跳转参数
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // The agreement type arrives under the extra key "num". The bank extras are optional and
        // only fill placeholders in the text.
        type = intent.getStringExtra("num");
        bankcard = intent.getStringExtra("bankcard");
        bankName = intent.getStringExtra("banknames");
        tvName.setText(name);
        //1-5
        if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type)) {
            //请求协议
            requestAgreement();
        } else {
            // Any other type, including a missing one, leaves the page showing only its title and
            // sends no request.
            return;
        }
    }

    /**
     * 请求协议内容
     * 参数 type 为协议类型，返回码 200 为成功
     */
    private void requestAgreement() {
        //参数添加
        Map<String, String> params = new HashMap<>();
        //根据跳转内容，选择不同协议
        params.put("type", type);
        // The request carries type as its only parameter, along with the stored token. onFinish
        // does nothing, and a failure only shows the error text as a toast.
        ApiClient.getRequest("https://api.lender.example/v3/other/protocol", params, token,
                new ApiCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(int code, String error) {
                        PrivacyActivity.this.showToast(error);
                    }

                    @Override
                    public void onSuccess(int code, JSONObject data) {
                        //解析json数据
                        AgreementBean agreementBean = new Gson().fromJson(String.valueOf(data), AgreementBean.class);
                        //响应码为 200 时显示协议内容
                        if (agreementBean.getCode() == 200) {
                            // Reached only for code 200; any other code leaves wvAgreement empty
                            // and shows no message.
                            String content = agreementBean.getData().getContent();
                            //替换协议中的银行卡号和银行名
                            String text;
                            String bankname;
                            // If the card or the name is empty, or the name is still the 请选择
                            // prompt, both placeholders are removed together; otherwise both are
                            // filled from the extras.
                            if (TextUtils.isEmpty(bankcard) || TextUtils.isEmpty(bankName) || "请选择".equals(bankName)) {
                                text = content.replace("{bankcard}", "");
                                bankname = "";
                            } else {
                                text = content.replace("{bankcard}", bankcard);
                                bankname = bankName;
                            }
                            // {bankname} is replaced after {bankcard}, and RichText then renders
                            // the finished markup into the TextView.
                            RichText
                                    .from(text.replace("{bankname}", bankname))
                                    .resetSize(false).autoFix(false)
                                    .into(wvAgreement);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
