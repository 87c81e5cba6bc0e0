// Stand-in for Banner 1.4.x (com.youth.banner.BannerConfig).
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Indicator gravity: dots centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
}
