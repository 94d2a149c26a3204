/*
 * Lets the drama SDK unlock episodes by showing a reward video ad from TTAdSdk. unlockFlowStart
 * confirms an ad-based unlock straight away. When the SDK asks for the ad, showCustomAd shows a
 * loading dialog and starts a load whose CsjRewardVideoLoadListener and RewardAdInteractionAdapter
 * report show, reward and failure back through the given CustomAdCallback. unlockFlowEnd passes
 * the map's index and total to activity.saveUnlocked, but only when no error status is given.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Map;
import java.util.Objects;

import adconfig.AdConfigReader;
import store.PageIdBuilder;
import dialog.LoadingDialogHelper;

public final class CsjDramaUnlockListener implements IDJXDramaUnlockListener {

    public final CSJShortVideoDetailActivity activity;

    public CsjDramaUnlockListener(CSJShortVideoDetailActivity cSJShortVideoDetailActivity) {
        this.activity = cSJShortVideoDetailActivity;
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
    public final void showCustomAd(DJXDrama drama, IDJXDramaUnlockListener.CustomAdCallback customAdCallback) {
        final CSJShortVideoDetailActivity cSJShortVideoDetailActivity = this.activity;
        // CsjRewardVideoLoadListener dismisses this dialog on a load error, a successful load and
        // caching, not this method.
        LoadingDialogHelper.show(cSJShortVideoDetailActivity);
        // The ad unit id is read from AdConfigReader under these two keys; the third argument is
        // the task ids built from the activity's ad page key.
        String codeId = AdConfigReader.read("GOMORE_SHORT_EXCITATION", "EVERY_EPISODE_PAGE_ID", PageIdBuilder.getTaskIds(CSJShortVideoDetailActivity.getAdPageKey(cSJShortVideoDetailActivity)));
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.LOAD).build();
        // A new CsjRewardVideoLoadListener per request ties each customAdCallback to its own ad
        // load.
        TTAdSdk.getAdManager().createAdNative(cSJShortVideoDetailActivity).loadRewardVideoAd(adSlot, new CsjRewardVideoLoadListener(this, customAdCallback));
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
    public final void unlockFlowEnd(DJXDrama drama, IDJXDramaUnlockListener.UnlockErrorStatus unlockErrorStatus, Map map) {
        // A verified reward (no error status) unlocked lockSet episodes from the map's index: the server keeps them.
        CSJShortVideoDetailActivity.logUnlockFlowEnd(this.activity);
        if (unlockErrorStatus == null) {
            // index and total arrive as map values and are parsed from their string form, so a
            // missing key throws NullPointerException and a non-numeric value throws
            // NumberFormatException.
            this.activity.saveUnlocked(Integer.parseInt(map.get("index").toString()), Integer.parseInt(map.get("total").toString()));
        }
        Objects.toString(drama);
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
    public final void unlockFlowStart(DJXDrama drama, IDJXDramaUnlockListener.UnlockCallback unlockCallback, Map map) {
        // The unlock is confirmed before any ad is shown, passing drama.id, the activity's lockSet
        // and the ad unlock method.
        unlockCallback.onConfirm(new DJXDramaUnlockInfo(drama.id, this.activity.lockSet, DJXDramaUnlockMethod.METHOD_AD, false, "", false));
        CSJShortVideoDetailActivity.logUnlockFlowStart(this.activity);
        drama.toString();
    }
}
