/*
 * Sets adShown when the CSJ splash ad appears and continues start-up through requestVisitorLogin
 * when it closes, whatever the close type; a click changes nothing here.
 */
package splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.weltatra.ztdh.app.activity.SplashActivity;

/** The splash ad on screen: once it closes the start goes on. */
public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    private final SplashActivity activity;

    public SplashInteractionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        activity.adShown = true;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        activity.requestVisitorLogin();
    }
}
