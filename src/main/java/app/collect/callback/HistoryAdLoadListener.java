/*
 * Handles the result of an express ad request for HistoryHomement. A non-empty result stores the
 * first ad in the host's expressAd field and hooks up HistoryAdInteractionListener and
 * HistoryAdDislikeCallback. It then places the ad view into adContainer and starts rendering. An
 * error, or a null or empty list, only reads the host's tag and log level, so any earlier ad stays
 * in place.
 */
package app.collect.callback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

import java.util.List;

public final class HistoryAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final HistoryHomement host;

    public HistoryAdLoadListener(HistoryHomement host) { this.host = host; }

    @Override
    public final void onError(int code, String message) {
        HistoryHomement self = host;
        int r1 = HistoryHomement.logLevel;
        String str = self.tag;
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        HistoryHomement self = host;
        if (list != null && list.size() > 0) {
            int r = HistoryHomement.logLevel;
            String str = self.tag;
            // Only the first ad is used. Any further ads in the list are ignored, and the previous
            // expressAd reference is overwritten.
            self.expressAd = list.get(0);
            TTNativeExpressAd tTNativeExpressAd = self.expressAd;
            if (tTNativeExpressAd != null) {
                tTNativeExpressAd.setExpressInteractionListener(new HistoryAdInteractionListener(self));
                // No custom dislike dialog is set. The dislike choice goes to the callback
                // registered next, which is tied to the host's current activity.
                self.expressAd.setDislikeDialog(null);
                self.expressAd.setDislikeCallback(self.getActivity(), new HistoryAdDislikeCallback(self));
                View expressAdView = self.expressAd.getExpressAdView();
                // The ad view is shown and rendered only when both it and adContainer are non-null.
                // Clearing the container first keeps at most one ad view inside it.
                if (expressAdView != null && self.adContainer != null) {
                    self.adContainer.removeAllViews();
                    self.adContainer.addView(expressAdView);
                    self.expressAd.render();
                }
            }
        } else {
            int r2 = HistoryHomement.logLevel;
            String str2 = self.tag;
        }
    }
}
