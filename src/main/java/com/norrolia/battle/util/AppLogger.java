package com.norrolia.battle.util;

import android.util.Log;

/**
 * Description: Debug tool.
 */
public class AppLogger {
    /**
     * Compared against Log priorities; 1 is below VERBOSE, so every message passes while enabled
     * is true.
     */
    private static int level = 1;
    private static boolean enabled = true;

    public static StackTraceElement getStackTraceElement(int depth) {
        return Thread.currentThread().getStackTrace()[depth];
    }

    private static String getCallerTag() {
        // Depth 5 skips the two Android frames of getStackTrace itself, then getStackTraceElement,
        // getCallerTag and info, error or log. The tag therefore names their caller, and any extra
        // wrapper level shifts it.
        return formatTag(getStackTraceElement(5));
    }

    private static String formatTag(StackTraceElement element) {
        String className = element.getClassName();
        String subClassName = className.substring(className.lastIndexOf(".") + 1);
        String format = String.format("%s.%s(L:%d)", subClassName, element.getMethodName(), element.getLineNumber());
        return "BorrowMoney|" + format;
    }

    public static void log(String msg) {
        if (enabled && level <= Log.DEBUG) {
            Log.d(getCallerTag(), String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (enabled && level <= Log.INFO) {
            Log.i(getCallerTag(), String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (enabled && level <= Log.ERROR) {
            Log.e(getCallerTag(), String.valueOf(msg));
        }
    }
}
