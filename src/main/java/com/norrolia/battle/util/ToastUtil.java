/*
 * A single static helper; each call makes a new Toast, and the system shows toasts one after
 * another.
 */
package com.norrolia.battle.util;

import android.widget.Toast;

import com.norrolia.battle.app.App;

/**
 * Shows a short toast through the app context, so it needs no Activity.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
