// Stand-in for Unity Ads' banner size.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Keeps neither value, while Unity Ads' size reports both back.
     */
    public UnityBannerSize(int width, int height) {
    }
}
