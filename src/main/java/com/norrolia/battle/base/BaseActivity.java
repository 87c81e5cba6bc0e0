/*
 * Shared base for screens: openActivity starts another Activity by class with a plain Intent, and
 * showToast passes the message to ToastUtil.
 */
package com.norrolia.battle.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.norrolia.battle.util.ToastUtil;

/**
 * Base of the app's screens. Each screen sets its own content view and binds it itself.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Starts clz with no extras.
     */
    public void openActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
