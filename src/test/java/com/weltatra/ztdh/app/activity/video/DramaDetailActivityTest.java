/*
 * Tests DramaDetailActivity as the home feed's drama tab opens it, and holds the static helpers
 * that the ranking detail test reuses. tapInFeed builds HomeActivity, finds the feed item by its
 * title and clicks its row to capture the started intent; open turns that intent into a running
 * detail page. play advances the main looper clock by whole seconds, which positions count as
 * playback, so play(5) later reads as 5000 ms. Tests check the page's view binding, local LitePal
 * VideoRecord rows, the fake server's like and collect counts and toasts. Before a pick, a test
 * sets on TTRewardVideoAd how the reward ad ends.
 */
package com.weltatra.ztdh.app.activity.video;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.database.VideoRecord;
import com.weltatra.ztdh.app.databinding.DramaActivityDetailBinding;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** A user who signed in on an earlier run: the splash screen takes up the saved token. */
    static void signIn() {
        // The agreement flag and the token are saved before SplashActivity is created, so it finds
        // them when it runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agree_agreement", true).putString(PageIdBuilder.TOKEN, "seed-token-1001").apply();
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    static void play(int seconds) {
        // idleFor runs the tasks that fall due within the span and moves the clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The first text view under root whose text starts with prefix. */
    static TextView text(View root, String prefix) {
        // Depth-first in child order, so the first match in layout order wins; null when nothing
        // matches, which tests check with assertNotNull or assertNull.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int icon(ImageView view) {
        // The shadow drawable's source resource id, compared with R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The intent the feed starts for its drama of the given title. */
    private static Intent tapInFeed(String title) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the feed pages load before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The drama tab's page is found through its title's index, so titles and pages must stay
        // in the same order.
        TextView item = text(home.pages.get(home.titles.indexOf("短剧")).requireView(), title);
        // The match must be the title view itself, not some other text that starts with the title.
        assertEquals(R.id.tv_title, item.getId());
        ((View) item.getParent().getParent()).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static DramaDetailActivity open(long dramaId) {
        // The SDK's drama for the id supplies the title that tapInFeed searches for.
        DJXDrama drama = com.bytedance.sdk.djx.DJXSdk.drama(dramaId);
        Intent intent = tapInFeed(drama.title);
        DramaDetailActivity activity = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DramaActivityDetailBinding views(DramaDetailActivity a) {
        return a.mViewBinding;
    }

    private static void pick(DramaDetailActivity a, int episode) {
        // Unlike the ranking page's pick, no play comes first.
        views(a).tvMore.performClick();
        text(a.findViewById(R.id.ll_episodes), "第" + episode + "集").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedOpensTheDramaWithItsSettingsAndShowsThePlayingEpisode() {
        Intent intent = tapInFeed("逆袭人生");
        assertEquals(DramaDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The feed passes its settings as extras: 3 free episodes, 2 unlocked per ad, from_gid -1,
        // infinite play on and the specific-episode unlock mode.
        assertEquals(3, intent.getIntExtra("key_drama_free_set", 0));
        assertEquals(2, intent.getIntExtra("key_drama_lock_set", 0));
        assertEquals(-1L, intent.getLongExtra("from_gid", 0));
        assertTrue(intent.getBooleanExtra("key_drama_enable_infinity", false));
        assertEquals(DJXDramaUnlockAdMode.MODE_SPECIFIC, intent.getSerializableExtra("key_drama_ad_mode"));

        DramaDetailActivity a = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("逆袭人生", views(a).tvTitle.getText().toString());
        assertEquals("12集", views(a).totleNum.getText().toString());
        assertEquals("都市", views(a).type.getText().toString());
        assertEquals("第1集", views(a).title.leftTitle.getText().toString());
        assertEquals("第1集 | 一个普通人的逆袭故事。", views(a).tvDesc.textView.getText().toString());
        // The title overlay that key_drama_insert_custom_view asks for.
        assertNotNull(text(views(a).flContainer, "逆袭人生"));
    }

    @Test
    public void pageChangeSavesThePositionThatALaterPlayResumes() {
        DramaDetailActivity a = open(101);
        play(5);
        // After five seconds, the overlay's next-episode button saves episode 1's position and
        // moves to episode 2.
        text(views(a).flContainer, "下一集").performClick();
        List<VideoRecord> records = LitePal.findAll(VideoRecord.class);
        assertEquals(1, records.size());
        assertEquals(101001, records.get(0).getVideoId());
        assertEquals(5000, records.get(0).getDuration());
        assertEquals("第2集", views(a).title.leftTitle.getText().toString());

        pick(a, 1);
        // Back on episode 1, play resumes at 5s.
        assertNotNull(text(views(a).flContainer, "逆袭人生 第1集 5s/"));
        play(3);
        pick(a, 2);
        records = LitePal.findAll(VideoRecord.class);
        assertEquals(2, records.size());
        // Episode 1 resumed at 5 s and played 3 more, so its row now reads 8000. The second row,
        // at 0, is episode 2, which was left without any play.
        assertEquals(8000, records.get(0).getDuration());
        assertEquals(0, records.get(1).getDuration());
    }

    @Test
    public void onlyAVerifiedRewardUnlocksTheEpisodesPastTheFreeOnes() {
        DramaDetailActivity a = open(101);
        // A skipped ad and an ad that errors both leave episode 4 locked, and the page stays on
        // episode 1.
        TTRewardVideoAd.next = TTRewardVideoAd.Outcome.SKIPPED;
        pick(a, 4);
        assertNotNull(text(views(a).flContainer, "逆袭人生 第4集 未解锁"));
        TTRewardVideoAd.next = TTRewardVideoAd.Outcome.ERROR;
        pick(a, 4);
        assertNotNull(text(views(a).flContainer, "逆袭人生 第4集 未解锁"));
        assertEquals("第1集", views(a).title.leftTitle.getText().toString());

        pick(a, 4);
        // The third pick lands on episode 4, so its ad counted as rewarded.
        assertEquals("第4集", views(a).title.leftTitle.getText().toString());
        // One ad unlocks lockSet (2) episodes; a skip after a rewarded ad unlocks nothing.
        pick(a, 5);
        assertEquals("第5集", views(a).title.leftTitle.getText().toString());
        TTRewardVideoAd.next = TTRewardVideoAd.Outcome.SKIPPED;
        pick(a, 6);
        // Episode 6 starts a new block, so it needs its own rewarded ad.
        assertNotNull(text(views(a).flContainer, "逆袭人生 第6集 未解锁"));
    }

    @Test
    public void likeAndCollectFollowTheServer() {
        // Signed in before open, so the praise state loads for user 1001.
        signIn();
        DramaDetailActivity a = open(102);
        // Drama 102 starts with 30 likes on the fake server.
        waitUntil(() -> "30".contentEquals(views(a).tvZanCount.getText()));
        assertEquals(R.drawable.icon_home_zan_default, icon(views(a).ivZan));

        views(a).ivZan.performClick();
        // Each like tap toggles: the first raises the count to 31 with a success toast, and the
        // second brings it back to 30 and resets the icon.
        waitUntil(() -> "31".contentEquals(views(a).tvZanCount.getText()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_home_zan, icon(views(a).ivZan));
        views(a).ivZan.performClick();
        waitUntil(() -> "30".contentEquals(views(a).tvZanCount.getText()));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_home_zan_default, icon(views(a).ivZan));

        views(a).ivCollect.performClick();
        // Collect toggles the same way, from 2 to 3 and back, swapping the collected and
        // uncollected icons.
        waitUntil(() -> "3".contentEquals(views(a).tvCollectCount.getText()));
        assertEquals(R.drawable.icon_video_collected, icon(views(a).ivCollect));
        views(a).ivCollect.performClick();
        waitUntil(() -> "2".contentEquals(views(a).tvCollectCount.getText()));
        assertEquals(R.drawable.icon_video_uncollect, icon(views(a).ivCollect));
    }

    @Test
    public void likeErrorsAreShown() {
        // No signIn here, so the page runs as a visitor without a token.
        DramaDetailActivity a = open(101);
        // The praise state loads once the detail has; a visitor without a token gets neither.
        waitUntil(() -> ShadowToast.showedToast("未登录"));
        // reset clears the first not-logged-in toast, so the next wait sees only the one from the
        // tap.
        ShadowToast.reset();
        views(a).ivZan.performClick();
        waitUntil(() -> ShadowToast.showedToast("未登录"));
        // The like icon stays unliked after the refused tap.
        assertEquals(R.drawable.icon_home_zan_default, icon(views(a).ivZan));
        app.server.down = true;
        views(a).ivZan.performClick();
        // With the server down, the same tap reports a network error instead.
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }

    @Test
    public void introduceShowsTheFilingOrANetworkError() {
        DramaDetailActivity a = open(101);
        // The filing number comes from the introduce request for drama 101.
        waitUntil(() -> "备案号：D2026-101".contentEquals(views(a).beian.getText()));
        app.server.down = true;
        // With the server down, opening drama 103 shows the network error instead.
        open(103);
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }

    @Test
    public void bannerShowsUntilDisliked() {
        DramaDetailActivity a = open(101);
        assertEquals(View.VISIBLE, views(a).rlBanner.getVisibility());
        // Tapping the × on the banner ad removes the ad view and hides its container.
        text(views(a).fmContent, "×").performClick();
        assertEquals(0, views(a).fmContent.getChildCount());
        assertEquals(View.GONE, views(a).rlBanner.getVisibility());
    }
}
