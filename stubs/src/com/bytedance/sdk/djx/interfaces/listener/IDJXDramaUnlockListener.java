// Stand-in for the drama SDK (not served here): the app's part in unlocking the episodes past the free ones.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    /** Asks how to unlock a locked episode; the app answers through callback. */
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> params);

    /** Shows the app's own reward ad; the app reports the reward through callback. */
    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    /** Ends the flow: status is null when the episodes were unlocked. */
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> params);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus { REWARD_AD_FAIL }
}
