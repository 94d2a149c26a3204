/*
 * Robolectric tests drive the home screen's recommend page against the fake backend held by
 * AppTestRule. Each test edits that server's JSON seed or routes before building HomeActivity,
 * then waits on fragment fields. recommend() builds a new HomeActivity and stores it in home;
 * next() and tapFirstTopic() read started intents from that field, so one of the builders must run
 * first. Main-looper idling lets posted work run between a tap and the assertion that follows it.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import static com.weltatra.ztdh.app.fragment.SearchTest.tap;
import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.sdk.QrAndDeviceUtil;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.RecommendListBack;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.activity.setting.H5WebviewActivity;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivityTest;
import com.weltatra.ztdh.app.activity.video.ShareCodeLongClickListener;
import com.weltatra.ztdh.app.activity.video.SharePopupView;
import com.weltatra.ztdh.app.activity.video.VideoTypeListActivity;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Screens;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class HomeRecommendTest {
    @Rule
    public final AppTestRule app = new AppTestRule();
    /**
     * The app's default preferences: tests read the cached home list under "homeListImg" and write
     * the token and app config before the screens read them.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Set by each recommend() call, so calling it twice replaces the activity whose started
     * intents next() reads.
     */
    private HomeActivity home;

    /**
     * Builds and fully sets up a new HomeActivity on every call and returns its first page cast to
     * RecommendFragment.
     */
    private RecommendFragment recommend() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (RecommendFragment) home.pages.get(0);
    }

    /**
     * Waits until the first recommend page has its adapter with exactly two rows and a banner
     * list, which is what the unchanged seed yields. Tests that add topics do their own wait
     * instead.
     */
    private HomeRecommendFragment homePage() {
        HomeRecommendFragment page = (HomeRecommendFragment) recommend().pages.get(0);
        waitUntil(() -> page.typeListAdapter != null && page.typeListAdapter.getData().size() == 2 && page.bannerList != null);
        return page;
    }

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    /**
     * Idles first so that clicks which post their work have started their activity, then pops the
     * next started intent; returns null when nothing was started.
     */
    private Intent next() {
        looper().idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeLoadsBannersTopicsAndNoBarWithoutARecord() {
        HomeRecommendFragment page = homePage();
        // The loaded list is written to prefs; waiting for a title from the seed makes sure that
        // write has happened before the later remove.
        waitUntil(() -> prefs.getString("homeListImg", "").contains("归途"));
        assertEquals(3, ((RecommendListBack) page.typeListAdapter.getData().get(0)).recommendSubList.size());
        assertEquals(1, page.typeListAdapter.getFooterLayoutCount());
        // No token is stored in this test, and the continue-watching bar must stay GONE.
        assertEquals(View.GONE, page.binding.llBottom.getVisibility());

        Object banner = page.binding.banner.getAdapter();
        AppTestRule.answerInOrder();
        // Removing the cache before the reload checks that loadData writes it again rather than
        // leaving an old copy.
        prefs.edit().remove("homeListImg").apply();
        page.loadData();
        looper().idle();
        assertTrue(prefs.contains("homeListImg"));
        assertEquals(1, page.typeListAdapter.getFooterLayout().getChildCount());
        assertFalse(page.typeListAdapter.getData().isEmpty());
        // Unchanged banner data must keep the same adapter instance, so a reload doesn't rebuild
        // the banner.
        assertSame(banner, page.binding.banner.getAdapter());

        // Banner 1 names the catalog's video 11, whose name changes.
        app.server.state.seed.getAsJsonArray("catalogVideos").get(4).getAsJsonObject().addProperty("name", "新名字");
        page.loadData();
        waitUntil(() -> "新名字".equals(((RecommendBannerBack) page.bannerList.get(1)).name));
        // A changed name makes bannerList differ, and the banner then gets a new adapter.
        assertNotSame(banner, page.binding.banner.getAdapter());
    }

    /** The shipped record first; then the episode that a drama's page leaves is the bar of a new home. */
    @Test
    public void continueWatchingBarShowsTheUsersLastRecord() {
        // A seeded user's token, stored before SplashActivity and the home are built so that both
        // run with it.
        prefs.edit().putString(PageIdBuilder.TOKEN, "seed-token-1001").apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeRecommendFragment page = homePage();
        waitUntil(() -> page.binding.llBottom.getVisibility() == View.VISIBLE);
        assertEquals("逆袭人生", page.binding.tvName.getText().toString());
        // Episode 3 of 12, shown as "第3/12集".
        assertEquals("第3/12集", page.binding.tvCount.getText().toString());

        CSJShortVideoDetailActivity drama = CSJShortVideoDetailActivityTest.open(102);
        // Two seconds of idling let drama 102 finish loading before its title and episode views
        // are tapped.
        looper().idleFor(Duration.ofSeconds(2));
        drama.mViewBinding.tvTitle.performClick();
        ((ViewGroup) drama.findViewById(R.id.ll_episodes)).getChildAt(2).performClick();
        waitUntil(() -> app.server.state.watchRecords.size() == 2);
        // homePage() builds a new HomeActivity, so the bar is loaded afresh from the server's
        // latest record.
        HomeRecommendFragment next = homePage();
        waitUntil(() -> "宫廷风云".equals(next.binding.tvName.getText().toString()));
        assertEquals("第1/8集", next.binding.tvCount.getText().toString());
    }

    @Test
    public void failuresShowTheErrorPageAndTheServerMessage() {
        // Every call to the list route now fails with a 500 and a message, which must reach the
        // user as a toast.
        app.server.route("api/recommend/list", false, (p, u) -> {
            throw new BackendServer.Fail(500, "服务维护中");
        });
        // homePage() can't be used here, because its wait for two rows never succeeds when the
        // list fails.
        HomeRecommendFragment page = (HomeRecommendFragment) recommend().pages.get(0);
        waitUntil(() -> ShadowToast.showedToast("服务维护中"));
        // On failure the page's root is hidden as INVISIBLE.
        assertEquals(View.INVISIBLE, page.binding.getRoot().getVisibility());

        // With the server down there is no server message, so the generic network toast shows.
        app.server.down = true;
        page.loadData();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertEquals(View.INVISIBLE, page.binding.getRoot().getVisibility());
    }

    /** Taps the banner's page of bannerList entry i as a user does, once the banner shows it. */
    private static void tapBanner(HomeRecommendFragment page, int i) {
        // bannerList entry i sits at adapter position i + 1. Jumping without smooth scroll and
        // idling binds that page; findViewHolderForAdapterPosition returns null for a position
        // that isn't bound.
        page.binding.banner.setCurrentItem(i + 1, false);
        looper().idle();
        // ViewPager2 keeps its pages in a RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) page.binding.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
    }

    @Test
    public void bannerTapsOpenTheLinkOrTheTitleTheyName() throws Exception {
        // A sixth banner with a typeId but no target, used by the last tap below.
        app.server.state.seed.getAsJsonArray("homeBanners").add(new JsonParser().parse("{\"id\": 6, \"sort\": 6, \"typeId\": \"V1\"}"));
        HomeRecommendFragment page = homePage();
        tapBanner(page, 0);
        Intent web = next();
        assertEquals(H5WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("活动", web.getStringExtra("title"));
        // A link banner opens the web page with its title and landing URL.
        assertTrue(web.getStringExtra("url").endsWith("/ad/landing/1"));

        // A short video, a novel, a comic and a long video.
        for (int i = 1; i < 5; i++) {
            tapBanner(page, i);
            // Each of entries 1 to 4 must open a screen showing that banner's name.
            Screens.opensShowing(home, ((RecommendBannerBack) page.bannerList.get(i)).name);
        }
        // One that names a kind but no target opens nothing.
        tapBanner(page, 5);
        assertNull(next());
    }

    private void interval(String minutes) {
        // Writes APP_INSERT.INDEX, the interstitial interval in minutes, as a string inside the
        // stored app config JSON.
        prefs.edit().putString(PageIdBuilder.APP_CONFIG, "{\"config\":{\"APP_INSERT\":{\"INDEX\":\"" + minutes + "\"}}}").apply();
    }

    @Test
    public void interstitialAdShowsAndItsIntervalRearmsTheTimer() {
        interval("5");
        RecommendFragment fragment = recommend();
        // Interval "5" gives 5 × 60 = 300 seconds on the timer.
        waitUntil(() -> fragment.fullScreenAd != null && fragment.timerSeconds == 300);
        TTFullScreenVideoAd first = fragment.fullScreenAd;
        // An interval that isn't a number keeps the last one.
        interval("x");
        // Six minutes pass the 5-minute timer, so a new ad must load, and with "x" the timer still
        // rearms to a positive value.
        looper().idleFor(Duration.ofMinutes(6));
        waitUntil(() -> fragment.fullScreenAd != first && fragment.timerSeconds > 0);

        // With interval "0", after the next ad the timer stays at 0 and no further ad loads, even
        // over 30 minutes.
        interval("0");
        TTFullScreenVideoAd second = fragment.fullScreenAd;
        looper().idleFor(Duration.ofMinutes(6));
        waitUntil(() -> fragment.fullScreenAd != second);
        TTFullScreenVideoAd last = fragment.fullScreenAd;
        looper().idleFor(Duration.ofMinutes(30));
        assertEquals(0, fragment.timerSeconds);
        assertSame(last, fragment.fullScreenAd);
    }

    @Test
    public void homeListLaysOutTheRowsBelowTheScreenAhead() {
        JsonArray topics = app.server.state.seed.getAsJsonArray("homeTopics");
        for (int i = 0; i < 6; i++) {
            // Six copies of the first topic make a list longer than the screen.
            topics.add(topics.get(0).deepCopy());
        }
        HomeRecommendFragment page = (HomeRecommendFragment) recommend().pages.get(0);
        waitUntil(() -> page.typeListAdapter != null && page.typeListAdapter.getData().size() == topics.size());
        looper().idle();
        RecyclerView list = page.binding.recyclerview;
        // The last laid-out child starts below the list's bottom edge, so rows past the screen are
        // laid out ahead.
        assertTrue(list.getChildAt(list.getChildCount() - 1).getTop() > list.getHeight());
    }

    @Test
    public void flingingPausesImageLoadingUntilTheListSettles() {
        HomeRecommendFragment page = homePage();
        RecyclerView list = page.binding.recyclerview;
        // While the list scrolls, Glide requests for this context must be paused; stopScroll must
        // resume them.
        list.smoothScrollBy(0, 2000);
        assertTrue(Glide.with(page.context).isPaused());
        list.stopScroll();
        assertFalse(Glide.with(page.context).isPaused());
    }

    @Test
    public void deviceIdComesFromTheFirstSourceThatHasOne() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty ANDROID_ID makes getDeviceId fall back to a stored id under "UUID_KEY" in MMKV,
        // and repeated calls return that same id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String stored = QrAndDeviceUtil.getDeviceId(context);
        assertEquals(stored, QrAndDeviceUtil.getDeviceId(context));
        assertEquals(stored, MMKV.defaultMMKV().getString("UUID_KEY", ""));

        // Once ANDROID_ID is set, it is returned in place of the stored id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        assertEquals("android-id-1", QrAndDeviceUtil.getDeviceId(context));
    }

    /**
     * Builds the home, taps the first topic row and returns the intent it started.
     */
    private Intent tapFirstTopic() {
        HomeRecommendFragment page = homePage();
        tap(page.binding.recyclerview, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    private VideoTypeListActivity openTopic() {
        VideoTypeListActivity activity = Robolectric.buildActivity(VideoTypeListActivity.class, tapFirstTopic()).setup().get();
        // Three videos and share data show that the topic page finished both of its loads.
        waitUntil(() -> activity.videos.size() == 3 && activity.shareData.shareUrl != null);
        return activity;
    }

    @Test
    public void anEmptyTopicShowsTheEmptyPage() {
        // An empty videoIds list leaves the topic without videos, so the wait below only watches
        // the share data.
        app.server.state.seed.getAsJsonArray("homeTopics").get(0).getAsJsonObject().add("videoIds", new JsonArray());
        VideoTypeListActivity activity = Robolectric.buildActivity(VideoTypeListActivity.class, tapFirstTopic()).setup().get();
        waitUntil(() -> activity.shareData.shareUrl != null);
        ArrayList<View> empty = new ArrayList<>();
        // The empty page is found by its "暂无数据" text inside the list.
        activity.mViewBinding.recyclerview.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());
    }

    /**
     * Treats the last child of the content view as the open popup, and returns null when it isn't
     * a BasePopupView.
     */
    private static BasePopupView popup(VideoTypeListActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof BasePopupView ? (BasePopupView) last : null;
    }

    @Test
    public void topicTapOpensItsPageWithItsVideosAndBackCloses() {
        Intent intent = tapFirstTopic();
        assertEquals(VideoTypeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("热门短剧", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("id", 0));
        assertEquals("最火的短剧都在这里", intent.getStringExtra("desc"));
        assertNotNull(intent.getStringExtra("cover"));

        VideoTypeListActivity activity = openTopic();
        assertEquals("热门短剧", activity.mViewBinding.tvTitle.getText().toString());
        assertEquals("归途", activity.videos.get(0).name);
        activity.mViewBinding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharePopupShowsTheQrCopiesSavesSharesAndCloses() {
        VideoTypeListActivity activity = openTopic();
        activity.mViewBinding.tvShare.performClick();
        assertNotNull(popup(activity));
        SharePopupView share = activity.sharePopup;
        // The QR image is set after the popup opens, so the test waits for it.
        waitUntil(() -> share.qrView.getDrawable() != null);

        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.shareData.shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> ShadowToast.showedToast("已复制"));

        share.qrView.performLongClick();
        // A long press on the QR writes a non-empty poster file under the app's pictures folder.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ShareCodeLongClickListener.POSTER_NAME).length() > 0);

        share.findViewById(R.id.tv_share).performClick();
        looper().idle();
        // Tapping share dismisses the popup.
        assertNull(popup(activity));

        // A second of idling comes before the share button is tapped again; the popup that reopens
        // must be the same instance as before.
        looper().idleFor(Duration.ofSeconds(1));
        activity.mViewBinding.tvShare.performClick();
        assertEquals(share, popup(activity));
        share.findViewById(R.id.iv_close).performClick();
        assertNull(popup(activity));
    }

    @Test
    public void copyingAnEmptyLinkOnlyToasts() {
        // An empty shareUrl makes copy only toast, leaving the clipboard without a clip.
        app.server.state.seed.getAsJsonObject("shareInfo").addProperty("shareUrl", "");
        VideoTypeListActivity activity = openTopic();
        activity.mViewBinding.tvShare.performClick();
        activity.sharePopup.findViewById(R.id.tv_copy).performClick();
        waitUntil(() -> ShadowToast.showedToast("链接为空,请稍后重试"));
        assertTrue(!((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }
}
