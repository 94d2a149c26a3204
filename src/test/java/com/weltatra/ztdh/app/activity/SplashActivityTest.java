/*
 * Runs SplashActivity under Robolectric against the test server and checks the start-up flows.
 * Those are the consent popup, the start-up config fetch, visitor login and token refresh, the
 * mediated and own-image splash ads, order deep links and request failures. Each test seeds shared
 * preferences or server state first, then launches and waits for a started HomeActivity, a toast
 * or a preference. The keys "agree_agreement", TOKEN and TASK_IDS stand in for an earlier run, and
 * their values decide which flow a launch takes.
 */
package com.weltatra.ztdh.app.activity;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.google.gson.JsonArray;
import com.library.net.http.ApiFactory;
import com.lxj.xpopup.core.BasePopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.book.BookDetailActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;
import splash.SplashImageListener;
import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences, where the activity keeps consent, token and cached config,
     * so tests can seed and read them.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private static SplashActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume, so the returned splash has
        // already begun its start-up work.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent);
        return controller.setup().get();
    }

    private static SplashActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private boolean homeStarted(SplashActivity splash) {
        // Peeks without taking the intent off the queue, so a later getNextStartedActivity still
        // sees it.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    private BasePopupView popup(SplashActivity splash) {
        // The consent popup is attached as a child of the content view, so it is found by scanning
        // that view's children; null means it is gone.
        ViewGroup content = splash.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** A user who agreed before, with a saved token and the start-up config of an earlier run. */
    private SplashActivity launchReturning(String token) {
        prefs.edit().putBoolean("agree_agreement", true).putString(PageIdBuilder.TOKEN, token).apply();
        // Cached task ids let the splash know its ad id before any fresh config arrives.
        prefs.edit().putString(PageIdBuilder.TASK_IDS, "{\"ids\":{\"OPEN\":{\"OPEN_AD_ID\":\"open-splash-1\"}}}").apply();
        return launch();
    }

    @Test
    public void firstLaunchAsksForConsentThatOnlyTheButtonsClose() {
        SplashActivity splash = launch();
        BasePopupView popup = popup(splash);
        assertNotNull(popup);
        // Neither a back press nor a tap on the popup's backdrop may close the consent popup or
        // finish the activity.
        splash.getOnBackPressedDispatcher().onBackPressed();
        popup.performClick();
        assertFalse(splash.isFinishing());
        assertNotNull(popup(splash));
        // Only the seeded user may exist, so no visitor account was created before consent.
        assertFalse(app.server.state.users.size() > 1);

        popup.findViewById(R.id.tv_agree).performClick();
        assertNull(popup(splash));
        assertTrue(prefs.getBoolean("agree_agreement", false));
        waitUntil(() -> homeStarted(splash));

        // A second launch finds the stored consent and shows no popup.
        assertNull(popup(launch()));
    }

    @Test
    public void disagreeLeavesTheApp() {
        SplashActivity splash = launch();
        popup(splash).findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(prefs.getBoolean("agree_agreement", false));
    }

    @Test
    public void startUpConfigIsFetchedAndKept() {
        prefs.edit().putBoolean("agree_agreement", true).apply();
        launch();
        waitUntil(() -> prefs.contains(PageIdBuilder.APP_CONFIG) && prefs.contains(PageIdBuilder.PHOTO_ADS)
                && prefs.contains(PageIdBuilder.TASK_IDS));
        // The server's default OPEN_APP_ID is "0", read back from the executor's parsed config.
        assertEquals("0", AppExecutor.instance.taskConfig.config.get("OPEN").get("OPEN_APP_ID"));
        assertEquals("open-splash-1", PageIdBuilder.getTaskIds(prefs).ids.get("OPEN").get("OPEN_AD_ID"));
        assertEquals(1, PageIdBuilder.getPhotoAdConfig(prefs).get(0).ad.id);
    }

    @Test
    public void visitorLoginSavesTheTokenThenOpensHome() {
        prefs.edit().putBoolean("agree_agreement", true).apply();
        // Set beforehand so the test can see login clear it.
        AppExecutor.instance.cachedTaskData = new com.library.net.bean.WelfareBean();
        SplashActivity splash = launch();
        // A loading dialog covers the visitor login request.
        assertNotNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> homeStarted(splash));
        String token = PageIdBuilder.getToken(prefs);
        // The saved token is also the header token for later API calls.
        assertEquals(token, ApiFactory.apiHeaderToken);
        assertEquals(app.server.state.userByToken(token).id, AppExecutor.instance.userInfo.id);
        assertNull(AppExecutor.instance.cachedTaskData);
        assertTrue(splash.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Starts the home screen from the very intent the splash launched, so its tab count is
        // checked with the extras it really gets.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        assertEquals(home.pages.size(), home.mViewBinding.tabLayout.getTabCount());
    }

    @Test
    public void visitorLoginWithTheServerDownToastsAndStays() {
        prefs.edit().putBoolean("agree_agreement", true).apply();
        app.server.down = true;
        SplashActivity splash = launch();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertFalse(homeStarted(splash));
        // With the server down no token is saved, and getToken returns "".
        assertEquals("", PageIdBuilder.getToken(prefs));
    }

    @Test
    public void returningVipUserIsRefreshedWithTheSavedTokenThenGoesHome() {
        // Changing the server-side user before launch proves the shown nickname is refreshed from
        // the server with the saved token, not read from a cache.
        app.server.state.users.get(1001).isVip = 1;
        app.server.state.users.get(1001).nickName = "改过的昵称";
        SplashActivity splash = launchReturning("seed-token-1001");
        waitUntil(() -> homeStarted(splash));
        assertEquals("改过的昵称", AppExecutor.instance.userInfo.nickName);
        // The VIP user gets no splash ad in the content frame.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fm_content)).getChildCount());
    }

    @Test
    public void mediatedSplashAdShowsThenHomeFollowsItsClose() {
        // OPEN_APP_ID "1", set both on the server and in the cached config, selects the mediated
        // SDK ad instead of the own-image ad.
        app.server.state.config.get("OPEN").put("OPEN_APP_ID", "1");
        prefs.edit().putString(PageIdBuilder.APP_CONFIG, "{\"config\":{\"OPEN\":{\"OPEN_APP_ID\":\"1\"}}}").apply();
        SplashActivity splash = launchReturning("seed-token-1001");
        waitUntil(() -> splash.adShown);
        ViewGroup frame = splash.findViewById(R.id.fm_content);
        assertEquals(splash.splashAd.getSplashView(), frame.getChildAt(0));
        assertFalse(homeStarted(splash));
        // Advancing the main looper clock by the SDK ad's show time lets the ad close itself, and
        // home only follows that close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.SHOW_MS));
        waitUntil(() -> homeStarted(splash));
    }

    @Test
    public void ownImageAdIsReportedAndATapOpensItsLink() {
        SplashActivity splash = launchReturning("seed-token-1001");
        ViewGroup frame = splash.findViewById(R.id.fm_content);
        waitUntil(() -> frame.getChildCount() == 1);
        // The record with middle field 0 marks the display for user 1001 and ad 1; the tap below
        // adds the one with middle field 1.
        waitUntil(() -> app.server.state.adRecords.contains(new State.AdRecord(1001, 0, 1)));
        assertTrue(frame.getChildAt(0) instanceof ImageView);

        frame.getChildAt(0).performClick();
        waitUntil(() -> app.server.state.adRecords.contains(new State.AdRecord(1001, 1, 1)));
        Intent link = shadowOf(splash).getNextStartedActivity();
        // Home may already have been started ahead of the link, so one intent is skipped to reach
        // the view intent.
        if (HomeActivity.class.getName().equals(link.getComponent() == null ? null : link.getComponent().getClassName())) {
            link = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(app.server.baseUrl() + "ad/landing/1", link.getDataString());
    }

    @Test
    public void ownImageAdLeadsHomeWhenNotTapped() {
        SplashActivity splash = launchReturning("seed-token-1001");
        waitUntil(() -> ((ViewGroup) splash.findViewById(R.id.fm_content)).getChildCount() == 1);
        waitUntil(() -> splash.adShown);
        assertFalse(homeStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashImageListener.SHOW_MS));
        waitUntil(() -> homeStarted(splash));
    }

    @Test
    public void orderDeepLinkNeedsALoginAndEnoughGold() {
        prefs.edit().putBoolean("agree_agreement", true).apply();
        // A price of 600 with no one logged in can only yield the not-logged-in toast, and the app
        // still goes home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ytf5u3://pay?orderId=o-1&price=600&type=2"));
        SplashActivity splash = launch(link);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> homeStarted(splash));
        // A link without a price is no order: the app starts as usual.
        SplashActivity bare = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ytf5u3://pay?orderId=o-3&type=2")));
        waitUntil(() -> homeStarted(bare));

        State.User user = app.server.state.users.get(1001);
        // Logs in as user 1001, whose gold cannot cover the 600 price.
        launchReturning("seed-token-1001");
        waitUntil(() -> AppExecutor.instance.userInfo != null && AppExecutor.instance.userInfo.id == 1001);
        launch(link);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());

        // The 200 order is affordable, so it is recorded and the user is left with 300 gold.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ytf5u3://pay?orderId=o-2&price=200&type=2")));
        waitUntil(() -> ShadowToast.showedToast("支付成功"));
        assertEquals(new State.Order("o-2", 1001, "2", 200), app.server.state.orders.get("o-2"));
        assertEquals(300, user.goldBalance);
        // The refused 600 order never reaches the server's orders.
        assertFalse(app.server.state.orders.containsKey("o-1"));
    }

    @Test
    public void aFailedRequestToastsAndClosesTheLoadingDialog() {
        app.server.down = true;
        // Any screen's request goes through the same handling, shown here with the book detail
        // page while the server is down.
        Robolectric.buildActivity(BookDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("id", 21).putExtra("typeId", "N1")).setup();
        assertNotNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
