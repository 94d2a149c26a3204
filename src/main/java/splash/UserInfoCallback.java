/*
 * Chooses between the splash ad and home once the user's data has loaded. The ad loads only for
 * kind 0, and only when the OPEN setting reads "1" or an AD_SET_OPEN config is found. Both are
 * read from the user info and the configs PageIdBuilder stored; an error goes home.
 */
package splash;

import adconfig.AdConfigLoader;
import adconfig.ConfigReader;

import app.sdk.ResultCallback;

import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import store.PageIdBuilder;

/** The user's data is in: kind 0, a returning user, sees the splash ad if one is set for them; else home. */
public final class UserInfoCallback implements ResultCallback {
    private final SplashActivity activity;
    private final int kind;

    public UserInfoCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        AppLogs appLogs = AppExecutor.instance;
        // "1".equals is null-safe, so a missing OPEN setting counts as off.
        boolean showOpenAd = "1".equals(ConfigReader.read(appLogs.userInfo, "OPEN", "OPEN_APP_ID",
                PageIdBuilder.getAppConfig(activity.mSetting)))
                || AdConfigLoader.load(appLogs.userInfo, "AD_SET_OPEN", PageIdBuilder.getPhotoAdConfig(activity.mSetting)) != null;
        if (kind == 0 && showOpenAd) {
            activity.loadSplashAd();
        } else {
            activity.goToHome();
        }
    }

    @Override
    public void onError(String msg) {
        activity.goToHome();
    }
}
