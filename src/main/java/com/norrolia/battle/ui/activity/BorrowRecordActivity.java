/*
 * Shows a screen titled 借款详情 that the back view closes; onCreate binds the views before initView
 * sets the title and reads the type extra, which defaults to 1.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;

// 借款记录
public class BorrowRecordActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;


    private void initView() {
        String title = "借款详情";
        tvName.setText(title);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 1);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_record);
        // Must come before initView, which writes to tvName.
        ButterKnife.bind(this);
        initView();


    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
