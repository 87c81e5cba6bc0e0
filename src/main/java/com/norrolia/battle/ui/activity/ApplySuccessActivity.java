/*
 * Shows a result screen whose text and order row depend on the id extra: 1 hides the row and shows
 * an under-review message, while 2 shows the row with a submitted message. The apply button closes
 * the screen and the row opens the borrow record list.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;

public class ApplySuccessActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        // Any other id, or none at all, leaves both views as the layout defines them.
        if ("1".equals(id)) {
            llOrder.setVisibility(View.INVISIBLE);
            tvName.setText("正在审核中");
        } else if ("2".equals(id)) {
            llOrder.setVisibility(View.VISIBLE);
            tvName.setText("提交成功");
        }
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        finish();
    }

    //借款记录
    @OnClick(R.id.ll_order)
    public void onOrderClicked() {
        openActivity(BorrowRecordActivity.class);
    }
}
