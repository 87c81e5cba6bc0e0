/*
 * Runs an account panel that shows the user's login state and sends each tapped row to another
 * screen. It reads the saved token and phone from SpUtils, then shows either a masked phone number
 * or a login/register prompt in tvInfo. The token is loaded in onCreateView and again in onResume,
 * and every login-dependent branch checks that cached copy, so loadToken must run before
 * refreshPhoneText. Screens started for a result report back through onActivityResult. Request
 * code 2, used for login from the order row, opens the order list on OK, and settingRequestCode on
 * OK finishes the host activity.
 */
package com.norrolia.battle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrolia.battle.R;
import com.norrolia.battle.util.SpUtils;
import com.norrolia.battle.util.StatusBarHelper;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.ui.activity.AboutUsActivity;
import com.norrolia.battle.ui.activity.FeedBackActivity;
import com.norrolia.battle.ui.activity.OrderActivity;
import com.norrolia.battle.ui.activity.SettingActivity;
import com.norrolia.battle.ui.activity.VerificationActivity;

public class AuditCenterFragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Cached copy of the value SpUtils stores under "token". Null or empty counts as logged out in
     * both refreshPhoneText and onViewClicked.
     */
    private String token;
    /**
     * Settings and feedback both launch with this code.
     */
    private final int settingRequestCode = 1001;
    /**
     * Set by ButterKnife once onCreateView binds the view. It is also one of the click targets
     * handled in onViewClicked.
     */
    @BindView(R.id.tv_info)
    TextView tvInfo;


    @Override
    public int getLayoutId() {
        return R.layout.fg_auditcenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the root view returned here. Binding must happen before
        // refreshPhoneText, which writes to tvInfo.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        //设置padding
        StatusBarHelper.setPadding(getActivity());
        //获取账户
        loadToken();
        //刷新登录标识
        refreshPhoneText();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intent is built up front but used only in the request-code-2 branch.
        Intent intent = new Intent();
        // Only the order row uses request code 2, and only while logged out. An OK from that login
        // screen goes straight on to the order list, titled "我的订单".
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            intent.setClass(getActivity(), OrderActivity.class);
            intent.putExtra("name", "我的订单");
            startActivity(intent);
        }
        // Settings and feedback share this code, so an OK result from either one calls finish on
        // getActivity().
        if (requestCode == settingRequestCode && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //加载账户
    private void loadToken() {
        // Whatever SpUtils returns is kept as is. The checks that follow treat null and empty
        // alike.
        this.token = SpUtils.getString("token");
    }

    //刷新登录标识
    private void refreshPhoneText() {
        // The token is read in onCreateView and on each resume. A null or empty token shows the
        // login/register prompt instead of a number.
        if (!TextUtils.isEmpty(this.token)) {
            String phone = SpUtils.getString("phone");
            // With no phone, or one of six characters or fewer, this returns without touching
            // tvInfo, so its previous text stays.
            if (TextUtils.isEmpty(phone) || phone.length() <= 6) return;

            StringBuilder builder = new StringBuilder();
            // Indices 3 to 6 become '*', so "12345678901" shows as "123****8901". The first three
            // characters and everything from index 7 on are kept.
            for (int i = 0; i < phone.length(); i++) {
                char ch = phone.charAt(i);
                if (i >= 3 && i <= 6)
                    ch = '*';
                builder.append(ch);
            }
            tvInfo.setText(builder.toString());
        } else {
            tvInfo.setText("登录/注册");
        }
    }

    @OnClick({R.id.tv_info, R.id.ll_order, R.id.ll_about, R.id.ll_seeting, R.id.ll_feedback})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_info: //登录注册
                // Once a token exists, tapping the info text does nothing.
                if (!TextUtils.isEmpty(this.token)) return;

                openActivity(VerificationActivity.class);
                return;
            case R.id.ll_about: //关于我们
                intent.setClass(getActivity(), AboutUsActivity.class);
                intent.putExtra("name", "关于我们");
                // Breaking out sends this intent to the plain startActivity call at the end, so no
                // result comes back.
                break;
            case R.id.ll_seeting: //设置
                intent.setClass(getActivity(), SettingActivity.class);
                intent.putExtra("name", "设置");
                // Returning here keeps the shared startActivity below from launching this screen a
                // second time.
                startActivityForResult(intent, settingRequestCode);
                return;
            case R.id.ll_feedback: //意见反馈
                intent.setClass(getActivity(), FeedBackActivity.class);
                intent.putExtra("name", "设置");
                startActivityForResult(intent, settingRequestCode);
                return;
            case R.id.ll_order: //我的订单
                // When logged in, this opens the order list directly. Otherwise it starts the
                // verification screen with request code 2, and onActivityResult then opens the
                // orders after a successful login.
                if (!TextUtils.isEmpty(this.token)) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    intent.putExtra("name", "我的订单");
                } else {
                    intent.setClass(getActivity(), VerificationActivity.class);
                    startActivityForResult(intent, 2);
                    return;
                }
                break;
            default:
                // Any other view id launches nothing.
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the token, so a login made on a screen opened from here shows on return.
        loadToken();
        // Redraws tvInfo from the freshly loaded token.
        refreshPhoneText();
    }
}
