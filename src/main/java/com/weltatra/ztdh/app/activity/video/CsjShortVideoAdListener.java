/*
 * Forwards the four express-ad events of the detail-screen banner to matching static hooks on the
 * activity. The view, size, message and error code passed in are never used, so the hooks learn
 * only which event happened.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 短剧详情页 - 穿山甲信息流广告监听器
 */
public final class CsjShortVideoAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final CSJShortVideoDetailActivity activity;

    public CsjShortVideoAdListener(CSJShortVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        CSJShortVideoDetailActivity.onBannerAdClicked(activity);
    }

    @Override
    public final void onAdShow(View view, int type) {
        CSJShortVideoDetailActivity.onBannerAdShown(activity);
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        CSJShortVideoDetailActivity.onBannerRenderSuccess(activity);
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        CSJShortVideoDetailActivity.onBannerRenderFail(activity);
    }
}
