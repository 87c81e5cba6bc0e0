/*
 * Shows the start layout, posts a status request that carries the saved token, and, whether that
 * request succeeds or fails, schedules a single delayed navigation. A 200 response stores the
 * status flag in preferences under the key "false". After two seconds the timer opens MainActivity
 * when a token is stored, or VerificationActivity when it is not, and then closes this screen. The
 * timer's disposable is shared with onDestroy, which cancels a navigation that has not fired yet.
 */
package com.norrolia.battle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.norrolia.battle.R;
import com.norrolia.battle.base.BaseActivity;
import com.norrolia.battle.bean.GetStatusBean;
import com.norrolia.battle.net.ApiCallback;
import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.SpUtils;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Read in onCreate right after the request is sent, from the same key the response writes, so
     * it holds whatever was stored before the callback ran.
     */
    private Boolean agreed;
    private String token;
    Disposable timerDisposable;

    /**
     * 获取状态并保存，成功后延时跳转
     */
    private void getStatus() {
        WalleChannelReader.getChannel(this);
        Map<String, String> params = new HashMap<>();
        params.put("market", "vivo");
        ApiClient.postRequest("https://api.service.example/notify/getStatus", params, token,  new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // The flag saved by an earlier run stays; the app opens all the same.
                scheduleNavigation();
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                // The JSONObject is turned back into JSON text so Gson can map it onto the bean.
                GetStatusBean getStatusBean = new Gson().fromJson(String.valueOf(response), GetStatusBean.class);

                // The flag is stored only on code 200; navigation is scheduled whatever the
                // outcome, so this screen never stays open.
                if (getStatusBean.getCode() == 200) {
                    // Status 1 is stored as true; any other status, such as 0 or 2, is stored as
                    // false.
                    SpUtils.put("false", getStatusBean.getData().getStatus() == 1);
                }
                scheduleNavigation();

            }
        });
    }

    /**
     * Used by both the success and error callbacks, so a failed request still leaves the splash
     * screen.
     */
    private void scheduleNavigation() {
        //延时2秒后跳转
        timerDisposable = Observable.interval(2L, 0L, TimeUnit.SECONDS)
                .take(1L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The token was read once in onCreate; null and "" both count as empty and
                        // lead to VerificationActivity.
                        if (!TextUtils.isEmpty(token)) {
                            openActivity(MainActivity.class);
                        } else {
                            openActivity(VerificationActivity.class);
                        }
                        // Finishing removes the splash screen from the back stack, so pressing
                        // back on the next screen does not return here.
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        // Loaded first, since the status request sends it.
        token = SpUtils.getString("token");

        getStatus();

        // Read after getStatus is called, so the order of these two calls decides which value it
        // sees.
        agreed = SpUtils.getBoolean("false");

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null until the status response or failure arrives; disposing stops a pending
        // navigation once the activity is gone.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
