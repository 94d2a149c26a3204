/*
 * Helpers shared by the short-video tests: they fake a returning user's sign-in through
 * SplashActivity, build a bare caller activity, replay the intent a start(...) call recorded, find
 * popups on the content view and advance the main looper. started() consumes the caller's next
 * recorded intent, so each start(...) must be matched by one started() call in the same order.
 */
package com.weltatra.ztdh.app.activity.video;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.weltatra.ztdh.app.activity.SplashActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import store.PageIdBuilder;

/** Starts the short-video screens as the app does; every episode URL "plays" for one second. */
final class ShortVideoTestSupport {
    private ShortVideoTestSupport() {
    }

    static void playableVideos() {
        // The provider answers for every data source: a 1000 ms duration with a preparation delay
        // of 0.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Signs in with a saved token the way a returning user starts the app. */
    static void signIn(String token) {
        Application app = RuntimeEnvironment.getApplication();
        // Both preferences are written before SplashActivity is built, so they are present when it
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("agree_agreement", true).apply();
        PageIdBuilder.saveToken(PreferenceManager.getDefaultSharedPreferences(app), token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each poll lets the looper run 100 ms more until the splash has recorded the activity it
        // moves on to, which marks the sign-in as done.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // That intent is discarded; the next screen is not built, only its start is awaited.
        shadowOf(splash).getNextStartedActivity();
    }

    /** The screen that a caller starts from. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs what start(...) started from caller. */
    static <T extends Activity> T started(Activity caller, Class<T> type) {
        // With no recorded start this is null and the next line throws; a start of the wrong class
        // fails the assertion.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the same intent, so extras such as the id and typeId reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        // Scans only direct children of the content view and returns the first of the asked type,
        // or null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within the next ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
