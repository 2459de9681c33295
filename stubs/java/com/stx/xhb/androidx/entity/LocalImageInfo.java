// Stand-in for XBanner's LocalImageInfo (library not served here): a banner page shown from a
// drawable resource.
package com.stx.xhb.androidx.entity;

import androidx.annotation.DrawableRes;

public class LocalImageInfo {

    private final int bannerRes;

    public LocalImageInfo(@DrawableRes int bannerRes) {
        this.bannerRes = bannerRes;
    }

    /**
     * The drawable resource id.
     */
    public Integer getXBannerUrl() {
        return bannerRes;
    }
}
