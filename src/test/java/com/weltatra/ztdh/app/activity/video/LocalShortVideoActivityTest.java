/*
 * Tests the in-app short video player and the home page's short video feed, both using the fake
 * server's seed video 11, which has 8 episodes. open starts the player from a caller screen and
 * waits for all eight episodes. swipeTo moves the ViewPager2 and idles, and playing checks that
 * the shared VideoView sits in that page's player frame and is playing. Locks appear as a
 * LockShortVideoPopup, reward ads are steered through TTRewardVideoAd.next and
 * TTAdNative.failLoads, and unlocked ranges are checked both in the player's preferences and in
 * ShortVideoRoutes on the server. setUp calls playableVideos before each test.
 */
package com.weltatra.ztdh.app.activity.video;

import static com.weltatra.ztdh.app.activity.video.ShortVideoTestSupport.caller;
import static com.weltatra.ztdh.app.activity.video.ShortVideoTestSupport.idle;
import static com.weltatra.ztdh.app.activity.video.ShortVideoTestSupport.popup;
import static com.weltatra.ztdh.app.activity.video.ShortVideoTestSupport.signIn;
import static com.weltatra.ztdh.app.activity.video.ShortVideoTestSupport.started;
import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;
import com.weltatra.ztdh.app.activity.login.LoginPhoneActivity;
import com.weltatra.ztdh.app.fragment.LocalShortVideoFragment;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Screens;
import com.weltatra.ztdh.app.support.Visitor;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.LoginRoutes;
import server.ShortVideoRoutes;
import server.State;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class LocalShortVideoActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Before
    public void setUp() {
        ShortVideoTestSupport.playableVideos();
    }

    /** Video 11 of the seed: 8 episodes, 3 free, a reward unlocks 2. */
    private LocalShortVideoActivity open() {
        Activity caller = caller();
        LocalShortVideoActivity.start(caller, 11, "S1");
        // start is called on a caller activity; started returns the LocalShortVideoActivity built
        // from what that caller started.
        LocalShortVideoActivity activity = started(caller, LocalShortVideoActivity.class);
        // Eight is video 11's episode count; the list fills asynchronously.
        waitUntil(() -> activity.videoList.size() == 8);
        return activity;
    }

    private static boolean playing(LocalShortVideoActivity activity, int position) {
        // Pages are found by a tag equal to their position.
        View page = activity.mViewBinding.viewPager2.findViewWithTag(position);
        // One VideoView moves between pages, so a page is playing only while it holds that view
        // and the view is in STATE_PLAYING.
        return activity.videoView.getParent() == page.findViewById(R.id.fl_player)
                && activity.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING;
    }

    private static void swipeTo(LocalShortVideoActivity activity, int position) {
        activity.mViewBinding.viewPager2.setCurrentItem(position);
        // Gives the page change time to move the player and start it.
        idle(100);
    }

    @Test
    public void swipePastTheFreeEpisodesPausesBehindALockOnlyBackLeaves() {
        LocalShortVideoActivity activity = open();
        idle(100);
        assertTrue(playing(activity, 0));
        swipeTo(activity, 2);
        // Episodes 1 to 3 are free, so index 2 (episode 3) plays with no lock, and the label reads
        // episode 3 of 8.
        assertTrue(playing(activity, 2));
        assertNull(popup(activity, LockShortVideoPopup.class));
        assertEquals("归途 第3集/共8集", activity.mViewBinding.tvEpisode.getText().toString());

        swipeTo(activity, 3);
        // Index 3 is episode 4, the first locked one: the popup appears, the player pauses, and
        // the tip says a reward unlocks 2 episodes.
        LockShortVideoPopup lock = popup(activity, LockShortVideoPopup.class);
        assertEquals("看激励视频解锁2集剧情", ((TextView) lock.findViewById(R.id.tip2)).getText().toString());
        assertEquals(VideoView.STATE_PAUSED, activity.videoView.getCurrentPlayState());
        // Neither the system back nor a tap on the popup itself dismisses the lock or closes the
        // page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        lock.performClick();
        assertSame(lock, popup(activity, LockShortVideoPopup.class));
        assertFalse(activity.isFinishing());
        // Only the popup's own back button finishes the activity.
        lock.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Episode 5 ends the block 4-5: a granted reward on it unlocks 4-5, not 6-7, here and on the server. */
    @Test
    public void aGrantedRewardUnlocksTheBlockThatHoldsTheEpisode() {
        signIn("seed-token-1001");
        LocalShortVideoActivity activity = open();
        // Index 4 is episode 5, the second episode of the block 4-5.
        swipeTo(activity, 4);
        TTRewardVideoAd.next = TTRewardVideoAd.Outcome.SKIPPED;
        popup(activity, LockShortVideoPopup.class).findViewById(R.id.watch).performClick();
        // A skipped ad leaves the lock up even after time has passed for the ad.
        idle(600);
        assertNotNull(popup(activity, LockShortVideoPopup.class));

        popup(activity, LockShortVideoPopup.class).findViewById(R.id.watch).performClick();
        // The next watch unlocks, and the toast names episodes 4-5.
        waitUntil(() -> ShadowToast.showedToast("已解锁第4-5集"));
        assertNull(popup(activity, LockShortVideoPopup.class));
        assertTrue(playing(activity, 4));
        // Episode 4 now plays as well, while episode 6 at index 5 still locks.
        swipeTo(activity, 3);
        assertNull(popup(activity, LockShortVideoPopup.class));
        assertTrue(playing(activity, 3));
        swipeTo(activity, 5);
        assertNotNull(popup(activity, LockShortVideoPopup.class));
        // The server keeps one range under "1001_11", built from user 1001 and video 11.
        assertEquals(1, ShortVideoRoutes.of(app.server).unlocks.get("1001_11").size());

        // A later start reads the same ranges back.
        activity.finish();
        LocalShortVideoActivity again = open();
        swipeTo(again, 4);
        assertNull(popup(again, LockShortVideoPopup.class));
    }

    /** The next account's unlocks from the server replace the last one's kept here, even when it has none. */
    @Test
    public void anotherAccountKeepsNoneOfTheLastOnesUnlocks() {
        // A visitor account is logged in and given a 4-5 range for video 11 on the server under
        // its own id.
        ShortVideoRoutes.of(app.server).unlocks.put(Visitor.login(app.server).id + "_11", List.of(BackendServer.obj("from", 4, "to", 5)));
        LocalShortVideoActivity visitor = open();
        // The player copies that range into its preferences under "11_shortVideo_S1", recognised
        // here by the "to" value 5.
        waitUntil(() -> LocalShortVideoActivity.preferencesOf(visitor).getString("11_shortVideo_S1", "").contains("\"to\":5"));
        visitor.finish();
        signIn("seed-token-1001");
        LocalShortVideoActivity activity = open();
        // User 1001 has no unlocks, so the kept range is replaced and no longer holds "to":5.
        waitUntil(() -> !LocalShortVideoActivity.preferencesOf(activity).getString("11_shortVideo_S1", "").contains("\"to\":5"));
        swipeTo(activity, 3);
        // Episode 4 at index 3 therefore locks again.
        assertNotNull(popup(activity, LockShortVideoPopup.class));
    }

    @Test
    public void anAdThatFailsToLoadUnlocksNothing() {
        LocalShortVideoActivity activity = open();
        swipeTo(activity, 3);
        TTAdNative.failLoads = true;
        // With ad loads failing, watch shows the load error toast and the lock stays up.
        popup(activity, LockShortVideoPopup.class).findViewById(R.id.watch).performClick();
        waitUntil(() -> ShadowToast.showedToast("获取广告失败！请稍后重试"));
        assertNotNull(popup(activity, LockShortVideoPopup.class));
    }

    @Test
    public void aVipPlaysEveryEpisode() {
        // isVip set to 1 on the server user opens every episode, even the last one at index 7.
        app.server.state.users.get(1001).isVip = 1;
        signIn("seed-token-1001");
        LocalShortVideoActivity activity = open();
        swipeTo(activity, 7);
        assertNull(popup(activity, LockShortVideoPopup.class));
        assertTrue(playing(activity, 7));
    }

    @Test
    public void aFinishedEpisodeMovesOnInTheActivityAndTheHomePage() {
        LocalShortVideoActivity activity = open();
        // Idling long enough lets episode 1 end, and the pager moves on to index 1.
        idle(1500);
        assertEquals(1, activity.mViewBinding.viewPager2.getCurrentItem());
        assertTrue(playing(activity, 1));

        // The home page's short video tab does the same with its three-video feed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mViewBinding.viewPager.setCurrentItem(home.titles.indexOf("短视频"));
        LocalShortVideoFragment feed = (LocalShortVideoFragment) home.pages.get(home.titles.indexOf("短视频"));
        waitUntil(() -> feed.videoList.size() == 3);
        idle(1500);
        assertEquals(1, feed.binding.viewPager2.getCurrentItem());
    }

    /**
     * The home feed checks a video's first episode as the video's page does: with none free, it does not play,
     * though a visitor unlocked it before this phone login as another account.
     */
    @Test
    public void theHomeFeedPlaysNoLockedEpisode() {
        // Setting video 11's freeCount to 0 in the seed makes its first episode locked.
        app.server.state.seed.getAsJsonArray("catalogVideos").forEach(v -> {
            if (v.getAsJsonObject().get("movieId").getAsInt() == 11) {
                v.getAsJsonObject().addProperty("freeCount", 0);
            }
        });
        Visitor.login(app.server);
        // The visitor unlocks episodes 1-2 from the player's lock before the phone login.
        popup(open(), LockShortVideoPopup.class).findViewById(R.id.watch).performClick();
        waitUntil(() -> ShadowToast.showedToast("已解锁第1-2集"));
        LoginPhoneActivity phone = Screens.start(LoginPhoneActivity.class, null);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13912345678");
        ((CheckBox) phone.findViewById(R.id.ck_box)).setChecked(true);
        // Drains the intents already recorded, so the next one read is the one the send tap
        // starts.
        while (shadowOf(phone).getNextStartedActivity() != null) {
            // The screens started before this one.
        }
        Screens.click(phone.findViewById(R.id.tv_send));
        waitUntil(() -> Screens.next(phone) != null);
        LoginPasswordActivity login = Screens.start(LoginPasswordActivity.class, shadowOf(phone).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_code)).setText(LoginRoutes.codes.get("13912345678")[0]);
        waitUntil(login::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mViewBinding.viewPager.setCurrentItem(home.titles.indexOf("短视频"));
        LocalShortVideoFragment feed = (LocalShortVideoFragment) home.pages.get(home.titles.indexOf("短视频"));
        // The feed's first item does not play, and the lock toast shows; moving to the next item
        // plays.
        waitUntil(() -> ShadowToast.showedToast("开通VIP或解锁后观看"));
        assertNotEquals(VideoView.STATE_PLAYING, feed.videoView.getCurrentPlayState());
        feed.binding.viewPager2.setCurrentItem(1);
        idle(100);
        assertEquals(VideoView.STATE_PLAYING, feed.videoView.getCurrentPlayState());
    }

    @Test
    public void theBannerShowsUntilDisliked() {
        LocalShortVideoActivity activity = open();
        idle(100);
        assertEquals(View.VISIBLE, activity.mViewBinding.rlBanner.getVisibility());
        View ad = activity.mViewBinding.fmContent.getChildAt(0);
        ((android.view.ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(View.GONE, activity.mViewBinding.rlBanner.getVisibility());
        assertEquals(0, activity.mViewBinding.fmContent.getChildCount());
        assertNull(activity.bannerAd);
    }

    @Test
    public void eachRequestReportsItsAnswer() {
        signIn("seed-token-1001");
        ShortVideoRoutes routes = ShortVideoRoutes.of(app.server);
        // The server holds a 4-5 range for user 1001 before open.
        routes.unlocks.put("1001_11", List.of(BackendServer.obj("from", 4, "to", 5)));
        LocalShortVideoActivity activity = open();
        State.User user = app.server.state.users.get(1001);
        // Opening reports the view to history, counts one play of video 11 in routes.plays and
        // stores the unlocks in preferences.
        waitUntil(() -> !user.history.isEmpty() && Integer.valueOf(1).equals(routes.plays.get(11))
                && !LocalShortVideoActivity.preferencesOf(activity).getAll().isEmpty());
        assertEquals("归途", user.history.get(0).get("name"));
        swipeTo(activity, 3);
        // So index 3 (episode 4) opens without a lock.
        assertNull(popup(activity, LockShortVideoPopup.class));
        activity.mViewBinding.tvCollect.performClick();
        // Collect has succeeded once the button text changes to the collected label.
        waitUntil(() -> "已收藏".equals(activity.mViewBinding.tvCollect.getText().toString()));
        assertEquals("归途", user.favourites.get(0).get("name"));

        app.server.down = true;
        // After reset, the one toast from the collect tap is the network error.
        ShadowToast.reset();
        activity.mViewBinding.tvCollect.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        swipeTo(activity, 5);
        popup(activity, LockShortVideoPopup.class).findViewById(R.id.watch).performClick();
        // The swipe and the watch tap with the server down bring the toast count to four.
        waitUntil(() -> ShadowToast.shownToastCount() == 4);
        Activity caller = caller();
        LocalShortVideoActivity.start(caller, 11, "S1");
        LocalShortVideoActivity offline = started(caller, LocalShortVideoActivity.class);
        // A fresh player started with the server down adds two more toasts and loads no episodes.
        waitUntil(() -> ShadowToast.shownToastCount() == 6);
        assertTrue(offline.videoList.isEmpty());
    }
}
