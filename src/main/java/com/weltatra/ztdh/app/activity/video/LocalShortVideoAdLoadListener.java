/*
 * Receives the result of a banner ad request for the local short-video activity. A non-empty list
 * stores its first ad in the activity's bannerAd and calls showBannerAd. Errors, and null or empty
 * lists, only read the activity's tag and change nothing.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class LocalShortVideoAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final LocalShortVideoActivity activity;

    public LocalShortVideoAdLoadListener(LocalShortVideoActivity localShortVideoActivity) {
        this.activity = localShortVideoActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public final void onError(int code, String message) {
        String tag = this.activity.tag;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public final void onNativeExpressAdLoad(List list) {
        LocalShortVideoActivity localShortVideoActivity = this.activity;
        if (list != null && list.size() > 0) {
            String tag = localShortVideoActivity.tag;
            // bannerAd is assigned before showBannerAd is called, so the activity already holds
            // the ad when that call runs.
            localShortVideoActivity.bannerAd = (TTNativeExpressAd) list.get(0);
            LocalShortVideoActivity.showBannerAd(localShortVideoActivity);
            return;
        }
        String tag = localShortVideoActivity.tag;
    }
}
