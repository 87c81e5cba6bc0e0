/*
 * Three independent static calls change an activity's status bar: make it transparent with the
 * content drawn under it, switch its icons to dark, and push the content down by the bar's height.
 * setPadding removes the overlap that setTranslucentStatus creates, for screens whose content
 * should start below the bar.
 */
package com.norrolia.battle.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of a screen. Dark icons need API 23; below it setStatusBarLightMode does nothing.
 */
public class StatusBarHelper {

    /**
     * Makes the status bar transparent and lays the screen out beneath it, so the top of the
     * layout (a header image or a statusbar placeholder) shows through.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added so the window paints the bar itself; its
            // colour is then set to transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // ORed into the current flags so that earlier settings, such as the light-icon flag,
            // survive.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // setStatusBarColor only exists from Lollipop, so older versions fall back to the
            // translucent flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status-bar icons, for a light background.
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORed in so the layout flags set by setTranslucentStatus stay in place.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Pads the top of the screen's content by the status-bar height, so a screen under a
     * transparent status bar starts below it. Posted, since a fragment calls it while its pager
     * is being measured, and a padding set then would not be measured in.
     */
    public static void setPadding(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // The height is the platform's own status_bar_height dimen, looked up by name; if it is
        // not found the id is 0 and the padding becomes 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Left, right and bottom padding are kept; only the top is replaced.
        content.post(() -> content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(), content.getPaddingBottom()));
    }
}
