/*
 * Shows a screen titled from the launching intent's name extra, with two agreement rows that each
 * open UserRegisterActivity. Each row passes its own left-hand label as the name extra and an id
 * string, 1 for the register row and 2 for the privacy row. The back icon closes the screen.
 */
package com.norrolia.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.agreement_register)
    SuperTextView agreementRegister;
    @BindView(R.id.agreement_privacy)
    SuperTextView agreementPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);
    }

    @OnClick({R.id.iv_back, R.id.agreement_register, R.id.agreement_privacy})
    public void onViewClicked(View view) {
        // One intent is built up front and filled per case; for the back icon it is simply left
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.agreement_register:
                // The label shown on the row becomes the name extra of the next screen, so
                // changing that label in the layout changes what is passed.
                intent.putExtra("name", agreementRegister.getLeftString());
                intent.putExtra("id", "1");
                intent.setClass(this, UserRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.agreement_privacy:
                intent.putExtra("name", agreementPrivacy.getLeftString());
                intent.putExtra("id", "2");
                intent.setClass(this, UserRegisterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
