/*
 * Robolectric tests for VideoDetailActivity against the AppTestRule's server, whose seed JSON a
 * test may edit (movies adOpen, adMinutes) before opening the screen. Every seed video URL gets a
 * 60 s duration, and each ShadowMediaPlayer created is collected in order, so last() is the player
 * of the newest source. Tests open the activity with a vid and movieType M1, use waitUntil for the
 * asynchronous loads, and then check the binding's views, popups, toasts, saved preferences and
 * TimestampCache.
 */
package com.weltatra.ztdh.app.activity.video;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.TimestampCache;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.video.YJWatchAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import store.PageIdBuilder;
import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoDetailActivityTest.SpeedMediaPlayer.class)
public class VideoDetailActivityTest {
    /** MediaPlayer's shadow keeps no playback speed; this one does. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Holds a default PlaybackParams until the player sets one, then hands back the same
         * object.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /**
     * Milliseconds; the media info for each source and the final idle in the last test both use
     * it.
     */
    private static final int DURATION = 60_000;

    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in creation order; the last entry is the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void tellTheMediaPlayerAboutTheSeedsVideos() {
        for (String name : new String[] {"1-1", "1-2", "1-3", "2-1", "3-1", "4-1"}) {
            // Each name becomes its server URL through url(), so the activity's player finds a 60
            // s media entry.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(name)), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private String url(String name) {
        // For example, "1-2" gives baseUrl + "static/movie-1-2.mp4".
        return app.server.baseUrl() + "static/movie-" + name + ".mp4";
    }

    private JsonObject movies() {
        // Tests change this object with addProperty before opening the screen.
        return app.server.state.seed.getAsJsonObject("movies");
    }

    private ActivityController<VideoDetailActivity> open(int vid) {
        Intent intent = new Intent(context, VideoDetailActivity.class).putExtra("vid", vid).putExtra("movieType", "M1");
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
    }

    private VideoDetailActivity openPlaying(int vid, String name) {
        VideoDetailActivity a = open(vid).get();
        waitUntilPlaying(a, name);
        return a;
    }

    private void waitUntilPlaying(VideoDetailActivity a, String name) {
        // The && skips last() while nothing plays, so waiting holds until a player with this
        // source is playing.
        waitUntil(() -> a.videoPlayer.isPlaying() && last().getDataSource().equals(DataSource.toDataSource(url(name))));
    }

    private ShadowMediaPlayer last() {
        return players.isEmpty() ? null : players.get(players.size() - 1);
    }

    private static BasePopupView popup(VideoDetailActivity a) {
        // Only the topmost child is checked, so an older popup under a newer non-popup view gives
        // null.
        ViewGroup content = a.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof BasePopupView ? (BasePopupView) last : null;
    }

    private static void click(RecyclerView list, int position) {
        // View holders exist only after a layout pass, so the list is measured and laid out at an
        // exact 1080x1920 first; an unbound position still gives null and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Drags the bar's thumb to progress (the bar is laid out one pixel a step). */
    private static void drag(IndicatorSeekBar bar, int progress) {
        int left = bar.getPaddingLeft();
        // Width = padding left + max + padding right, so x = left + 125 maps to progress 125; y 24
        // is the middle of the 48 px height.
        bar.layout(0, 0, left + bar.getMax() + bar.getPaddingRight(), 48);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left, 24, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, left + progress, 24, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, left + progress, 24, 0));
    }

    private static boolean highlighted(View option) {
        // Throws if the background is not a GradientDrawable; a match means the option is
        // selected.
        return ((GradientDrawable) option.getBackground()).getColor().getDefaultColor()
                == option.getContext().getColor(R.color.movie_option_on);
    }

    private static <T> String names(List<T> items, Function<T, String> name) {
        StringBuilder s = new StringBuilder();
        // Every item is followed by a comma, so three sources give "第1集,第2集,第3集,".
        items.forEach(item -> s.append(name.apply(item)).append(','));
        return s.toString();
    }

    @Test
    public void detailSourcesTopAndRecommendationsFillThePageAndTheFirstSourcePlays() {
        // With adOpen 0 no watch-ad overlay is built, so the first source plays at once.
        movies().addProperty("adOpen", 0);
        VideoDetailActivity a = openPlaying(1, "1-1");
        assertEquals("星河远航", a.mViewBinding.tvTitle.getText().toString());
        assertEquals("12.3万次播放 一艘飞船驶向银河尽头。", a.mViewBinding.tvInfo.getText().toString());
        // Recommendations and other-top titles load separately, so both counts are awaited.
        waitUntil(() -> a.recommendList.size() == 1 && a.otherTopList.size() == 2);
        assertEquals("第1集,第2集,第3集,", names(a.sourceList, s -> s.name));
        assertEquals("山野来信,深海迷城,", names(a.otherTopList, o -> o.name));
        assertEquals("城市夜话,", names(a.recommendList, v -> v.name));
        assertEquals(3, a.mViewBinding.rvSource.getAdapter().getItemCount());
        assertNull(a.watchAdView);
    }

    @Test
    public void failedRequestsShowTheirMessage() {
        // Vid 99 is not in the seed, and the server's message is shown as a toast.
        open(99);
        waitUntil(() -> ShadowToast.showedToast("视频不存在"));

        // With the server down, the network error toast is shown instead.
        app.server.down = true;
        open(1);
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
    }

    @Test
    public void historyResumesTheSourceLastPlayed() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("agree_agreement", true)
                .putString(PageIdBuilder.TOKEN, "seed-token-1001").apply();
        // Building the splash with the saved token signs user 1001 in, so history is stored.
        Robolectric.buildActivity(SplashActivity.class).setup();
        movies().addProperty("adOpen", 0);
        VideoDetailActivity a = openPlaying(1, "1-1");
        click(a.mViewBinding.rvSource, 1);
        waitUntilPlaying(a, "1-2");
        // A new screen for the same vid resumes source 1-2 rather than the first source.
        openPlaying(1, "1-2");
    }

    @Test
    public void dueAdPutsUpTheWatchAdOverlayInsteadOfPlaying() {
        // The default seed leaves the ad on, so the overlay is due.
        VideoDetailActivity a = open(1).get();
        waitUntil(() -> a.watchAdView != null);
        assertTrue(a.watchAdView.isShown());
        assertTrue(a.videoController.controlComponents.containsKey(a.watchAdView));
        assertEquals(View.GONE, a.prepareView.getVisibility());
        assertEquals("每30分钟需观看一次广告，看完继续播放", a.watchAdView.tipText.getText().toString());
        assertFalse(a.videoPlayer.isPlaying());
        // The overlay replaces playback, so no MediaPlayer is created at all.
        assertTrue(players.isEmpty());
    }

    @Test
    public void rewardedAdLiftsTheOverlayRecordsItsTimeAndPlaysUntilTheIntervalPasses() {
        VideoDetailActivity a = open(1).get();
        waitUntil(() -> a.watchAdView != null);
        a.watchAdView.watchButton.performClick();
        waitUntilPlaying(a, "1-1");
        assertNull(a.watchAdView);
        // The overlay is also removed from the controller's components, not only hidden.
        assertEquals(0, a.videoController.controlComponents.keySet().stream().filter(c -> c instanceof YJWatchAdView).count());
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        // The time is read from the shared preferences file "mmkv.default"; it must lie within 10
        // s of now.
        long adTime = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE).getLong("movie_ad_time", 0);
        assertTrue(System.currentTimeMillis() - adTime < 10_000);

        // Inside the interval a fresh screen plays without the overlay.
        VideoDetailActivity again = openPlaying(1, "1-1");
        assertNull(again.watchAdView);
    }

    @Test
    public void onlyAGrantedRewardLiftsTheOverlayEachTime() {
        // A zero interval makes the ad due again on the next source switch.
        movies().addProperty("adMinutes", 0);
        VideoDetailActivity a = open(1).get();
        waitUntil(() -> a.watchAdView != null);
        a.watchAdView.watchButton.performClick();
        waitUntilPlaying(a, "1-1");

        click(a.mViewBinding.rvSource, 2);
        waitUntil(() -> a.watchAdView != null);
        // A failed load only shows a toast and the overlay stays.
        TTAdNative.failLoads = true;
        a.watchAdView.watchButton.performClick();
        waitUntil(() -> ShadowToast.showedToast("获取广告失败！请稍后重试"));
        TTAdNative.failLoads = false;
        TTRewardVideoAd.next = TTRewardVideoAd.Outcome.SKIPPED;
        a.watchAdView.watchButton.performClick();
        // The test waits for next to read REWARDED again, then idles another second before
        // checking.
        waitUntil(() -> TTRewardVideoAd.next == TTRewardVideoAd.Outcome.REWARDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(a.watchAdView);
        assertTrue(a.watchAdView.isShown());
        // A skipped ad keeps the overlay, and no player is made for the new source; the last
        // player still has 1-1.
        assertEquals(DataSource.toDataSource(url("1-1")), last().getDataSource());
    }

    @Test
    public void sourcePopupsSwitchWhatPlaysAndTheSortReversesTheListTheClicksIndex() {
        movies().addProperty("adOpen", 0);
        VideoDetailActivity a = openPlaying(1, "1-1");
        a.mViewBinding.tvMore.performClick();
        BasePopupView sources = popup(a);
        TextView sort = sources.findViewById(R.id.tv_sort);
        assertEquals("正序", sort.getText().toString());
        sources.findViewById(R.id.ll_sort).performClick();
        assertEquals("倒序", sort.getText().toString());
        // Sorting reverses a.sourceList itself, which the main list shares.
        assertEquals("第3集,第2集,第1集,", names(a.sourceList, s -> s.name));
        click(sources.findViewById(R.id.rv_list), 0);
        // Index 0 of the reversed list is 第3集, so 1-3 plays.
        waitUntilPlaying(a, "1-3");
        click(a.mViewBinding.rvSource, 2);
        waitUntilPlaying(a, "1-1");
        // The main list shows the same reversed order: position 2 is 第1集.
        assertEquals("第1集", ((TextView) a.mViewBinding.rvSource.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        sources.findViewById(R.id.tv_close).performClick();
        assertNull(popup(a));

        a.mViewBinding.tvSwitch.performClick();
        // Picking a source in the switch popup closes it and plays 1-2.
        click(popup(a).findViewById(R.id.rv_source), 1);
        assertNull(popup(a));
        waitUntilPlaying(a, "1-2");

        a.mViewBinding.tvSwitch.performClick();
        click(popup(a).findViewById(R.id.rv_other_top), 0);
        // The first other-top entry opens another video, source 3-1, and its title replaces the
        // old one.
        waitUntilPlaying(a, "3-1");
        assertEquals("山野来信", a.mViewBinding.tvTitle.getText().toString());
    }

    @Test
    public void settingsDrawerSetsThePlayerAndShowsTheChoicesWhenOpenedAgain() throws Exception {
        movies().addProperty("adOpen", 0);
        VideoDetailActivity a = openPlaying(1, "1-1");
        a.mViewBinding.tvSetting.performClick();
        VideoSettingPopup drawer = (VideoSettingPopup) popup(a);
        // Defaults: speedOption2 and screenOption1 are selected.
        assertTrue(highlighted(drawer.speedOption2));
        assertTrue(highlighted(drawer.screenOption1));
        drawer.speedOption3.performClick();
        assertEquals(1.25f, a.videoPlayer.getSpeed(), 0.001f);
        drawer.speedOption6.performClick();
        assertEquals(2f, a.videoPlayer.getSpeed(), 0.001f);
        drawer.screenOption2.performClick();
        // The scale type is read from a private field through reflection.
        java.lang.reflect.Field scale = BaseVideoView.class.getDeclaredField("mCurrentScreenScaleType");
        scale.setAccessible(true);
        assertEquals(BaseVideoView.SCREEN_SCALE_CENTER_CROP, scale.getInt(a.videoPlayer));
        // Choosing options leaves the drawer open.
        assertTrue(popup(a) == drawer);
        drag(drawer.startSeekBar, 125);
        // 125 s is 2 min 5 s, shown as 02:05; 605 s gives 10:05.
        assertEquals("02:05", drawer.startTimeText.getText().toString());
        drag(drawer.endSeekBar, 605);
        assertEquals("10:05", drawer.endTimeText.getText().toString());
        drawer.findViewById(R.id.tv_close).performClick();
        assertNull(popup(a));

        a.mViewBinding.tvSetting.performClick();
        VideoSettingPopup reopened = (VideoSettingPopup) popup(a);
        assertTrue(highlighted(reopened.speedOption6));
        assertFalse(highlighted(reopened.speedOption3));
        assertTrue(highlighted(reopened.screenOption2));
        assertFalse(highlighted(reopened.screenOption1));
        assertEquals(125, reopened.startSeekBar.getProgress());
        assertEquals(605, reopened.endSeekBar.getProgress());
        // A new screen for the same video keeps the end point, so it is stored outside the
        // activity.
        VideoDetailActivity later = open(1).get();
        later.mViewBinding.tvSetting.performClick();
        assertEquals(605, ((VideoSettingPopup) popup(later)).endSeekBar.getProgress());
    }

    @Test
    public void anotherSourcePlaysAtTheChosenSpeed() {
        movies().addProperty("adOpen", 0);
        VideoDetailActivity a = openPlaying(1, "1-1");
        a.mViewBinding.tvSetting.performClick();
        ((VideoSettingPopup) popup(a)).speedOption6.performClick();
        popup(a).findViewById(R.id.tv_close).performClick();
        a.mViewBinding.tvSwitch.performClick();
        click(popup(a).findViewById(R.id.rv_source), 1);
        waitUntilPlaying(a, "1-2");
        // The speed chosen in the drawer carries over to the newly started source.
        assertEquals(2f, a.videoPlayer.getSpeed(), 0.001f);
    }

    @Test
    public void collectNeedsALoginThenTogglesTheIconAndTheServersState() {
        VideoDetailActivity a = open(1).get();
        // Clicks wait for the detail load, since collecting works on the loaded video.
        waitUntil(() -> a.videoDetail != null);
        a.mViewBinding.ivCollect.performClick();
        // Logged out, the click only toasts and isCollect stays false.
        waitUntil(() -> ShadowToast.showedToast("未登录"));
        assertFalse(a.isCollect);

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("agree_agreement", true)
                .putString(PageIdBuilder.TOKEN, "seed-token-1001").apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        a.mViewBinding.ivCollect.performClick();
        waitUntil(() -> a.isCollect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_video_collected, shadowOf(a.mViewBinding.ivCollect.getDrawable()).getCreatedFromResId());
        VideoDetailActivity again = open(1).get();
        // A fresh screen reads the collected state back from the server.
        waitUntil(() -> again.isCollect);

        again.mViewBinding.ivCollect.performClick();
        waitUntil(() -> !again.isCollect);
        // A second click uncollects the video and swaps the icon back.
        assertEquals(R.drawable.icon_video_uncollect, shadowOf(again.mViewBinding.ivCollect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerShowsAndItsDislikeRemovesIt() {
        VideoDetailActivity a = open(1).get();
        ViewGroup banner = a.mViewBinding.rlBanner;
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getChildCount() == 1);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void playPositionIsKeptPerVideoResumedAndDroppedAtTheEnd() {
        movies().addProperty("adOpen", 0);
        ActivityController<VideoDetailActivity> first = open(1);
        waitUntilPlaying(first.get(), "1-1");
        // Five seconds of play, then destroying the screen saves the position under the hash of
        // the URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        first.pause().stop().destroy();
        Long kept = TimestampCache.cache.get(url("1-1").hashCode());
        assertTrue(kept != null && kept >= 4000);

        VideoDetailActivity again = openPlaying(1, "1-1");
        // Reopening resumes from the saved position or later.
        assertTrue(again.videoPlayer.getCurrentPosition() >= kept);
        // Idling a full duration plays the source to its end, and the saved position is then
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION));
        waitUntil(() -> again.videoPlayer.getCurrentPlayState() == BaseVideoView.STATE_PLAYBACK_COMPLETED);
        assertNull(TimestampCache.cache.get(url("1-1").hashCode()));
    }
}
