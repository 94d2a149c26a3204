/*
 * Signs in a fresh visitor by starting SplashActivity with the agreement already accepted, then
 * returns the server's record for the token it received.
 */
package com.weltatra.ztdh.app.support;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;

import android.preference.PreferenceManager;

import com.library.net.http.ApiFactory;
import com.weltatra.ztdh.app.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.State;

/** Signs in as a new visitor the way a first start does, after the agreement. */
public final class Visitor {
    private Visitor() {
    }

    public static State.User login(BackendServer server) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agree_agreement", true).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // AppTestRule empties the token before each test, so a non-empty value means the splash
        // sign-in has finished.
        waitUntil(() -> !ApiFactory.apiHeaderToken.isEmpty());
        return server.state.userByToken(ApiFactory.apiHeaderToken);
    }
}
