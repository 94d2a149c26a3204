/*
 * Receives click, impression and render events for the express ad that DzAdLoadListener attaches
 * in a DzHomement. Each handler only reads the host's tag and the shared DzHomement log level.
 * None of them changes the ad, its container or the list, so clicks and rendering go ahead without
 * any reaction from the host.
 */
package app.collect.callback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;

public final class DzAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final DzHomement host;

    public DzAdInteractionListener(DzHomement host) { this.host = host; }

    @Override
    public final void onAdClicked(View view, int i) {
        DzHomement self = host;
        int r = DzHomement.logLevel;
        String str = self.tag;
    }

    @Override
    public final void onAdShow(View view, int i) {
        DzHomement self = host;
        int r = DzHomement.logLevel;
        String str = self.tag;
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        DzHomement self = host;
        int r = DzHomement.logLevel;
        String str2 = self.tag;
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        DzHomement self = host;
        int r = DzHomement.logLevel;
        String str = self.tag;
    }
}
