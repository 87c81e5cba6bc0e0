/*
 * Tracks live activities and reads this app's label and version from PackageManager. Once init
 * registers the lifecycle callbacks, activities holds each created and not yet destroyed Activity
 * in creation order. topActivityRef weakly points at the one most recently created, started or
 * resumed. ActivityLauncher reads both fields through package access. The three lookups share one
 * pattern: a blank package name, a null PackageInfo or a NameNotFoundException yields null, or -1
 * for the version code.
 */
package com.norrolia.battle.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norrolia.battle.app.App;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * App information util
 * <p/>
 * Including following info:
 * <ul>
 * <li>App name</li>
 * <li>App version name</li>
 * <li>App version code</li>
 * </ul>
 *
 * 在application中注册监听的好么,这样可以在这里面获取一个activity对象
 */
public final class AppInfo {

    /**
     * Weak, so tracking the top Activity does not keep it alive. It is replaced only through
     * trackActivity.
     */
    static WeakReference<Activity> topActivityRef;
    /**
     * Holds strong references. An entry leaves only when onActivityDestroyed fires for it.
     */
    static List<Activity> activities = new LinkedList<>();
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only creation adds to the list. Start and resume merely move the top reference.
            activities.add(activity);
            trackActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            trackActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            trackActivity(activity);
        }

        // Pause and stop leave topActivityRef alone, so it keeps the last resumed Activity until
        // another one is created, started or resumed.
        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The destroyed Activity leaves the list, but topActivityRef is not cleared here. It
            // only stops resolving once its referent is collected.
            activities.remove(activity);
        }
    };

    /**
     * Registers lifecycleCallbacks; the Application calls it once in onCreate.
     */
    public static void init(Application application) {
        // Until this runs, topActivityRef stays null and activities stays empty.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Get application name
     */
    public static String getAppName() {
        String packageName = App.getAppContext().getPackageName();
        // Delegates using this app's own package name.
        return getAppName(packageName);
    }

    /**
     * Get application name by package name
     */
    public static String getAppName(String packageName) {
        if (isBlank(packageName)) {
            return null;
        }
        try {
            PackageManager pm = App.getAppContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // loadLabel resolves the application label declared in the manifest, which may be a
            // string resource.
            return info == null ? null : info.applicationInfo.loadLabel(pm)
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get application version name
     */
    public static String getVersionName() {
        String packageName = App.getAppContext().getPackageName();
        return getVersionName(packageName);
    }

    /**
     * Get application version name by package name
     */
    public static String getVersionName(String packageName) {
        if (isBlank(packageName)) {
            return null;
        }
        try {
            PackageManager pm = App.getAppContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info == null ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get application version code
     */
    public static int getVersionCode() {
        String packageName = App.getAppContext().getPackageName();
        return getVersionCode(packageName);
    }

    /**
     * Get application version code by package name
     */
    public static int getVersionCode(String packageName) {
        if (isBlank(packageName)) {
            // -1 is the failure value for a blank name, a null PackageInfo or an unknown package.
            return -1;
        }
        try {
            PackageManager pm = App.getAppContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info == null ? -1 : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Return true if the given string is null or consists entirely of whitespace characters
     */
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        // Example: "" and " \t" return true, while " a " returns false at its second character.
        for (int i = 0, len = s.length(); i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static void trackActivity(Activity activity) {
        // The reference is replaced when the activity differs from the current referent. It is
        // also replaced when the referent was collected, since get then returns null and equals is
        // false.
        if (topActivityRef == null || (!activity.equals(topActivityRef.get()))) {
            topActivityRef = new WeakReference<>(activity);
        }
    }


}
