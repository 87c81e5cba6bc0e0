/*
 * Starts activities without the caller supplying a Context. getContext prefers the Activity that
 * AppInfo's lifecycle tracking saw most recently and falls back to the application context.
 * launchIntent adds FLAG_ACTIVITY_NEW_TASK whenever that context is not an Activity. startActivity
 * builds an explicit ACTION_VIEW intent for a class in this app's own package. If AppInfo.init has
 * not run, nothing is tracked, so the application context is always used.
 */
package com.norrolia.battle.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.norrolia.battle.app.App;

import java.util.List;

public final class ActivityLauncher {
    /**
     * 内存中栈顶的那个Activity这里不一定能获取到,比如在不同的Task中，
     * 因为AppInfo这里只记录了最近一个启动的Activity,这个时候Task栈顶的Activity就获取不到
     * 取不到时返回 AppInfo.activities 列表的最后一个元素
     */
    private static Activity getTopActivity() {
        Activity topActivity = null;
        // topActivityRef stays null until a tracked Activity has been created, started or resumed.
        if (AppInfo.topActivityRef != null) {
            topActivity = AppInfo.topActivityRef.get();
        }
        if (topActivity == null) {
            // The weak reference may have been cleared by garbage collection. The newest created,
            // not yet destroyed Activity in the list is used instead, or null if the list is
            // empty.
            List<Activity> activities = AppInfo.activities;
            int size = activities.size();
            if (size > 0) {
                return activities.get(size - 1);
            }
            return null;
        }
        return topActivity;
    }

    private static void startViewComponent(Context context, Bundle bundle,
                                           String packageName, String classPath, Bundle options) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ComponentName componentName = new ComponentName(packageName, classPath);
        intent.setComponent(componentName);
        launchIntent(intent, context, options);
    }

    /**
     * The caller's intent is used as is, except that NEW_TASK is added to it when the chosen
     * context is not an Activity.
     */
    public static void startIntent(Intent intent) {
        launchIntent(intent, getContext(), null);
    }

    private static void launchIntent(Intent intent, Context context, Bundle options) {
        // Android rejects startActivity from a non-Activity context unless NEW_TASK is set, so the
        // flag is needed when the application context is used.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The options overload exists only from API 16 on. On older systems, or when options is
        // null, the options are dropped.
        if (options != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startActivity(Class<?> clz) {
        Context context = getContext();
        // getName gives the fully qualified class name, which is paired with the context's package
        // to form an explicit component.
        String classPath = clz.getName();
        String packageName = context.getPackageName();
        startViewComponent(context, null, packageName, classPath, null);
    }

    private static Context getContext() {
        Context context = getTopActivity();
        // 找不到就直接用全局的
        if (context == null) {
            context = App.getAppContext();
        }
        return context;
    }
}
