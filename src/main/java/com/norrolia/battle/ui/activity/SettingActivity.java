package com.norrolia.battle.ui.activity;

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
 * 设置. Logging out clears the stored login and returns RESULT_OK, on which the caller (started
 * for result 1001) finishes its host activity.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvName.setText(getIntent().getStringExtra("name"));
    }

    //退出登录
    private void logout() {
        SpUtils.put("token", "");
        SpUtils.put("vip", "");
        SpUtils.put("phone", "");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }
}
