/*
 * Tests the drama detail page that a ranking item opens, reusing DramaDetailActivityTest's helpers
 * for signing in, advancing play time, finding text views and reading icons. open starts the page
 * through its static startActivity and skips any other activities started on the way. It then
 * builds the page from the matching intent and waits for the title and the introduce, so each test
 * begins on a loaded page signed in as user 1001. Tests check the fake server's state, local
 * LitePal watch records and toasts after taps, and take the server down or override a route to
 * check failures.
 */
package com.weltatra.ztdh.app.activity.video;

import static com.weltatra.ztdh.app.activity.video.DramaDetailActivityTest.icon;
import static com.weltatra.ztdh.app.activity.video.DramaDetailActivityTest.play;
import static com.weltatra.ztdh.app.activity.video.DramaDetailActivityTest.signIn;
import static com.weltatra.ztdh.app.activity.video.DramaDetailActivityTest.text;
import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.database.VideoRecord;
import com.weltatra.ztdh.app.databinding.AcShortvideodetailBinding;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.DramaRoutes;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class CSJShortVideoDetailActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** The detail page as a ranking's drama item starts it, for a signed-in user. */
    public static CSJShortVideoDetailActivity open(int movieId) {
        signIn();
        AppTestRule.answerInOrder();
        Application context = RuntimeEnvironment.getApplication();
        CSJShortVideoDetailActivity.startActivity(context, "S1", movieId, DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
        Intent intent;
        // startActivity can start other screens before the detail page, so recorded intents are
        // drained until this page's comes up.
        do {
            intent = shadowOf(context).getNextStartedActivity();
        } while (!CSJShortVideoDetailActivity.class.getName().equals(intent.getComponent().getClassName()));
        // The movie id travels as the int extra "movieId".
        assertEquals(movieId, intent.getIntExtra("movieId", 0));
        CSJShortVideoDetailActivity a = Robolectric.buildActivity(CSJShortVideoDetailActivity.class, intent).setup().get();
        // Both a visible title and a loaded introduce are needed; the episode list depends on
        // introduce, as the last test shows.
        waitUntil(() -> a.mViewBinding.tvTitle.getVisibility() == View.VISIBLE && a.introduce != null);
        settle();
        return a;
    }

    /** Lets the praise state that a playing episode asks for arrive before a tap changes it. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AcShortvideodetailBinding views(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    private static void pick(CSJShortVideoDetailActivity a, int episode) {
        // One second of play first, so an episode is running when the list opens. The trailing 集
        // in the label keeps 第1集 from matching 第12集.
        play(1);
        views(a).tvMore.performClick();
        text(a.findViewById(R.id.ll_episodes), "第" + episode + "集").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rankItemOpensTheDramaWithItsEpisodesAndRecordsTheWatch() {
        CSJShortVideoDetailActivity a = open(101);
        assertEquals("逆袭人生", views(a).tvTitle.getText().toString());
        assertEquals("12集", views(a).totleNum.getText().toString());
        assertEquals("第1集 | 一个普通人的逆袭故事。", views(a).tvDesc.textView.getText().toString());
        // Opening the page also adds the drama to user 1001's history on the server.
        assertEquals("逆袭人生", app.server.state.users.get(1001).history.get(0).get("name"));

        play(4);
        // After four seconds of play, a title tap opens the episode list with one row per episode,
        // twelve here.
        views(a).tvTitle.performClick();
        assertEquals(12, ((android.view.ViewGroup) a.findViewById(R.id.ll_episodes)).getChildCount());
        text(a.findViewById(R.id.ll_episodes), "第2集").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第2集 | 一个普通人的逆袭故事。", views(a).tvDesc.textView.getText().toString());
        // Leaving episode 1 after four seconds reports a watch record to the server with 4000 as
        // its position.
        waitUntil(() -> app.server.state.watchRecords.contains(new State.WatchRecord(1001, 101, 1, 4000)));
        // The same switch saves a local VideoRecord holding that 4000 ms position.
        VideoRecord record = LitePal.findAll(VideoRecord.class).get(0);
        assertEquals(101001, record.getVideoId());
        assertEquals(4000, record.getDuration());
        pick(a, 1);
        // Back on episode 1, play resumes at 4s, as the overlay text shows.
        assertNotNull(text(views(a).flContainer, "逆袭人生 第1集 4s/"));
        // An episode without a record starts from 0, not from the last one's position.
        pick(a, 3);
        assertNotNull(text(views(a).flContainer, "逆袭人生 第3集 0s/"));
    }

    @Test
    public void buttonsCollectLikeShareAndGoBack() {
        CSJShortVideoDetailActivity a = open(101);
        State.User user = app.server.state.users.get(1001);
        // The first collect tap adds the drama to the user's favourites and sets the collected
        // icon.
        views(a).ivCollect.performClick();
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        assertEquals("逆袭人生", user.favourites.get(0).get("name"));
        assertEquals(R.drawable.icon_video_collected, icon(views(a).ivCollect));
        play(1);
        settle();
        // After play and settle, a second collect tap removes the favourite again.
        views(a).ivCollect.performClick();
        waitUntil(() -> ShadowToast.showedToast("取消收藏"));
        assertTrue(user.favourites.isEmpty());
        views(a).ivZan.performClick();
        waitUntil(() -> ShadowToast.showedToast("点赞成功"));
        assertEquals("逆袭人生", user.likes.get(0).get("name"));
        assertEquals(R.drawable.icon_home_zan, icon(views(a).ivZan));

        // Sharing starts a chooser whose wrapped intent carries the title and the description
        // joined by a newline.
        views(a).ivShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("逆袭人生\n一个普通人的逆袭故事。", send.getStringExtra(Intent.EXTRA_TEXT));

        views(a).tvMore.performClick();
        // The share entry in the episode panel starts a chooser too.
        a.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // With the episode panel open, back closes the panel instead of the page, and ll_episodes
        // leaves the view tree.
        views(a).ivBack.performClick();
        assertFalse(a.isFinishing());
        assertEquals(null, a.findViewById(R.id.ll_episodes));
        play(1);
        views(a).ivBack.performClick();
        // With nothing open, back finishes the page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void episodesUnlockedByARewardAreKeptOnTheServer() {
        CSJShortVideoDetailActivity a = open(101);
        pick(a, 4);
        // The description moving to episode 4 shows the page reached it rather than stopping at a
        // lock.
        assertEquals("第4集 | 一个普通人的逆袭故事。", views(a).tvDesc.textView.getText().toString());
        // The reward unlocked 4-5: both are kept while episode 4 still plays.
        waitUntil(() -> DramaRoutes.of(app.server).unlocked.getOrDefault("1001:101", Set.of()).containsAll(Set.of(4, 5)));
    }

    @Test
    public void bannerShowsUntilDislikedAndFailuresAreShown() {
        CSJShortVideoDetailActivity a = open(101);
        assertEquals(View.VISIBLE, views(a).rlBanner.getVisibility());
        // Tapping the × on the banner ad removes the ad view and hides its container.
        text(views(a).fmContent, "×").performClick();
        assertEquals(0, views(a).fmContent.getChildCount());
        assertEquals(View.GONE, views(a).rlBanner.getVisibility());

        // With the server down, a like tap shows the network error toast.
        app.server.down = true;
        play(1);
        views(a).ivZan.performClick();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));

        // Without the drama's introduce the episode list doesn't open.
        app.server.down = false;
        // Every introduce request now fails with 500, so the next page opens without an introduce.
        app.server.route("api/drama/introduce", false, (p, u) -> {
            throw new BackendServer.Fail(500, "服务维护中");
        });
        // A second page built from the same intent after the route changed.
        CSJShortVideoDetailActivity b = Robolectric.buildActivity(CSJShortVideoDetailActivity.class, a.getIntent()).setup().get();
        play(1);
        // tvMore still becomes visible, so the tap is made, but it opens no list.
        waitUntil(() -> views(b).tvMore.getVisibility() == View.VISIBLE);
        views(b).tvMore.performClick();
        assertNull(b.findViewById(R.id.ll_episodes));
    }
}
