/*
 * Maps the active network to a code: 0 for no network or a type other than Wi-Fi and mobile, 1 for
 * Wi-Fi, and 2, 3 or 4 for mobile by subtype. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE
 * permission.
 */
package com.norrolia.battle.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Description:Network util.
 */

public class NetworkUtil {

    /**
     * 返回网络类型:
     *0:没有网络
     *1:wifi
     *2:2G
     *3:3G
     *4:4G
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network.
        if (networkInfo == null) {
            return 0;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            int subType = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager)    context.getSystemService(Context.TELEPHONY_SERVICE);
            // && binds tighter than ||, so LTE counts as 4 only when not roaming, while NR always
            // does. Roaming LTE falls to the final else and returns 2.
            if (subType == TelephonyManager.NETWORK_TYPE_LTE &&    !telephonyManager.isNetworkRoaming()
                    || subType == TelephonyManager.NETWORK_TYPE_NR) {
                nType = 4;
            }
            else if (subType == TelephonyManager.NETWORK_TYPE_UMTS    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_HSUPA || subType == TelephonyManager.NETWORK_TYPE_HSPA
                    || subType == TelephonyManager.NETWORK_TYPE_HSPAP || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B || subType == TelephonyManager.NETWORK_TYPE_EHRPD
                    || subType == TelephonyManager.NETWORK_TYPE_TD_SCDMA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0    && !telephonyManager.isNetworkRoaming()) {
                // Only EVDO_0 is gated on roaming. The other listed subtypes give 3 regardless,
                // and roaming EVDO_0 ends at 2.
                nType = 3;
            }
            else if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE) {
                nType = 2;
            }
            else if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !telephonyManager.isNetworkRoaming()) {
                // This branch and the else both give 2, so every unmatched subtype, unknown ones
                // included, reports 2.
                nType = 2;
            }else {
                nType = 2;
            }
        } else {
            // Any other transport, such as Ethernet or Bluetooth, reports 0 like no network.
            nType = 0;
        }
        return nType;
    }
}
