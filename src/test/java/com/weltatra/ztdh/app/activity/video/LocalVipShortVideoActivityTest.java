/*
 * Robolectric tests drive LocalVipShortVideoActivity the way the rank list reaches it:
 * LocalShortVideoActivity is started, finishes, and hands over to the VIP activity, whose episode
 * list is awaited before any check. Tests sign in through ShortVideoTestSupport, swipe the
 * ViewPager2 to a page, then read the LockVipPopupView and LockVideoPayPopupView attached to the
 * content view. They also check the orders, users and history held by the AppTestRule's server.
 * Playback is judged by where the one shared videoView is attached and by its play state.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.support.AppTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShortVideoRoutes;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class LocalVipShortVideoActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own rule and server state,
     * such as orders, users and the down flag.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Before
    public void setUp() {
        // Registered before any activity is opened, so media info is in place before the first
        // episode is prepared.
        ShortVideoTestSupport.playableVideos();
    }

    /** Opens a video as the rank list does; one that needs VIP or payment moves on to the VIP page. */
    private LocalVipShortVideoActivity open(int id, String typeId, int episodes) {
        // A bare activity whose recorded start intents can be read back.
        Activity caller = caller();
        LocalShortVideoActivity.start(caller, id, typeId);
        LocalShortVideoActivity first = started(caller, LocalShortVideoActivity.class);
        // started() reads the next intent recorded on first, so waiting for first to finish
        // ensures the VIP start has already been recorded.
        waitUntil(first::isFinishing);
        LocalVipShortVideoActivity activity = started(first, LocalVipShortVideoActivity.class);
        // The list fills asynchronously; episodes is the count the seed gives the video, 6 for id
        // 12 and 4 for id 13.
        waitUntil(() -> activity.videoList.size() == episodes);
        // Extra looper time lets the pager bind its pages and the first episode start.
        idle(100);
        return activity;
    }

    /**
     * Throws if the view with that id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pages are found by a tag equal to their position, so an unbound position yields null here
     * and the lookup below throws instead of returning false.
     */
    private static boolean playing(LocalVipShortVideoActivity activity, int position) {
        View page = activity.mViewBinding.viewPager2.findViewWithTag(position);
        return activity.videoView.getParent() == page.findViewById(R.id.fl_player)
                && activity.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING;
    }

    /**
     * Returns null when no lock popup appears, which the tests use to prove a page is open.
     */
    private static LockVipPopupView swipeToLocked(LocalVipShortVideoActivity activity, int position) {
        activity.mViewBinding.viewPager2.setCurrentItem(position);
        idle(100);
        return popup(activity, LockVipPopupView.class);
    }

    @Test
    public void aLockedEpisodeOffersItsPricesAndAnUnpaidOrderKeepsItLocked() {
        signIn("seed-token-1001");
        LocalVipShortVideoActivity activity = open(12, "S1", 6);
        // Page 0 is free and plays before any swipe.
        assertTrue(playing(activity, 0));
        LockVipPopupView lock = swipeToLocked(activity, 2);
        assertEquals("小城往事", text(lock, R.id.title));
        assertEquals("暂无简介", text(lock, R.id.desc));
        assertEquals("单集解锁1.99元", text(lock, R.id.lock_single));
        assertEquals("解锁全集19.9元", text(lock, R.id.lock_all));
        // Showing the lock pauses the shared player.
        assertEquals(VideoView.STATE_PAUSED, activity.videoView.getCurrentPlayState());
        // Back does not dismiss the lock popup.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(popup(activity, LockVipPopupView.class));

        lock.findViewById(R.id.lock_single).performClick();
        LockVideoPayPopupView pay = popup(activity, LockVideoPayPopupView.class);
        assertEquals("¥1.99 立即支付", text(pay, R.id.tv_pay));
        // Alipay is preselected; the ll_wx row switches the choice to WeChat.
        assertTrue(pay.zfbCheckView.isSelected());
        assertFalse(pay.wxCheckView.isSelected());
        pay.findViewById(R.id.ll_wx).performClick();
        assertTrue(pay.wxCheckView.isSelected());
        assertFalse(pay.zfbCheckView.isSelected());
        pay.payButton.performClick();
        // PayTask.nextPaid is left unset in this test, and the activity reports 支付未完成.
        waitUntil(() -> ShadowToast.showedToast("支付未完成"));
        // Only one order is placed in this test, so the first value is that order.
        ShortVideoRoutes.Order order = ShortVideoRoutes.of(app.server).orders.values().iterator().next();
        assertEquals(0, order.channel());
        assertEquals(0, order.payType());
        // Page position 2 is 0-based; the order stores episode 3, which is 1-based.
        assertEquals(3, order.episode());
        assertFalse(ShortVideoRoutes.of(app.server).paidOrders.contains(order.orderId()));
        assertNotNull(popup(activity, LockVipPopupView.class));
        assertFalse(playing(activity, 2));
    }

    @Test
    public void aPaidOrderForAllEpisodesOpensThem() {
        signIn("seed-token-1001");
        LocalVipShortVideoActivity activity = open(12, "S1", 6);
        swipeToLocked(activity, 3).findViewById(R.id.lock_all).performClick();
        // Set just before paying, so this one payment ends with 支付成功.
        PayTask.nextPaid = true;
        popup(activity, LockVideoPayPopupView.class).payButton.performClick();
        waitUntil(() -> ShadowToast.showedToast("支付成功"));
        idle(100);
        assertNull(popup(activity, LockVipPopupView.class));
        assertNull(popup(activity, LockVideoPayPopupView.class));
        assertTrue(playing(activity, 3));
        // Buying all episodes also opens the last page, position 5, with no lock.
        assertNull(swipeToLocked(activity, 5));
        // The all-episodes order records channel 1, where the single-episode order in the first
        // test recorded 0.
        assertEquals(1, ShortVideoRoutes.of(app.server).orders.values().iterator().next().channel());
    }

    @Test
    public void aVipOnlyVideoOffersOnlyVipAndAVipPlaysIt() {
        signIn("seed-token-1001");
        LocalVipShortVideoActivity activity = open(13, "S2", 4);
        LockVipPopupView lock = swipeToLocked(activity, 1);
        assertEquals("雪夜里的约定。", text(lock, R.id.desc));
        // Video 13 in S2 offers neither single nor whole-series unlock, only the VIP button.
        assertEquals(View.GONE, lock.findViewById(R.id.lock_single).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.lock_all).getVisibility());
        lock.findViewById(R.id.lock_vip).performClick();
        idle(100);
        assertEquals("¥29.9 立即支付", text(popup(activity, LockVideoPayPopupView.class), R.id.tv_pay));
        activity.finish();

        // The user is made VIP on the server, and signing in again makes the app reload its user
        // info.
        app.server.state.users.get(1001).isVip = 1;
        signIn("seed-token-1001");
        waitUntil(() -> AppExecutor.instance.userInfo.isVip == 1);
        LocalVipShortVideoActivity vip = open(13, "S2", 4);
        // For a VIP, the last page, position 3, opens without a lock.
        assertNull(swipeToLocked(vip, 3));
        assertTrue(playing(vip, 3));
    }

    @Test
    public void aFinishedEpisodeMovesOnAndTheAdGoesOnDislike() {
        // No sign-in is needed for free playback or the banner ad.
        LocalVipShortVideoActivity activity = open(12, "S1", 6);
        // 1500 ms is past the one-second episode set in setUp, so the first episode ends and the
        // pager moves to item 1.
        idle(1500);
        assertEquals(1, activity.mViewBinding.viewPager2.getCurrentItem());
        assertEquals(View.VISIBLE, activity.mViewBinding.rlBanner.getVisibility());
        ((ViewGroup) activity.mViewBinding.fmContent.getChildAt(0)).getChildAt(1).performClick();
        // Clicking child 1 of the ad view hides the banner and empties fmContent.
        assertEquals(View.GONE, activity.mViewBinding.rlBanner.getVisibility());
        assertEquals(0, activity.mViewBinding.fmContent.getChildCount());
    }

    @Test
    public void requestsReportTheirAnswers() {
        signIn("seed-token-1001");
        LocalVipShortVideoActivity activity = open(12, "S1", 6);
        // Playing the first episode makes the server record a history entry for user 1001.
        waitUntil(() -> !app.server.state.users.get(1001).history.isEmpty());
        activity.mViewBinding.tvCollect.performClick();
        waitUntil(() -> "已收藏".equals(activity.mViewBinding.tvCollect.getText().toString()));
        app.server.down = true;
        // Toasts from earlier steps are cleared, so the count below covers only the swipe.
        ShadowToast.reset();
        activity.mViewBinding.viewPager2.setCurrentItem(1);
        // Two requests fail while the server is down, and each shows a toast; the latest one is
        // the network error.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
