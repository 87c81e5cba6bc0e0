/*
 * Builds a two-page ViewPager of SystemNoticeFragment instances. Each fragment gets its type in
 * its arguments and a matching tab title. Both lists go to TabPagerAdapter in the same order, so
 * page i gets title i.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.ui.adapter.TabPagerAdapter;
import com.norrolia.battle.ui.fragment.SystemNoticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: two SystemNoticeFragment pages, system notices and welfare messages. Callers may pass
 * an int "type" (the push message_cate, 1 or 2); its page comes first, system notices without it.
 */
public class MsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The default of 2 means a missing extra gives the order {2, 1}. Only type 1 reverses it;
        // any other value, such as 3, behaves like 2.
        for (int type : getIntent().getIntExtra("type", 2) == 1 ? new int[]{1, 2} : new int[]{2, 1}) {
            Bundle args = new Bundle();
            args.putInt("type", type);
            SystemNoticeFragment fragment = new SystemNoticeFragment();
            fragment.setArguments(args);
            // fragments and titles are filled in one loop so their indices stay paired.
            fragments.add(fragment);
            titles.add(type == 1 ? "福利消息" : "系统公告");
        }
        ViewPager viewPager = findViewById(R.id.vp_msg);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
