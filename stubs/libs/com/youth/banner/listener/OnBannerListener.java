// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index into the list given to setImages. */
    void OnBannerClick(int position);
}
