// Stand-in for OkGo's (com.lzy.okgo.utils) HttpUtils: only runOnUiThread, which hands a task to the main thread.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
