package com.youth.banner.listener;

/**
 * Stand-in for the banner library com.youth.banner 1.x (see README): a click on the banner.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
