/*
 * Draws an expression as soon as the view is created and checks the trimmed input against the
 * answer CaptchaGenerator holds for the latest image. The ButterKnife unbinder is kept for
 * onDestroyView. onAttach must have run before a right answer is checked, since that is where the
 * callback is set.
 */
package com.norrolia.battle.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseFragment;
import com.norrolia.battle.callback.VoidCallback;
import com.norrolia.battle.util.CaptchaGenerator;

/**
 * Arithmetic captcha: the user types the result of the expression drawn by CaptchaGenerator.
 * Tapping the image draws a new one. A right answer is reported to the host through
 * VoidCallback; a wrong one draws a new expression.
 */
public class ResultFragment extends BaseFragment {
    @BindView(R.id.verify_iv)
    ImageView verifyIv;
    @BindView(R.id.verify_et)
    EditText verifyEt;
    @BindView(R.id.verify_btn)
    SuperButton verifyBtn;
    Unbinder unbinder;

    /**
     * Set from the host in onAttach; called once for each right answer.
     */
    private VoidCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before refreshCaptcha, which draws into verifyIv.
        unbinder = ButterKnife.bind(this, rootView);
        refreshCaptcha();
        return rootView;
    }

    //生成新的验证码图片，答案随之更新
    private void refreshCaptcha() {
        // createImage also replaces the answer that getResult returns, so the check compares
        // against the image now shown.
        verifyIv.setImageBitmap(CaptchaGenerator.getInstance().createImage());
    }

    @OnClick({R.id.verify_iv, R.id.verify_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_iv:
                refreshCaptcha();
                break;
            case R.id.verify_btn:
                // Trimmed so surrounding spaces don't fail an answer. Because the comparison is on
                // strings, with answer 12 the input " 12 " matches but "012" does not.
                String input = verifyEt.getText().toString().trim();
                if (String.valueOf(CaptchaGenerator.getInstance().getResult()).equals(input)) {
                    callback.onDone();
                } else {
                    showToast("计算结果错误");
                    // Clearing the field and drawing a fresh expression means a retry is made
                    // against a new one.
                    verifyEt.setText("");
                    refreshCaptcha();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VoidCallback, otherwise this cast throws ClassCastException.
        callback = (VoidCallback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the callback field is left as it is.
        unbinder.unbind();
    }
}
