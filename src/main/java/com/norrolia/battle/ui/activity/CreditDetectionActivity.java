/*
 * Shows a credit-check summary for a name passed in the launching intent. It requests three tier
 * results from a remote check endpoint using the stored token and writes each tier's text into its
 * count label. onCreate binds the views, then initData loads the token and name, then the request
 * runs. That order matters because the request reads the token field and initData writes to a
 * bound view. Tapping one of the three row labels opens BlackDetectionActivity with a title and a
 * tier id.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.CreditDetectionBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CreditDetectionActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_black_num)
    TextView tvBlackNum;
    @BindView(R.id.tv_operator_num)
    TextView tvOperatorNum;
    @BindView(R.id.tv_contact_num)
    TextView tvContactNum;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_detection);
        // Binding must come before initData, which sets text on tvName; before bind the view
        // fields are still null.
        ButterKnife.bind(this);
        initData();

        // Runs after initData so the token field is already read; called earlier it would send the
        // field's default null.
        requestCreditCheck();
    }

    /*信用检测*/
    private void requestCreditCheck() {

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        // The token is sent twice, once in the query parameters and once as a separate argument to
        // getRequest.
        ApiClient.getRequest("https://api.service.example/v3/pay_subject/check", paramsMap,token, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                // Failures only show the message; the count labels keep whatever text the layout
                // gave them.
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject response) {

                Gson gson = new Gson();
                // The JSONObject is turned back into its string form so Gson can map it onto the
                // bean.
                CreditDetectionBean creditDetectionBean = gson.fromJson(String.valueOf(response), CreditDetectionBean.class);
                int resCode = creditDetectionBean.getCode();
                // Only an in-body code of 200 fills the labels; any other code ends here without
                // telling the user.
                if (resCode == 200) {


                    CreditDetectionBean.DataBean data = creditDetectionBean.getData();
                    // Tier 1 fills the blacklist count, tier 2 the contact count and tier 3 the
                    // operator count.
                    CreditDetectionBean.DataBean.Tier1Bean tier1 = data.getTier1();
                    CreditDetectionBean.DataBean.Tier2Bean tier2 = data.getTier2();
                    CreditDetectionBean.DataBean.Tier3Bean tier3 = data.getTier3();

                    tvBlackNum.setText(tier1.getLair_text());
                    tvOperatorNum.setText(tier3.getLair_text());
                    tvContactNum.setText(tier2.getLair_text());

                }

            }

        });

    }

    private void initData() {
        // Read from shared preferences under the "token" key each time the activity is created.
        token = SpUtils.getString("token");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);

    }

    @OnClick({R.id.iv_back, R.id.tv_black, R.id.tv_operator, R.id.tv_contact})
    public void onViewClicked(View view) {
        // One intent serves all three row cases; the back case only finishes and never starts it.
        Intent intent = new Intent(this, BlackDetectionActivity.class);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_black:
                intent.putExtra("name", "黑名单检测");
                // The id strings follow the tier numbering used in onSuccess, with blacklist "1",
                // contact "2" and operator "3", so each row opens the detail for the tier whose
                // count it shows.
                intent.putExtra("id", "1");
                startActivity(intent);

                break;
            case R.id.tv_operator:
                intent.putExtra("name", "运营商检测");
                intent.putExtra("id", "3");
                startActivity(intent);
                break;
            case R.id.tv_contact:
                intent.putExtra("name", "联系人检测");
                intent.putExtra("id", "2");
                startActivity(intent);
                break;
        }
    }

}
