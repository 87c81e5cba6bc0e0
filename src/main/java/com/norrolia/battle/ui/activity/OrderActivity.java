/*
 * Only sets the title from the "name" extra and closes when the back icon is tapped. No adapter is
 * set and no request is made, so nothing appears beyond the layout itself.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;

/**
 * 我的订单 of the review-mode 我的 tab. The review-mode loan flow (LoanActivity, then
 * ApplySuccessActivity) keeps no order, locally or on the server, so the list is always empty.
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // A missing extra gives null, which setText shows as empty text.
        tvName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
