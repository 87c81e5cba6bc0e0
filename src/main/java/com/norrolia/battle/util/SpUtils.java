/*
 * Static wrappers that read and write strings and booleans in one private preferences file through
 * the app context, so callers need no Context.
 */
package com.norrolia.battle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrolia.battle.app.App;

/**
 * The app's settings, kept in one SharedPreferences file. An unset String reads as "" and an
 * unset boolean as false.
 */
public class SpUtils {

    private static final String NAME = "config";

    private static SharedPreferences getPreferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after sees it.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // An unset key and a key set to "" both give "", so callers can't tell them apart.
        return getPreferences().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }
}
