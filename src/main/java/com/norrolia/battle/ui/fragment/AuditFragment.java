/*
 * Runs an audit screen whose apply button and browse area both open one of two activities. The
 * choice depends on the phone that SpUtils returns in onCreateView. When that phone equals the
 * literal "10000000000", the loan details screen opens, titled "借款详情". Any other value, including
 * null, opens the identity-card screen, titled "身份认证".
 */
package com.norrolia.battle.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrolia.battle.R;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.ui.activity.IdCardsActivity;
import com.norrolia.battle.ui.activity.LoanActivity;

import org.greenrobot.eventbus.EventBus;

public class AuditFragment extends BaseFragment {

    Unbinder unbinder;

    /**
     * Both values are read once in onCreateView. Only phone affects the click handler.
     */
    private String phone,token;

    @Override
    public int getLayoutId() {
        return R.layout.fg_audit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        token = SpUtils.getString("token");
        //手机号
        phone = SpUtils.getString("phone");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().isRegistered(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({ R.id.layout_brow, R.id.tv_apply})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_brow:
            // Both ids share one branch, so the two views behave the same.
            case R.id.tv_apply:
                // equals is called on the literal, so a null phone falls through to the else
                // branch.
                if ("10000000000".equals(phone)) {
                    intent.setClass(getActivity(), LoanActivity.class);
                    intent.putExtra("name","借款详情");

                } else {
                    intent.setClass(getActivity(), IdCardsActivity.class);
                    intent.putExtra("name","身份认证");
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
