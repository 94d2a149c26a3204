/*
 * Receives the result of a native express banner ad request and reports it back to the short-video
 * detail activity through its static callbacks. An error goes to onBannerAdError and a null or
 * empty list goes to onBannerAdEmpty. A non-empty list calls onBannerAdLoaded, stores the first ad
 * in bannerAd, then calls showBannerAd.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class CSJShortVideoAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final CSJShortVideoDetailActivity activity;

    public CSJShortVideoAdLoadListener(CSJShortVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public final void onError(int code, String message) {
        CSJShortVideoDetailActivity.onBannerAdError(this.activity);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public final void onNativeExpressAdLoad(List list) {
        if (list != null && list.size() > 0) {
            CSJShortVideoDetailActivity.onBannerAdLoaded(this.activity);
            // Only the first ad in the list is kept; any further ads are ignored.
            this.activity.bannerAd = (TTNativeExpressAd) list.get(0);
            CSJShortVideoDetailActivity.showBannerAd(this.activity);
            return;
        }
        CSJShortVideoDetailActivity.onBannerAdEmpty(this.activity);
    }
}
