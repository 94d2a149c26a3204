// Stand-in for the Pangle ad SDK (not served here): a reward video that "plays" when shown and reports, in
// order, shown, completed, reward verified and arrived, closed. A test may make the next shown ad be skipped
// (no reward: shown, skipped, closed) or fail (shown, error).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public enum Outcome { REWARDED, SKIPPED, ERROR }

    /** What the next shown reward video does; a shown ad puts it back to REWARDED. */
    public static Outcome next = Outcome.REWARDED;
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Outcome outcome = next;
        next = Outcome.REWARDED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            if (outcome == Outcome.ERROR) {
                listener.onVideoError();
                return;
            }
            if (outcome == Outcome.SKIPPED) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int code, String message);

        void onRewardArrived(boolean rewarded, int rewardType, Bundle extra);

        void onSkippedVideo();
    }
}
