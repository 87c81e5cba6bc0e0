/*
 * Settings screen: shows the title it was given, and each row tap either closes the screen, logs
 * out, or opens a sub-screen with its title in the "name" extra.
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
import com.norrolia.battle.util.SpUtils;

/**
 * 设置. Logging out clears the stored login, opens sign-in and returns RESULT_OK, on which the
 * caller (started for result 1001) finishes its host activity.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The title comes from the starter's "name" extra; with no extra, getStringExtra gives
        // null and the view shows empty text.
        tvName.setText(getIntent().getStringExtra("name"));
    }

    //退出登录
    private void logout() {
        // Writing "" rather than removing the key matches SpUtils.getString's default, so a reader
        // sees the same value as for a key never set.
        SpUtils.put("token", "");
        SpUtils.put("vip", "");
        SpUtils.put("phone", "");
        openActivity(VerificationActivity.class);
        // The result is set before finish so that the starting screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_logout, R.id.tv_auth, R.id.tv_bank_manage, R.id.tv_about, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Each sub-screen gets its title through the "name" extra, the same way this screen reads
        // its own in onCreate.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.tv_auth:
                startActivity(new Intent(this, AuthenticationActivity.class).putExtra("name", "认证中心"));
                break;
            case R.id.tv_bank_manage:
                startActivity(new Intent(this, BankManageActivity.class).putExtra("name", "我的银行卡"));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutUsActivity.class).putExtra("name", "关于我们"));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("name", "用户协议"));
                break;
        }
    }
}
