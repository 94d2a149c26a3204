/*
 * Handles the CSJ splash ad's load and render. A load or render failure continues start-up through
 * requestVisitorLogin. A successful render replaces contentFrame's views with the ad's view; load
 * success alone shows nothing.
 */
package splash;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.weltatra.ztdh.app.activity.SplashActivity;

/** Puts the loaded splash ad on the screen; without one the start goes on. */
public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    private final SplashActivity activity;

    public SplashLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        activity.requestVisitorLogin();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        activity.splashAd = ad;
        // The activity's splashAdListener is attached before the view goes on screen, so the ad's
        // show and close events reach it.
        ad.setSplashAdListener(activity.splashAdListener);
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(ad.getSplashView());
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        activity.requestVisitorLogin();
    }
}
