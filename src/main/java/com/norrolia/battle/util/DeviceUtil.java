/*
 * Reads the device's model name from Build.MODEL.
 */
package com.norrolia.battle.util;

import android.os.Build;

/**
 * Description:Device info.
 */
public class DeviceUtil {

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
