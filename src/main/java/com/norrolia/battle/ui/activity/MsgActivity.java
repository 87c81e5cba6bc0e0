package com.norrolia.battle.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.ui.fragment.SystemNoticeFragment;

/**
 * 消息中心: hosts SystemNoticeFragment. Callers may pass an int "type" (the push message_cate, 1 or
 * 2); the fragment gets it as its arguments and lists welfare messages for 1, system notices
 * otherwise.
 */
public class MsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        // A recreated activity gets the fragment back from the fragment manager.
        if (savedInstanceState == null) {
            SystemNoticeFragment fragment = new SystemNoticeFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_msg, fragment)
                    .commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
