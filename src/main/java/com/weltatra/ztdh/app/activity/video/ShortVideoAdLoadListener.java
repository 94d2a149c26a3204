package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Receives express-ad load results for LocalVipShortVideoActivity. Errors only read the activity
 * tag.
 */
public final class ShortVideoAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final LocalVipShortVideoActivity activity;

    public ShortVideoAdLoadListener(LocalVipShortVideoActivity local_video) {
        this.activity = local_video;
    }

    @Override
    public void onError(int i, String str) {
        String tag = this.activity.tag;

    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        LocalVipShortVideoActivity local_video = this.activity;
        // Only the first ad of a non-empty list is kept and shown. A null or empty list leaves
        // expressAd unchanged.
        if (list == null || list.size() <= 0) {
            String tag = local_video.tag;
        } else {
            String tag = local_video.tag;

            local_video.expressAd = (TTNativeExpressAd) list.get(0);
            LocalVipShortVideoActivity.showExpressAd(local_video);
        }
    }
}
