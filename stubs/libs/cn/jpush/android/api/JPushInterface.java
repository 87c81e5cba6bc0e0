// Stand-in for JPush's (cn.jpush.android.api) JPushInterface. The push service is not rebuilt here: init and
// setAlias register nothing and no push message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
