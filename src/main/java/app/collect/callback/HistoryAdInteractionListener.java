/*
 * Receives click, impression and render events for the express ad that HistoryAdLoadListener
 * attaches in a HistoryHomement. Each handler only reads the host's tag and the shared
 * HistoryHomement log level. None of them changes the ad, its container or the list, so clicks and
 * rendering go ahead without any reaction from the host.
 */
package app.collect.callback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

public final class HistoryAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final HistoryHomement host;

    public HistoryAdInteractionListener(HistoryHomement host) { this.host = host; }

    @Override
    public final void onAdClicked(View view, int i) {
        HistoryHomement self = host;
        int r = HistoryHomement.logLevel;
        String str = self.tag;
    }

    @Override
    public final void onAdShow(View view, int i) {
        HistoryHomement self = host;
        int r = HistoryHomement.logLevel;
        String str = self.tag;
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        HistoryHomement self = host;
        int r = HistoryHomement.logLevel;
        String str2 = self.tag;
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        HistoryHomement self = host;
        int r = HistoryHomement.logLevel;
        String str = self.tag;
    }
}
