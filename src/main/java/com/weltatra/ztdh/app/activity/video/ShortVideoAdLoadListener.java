/*
 * Receives the result of an express ad request for LocalVipShortVideoActivity and, when at least
 * one ad arrives, hands the first to the activity for display; errors and empty results only read
 * the activity's tag.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ShortVideoAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final LocalVipShortVideoActivity activity;

    public ShortVideoAdLoadListener(LocalVipShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        String tag = this.activity.tag;

    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        if (list == null || list.size() <= 0) {
            String tag = this.activity.tag;
        } else {
            String tag = this.activity.tag;

            // The ad is stored on the activity before showExpressAd runs, so it is already in
            // place for that call; any further ads in the list are ignored.
            this.activity.expressAd = (TTNativeExpressAd) list.get(0);
            LocalVipShortVideoActivity.showExpressAd(this.activity);
        }
    }
}
