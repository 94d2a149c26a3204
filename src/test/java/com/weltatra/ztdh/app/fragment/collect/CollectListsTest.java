/*
 * Robolectric tests for the three pages that extend CollectListFragment: favourites
 * (CollectHomement), history (HistoryHomement) and likes (DzHomement). open builds HomeActivity,
 * moves its pager to the page's index and idles until no more activities are started; rows go
 * through the adapter so header offsets are counted. The cases cover pages of 10, the history
 * entry that ends favourites, the footer on a short last page, error and login pages, where a tap
 * leads by type, ad headers and their closing, and the dialogs for removing and adding a
 * favourite.
 */
package com.weltatra.ztdh.app.fragment.collect;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.book.ComicDetailActivity;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.LocalShortVideoActivity;
import com.weltatra.ztdh.app.activity.video.VideoDetailActivity;
import com.weltatra.ztdh.app.dialog.CollectDialog;
import com.weltatra.ztdh.app.fragment.SearchTest;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Visitor;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class CollectListsTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private HomeActivity home;

    private static Map<String, Object> video(int id, String typeId, String source) {
        // Builds a server row named "视频" plus id, with a null cover; typeId and source decide
        // which screen a tap opens.
        return BackendServer.obj("movieId", id, "name", "视频" + id, "cover", null, "typeId", typeId, "source", source);
    }

    private static void add(List<Map<String, Object>> rows, int count) {
        // Ids run from 1 to count, all of type V1, so the names are 视频1 to 视频count.
        for (int i = 1; i <= count; i++) {
            rows.add(video(i, "V1", null));
        }
    }

    /** Starts home and shows the page of type; returns it once its first load is answered. */
    @SuppressWarnings("unchecked")
    private <T extends CollectListFragment> T open(Class<T> type) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < home.pages.size(); i++) {
            // Picks the first page whose class matches type; if none does, the AssertionError
            // below carries the class name.
            if (type.isInstance(home.pages.get(i))) {
                home.mViewBinding.viewPager.setCurrentItem(i);
                T page = (T) home.pages.get(i);
                idle();
                // Each pass drains one started intent and idles again, so the page's first load is
                // answered before the page is returned.
                while (shadowOf(home).getNextStartedActivity() != null) {
                    idle();
                }
                return page;
            }
        }
        throw new AssertionError(type.getName());
    }

    private static void idle() {
        // Advances the main looper by a second of virtual time, running posted and delayed work
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String names(CollectListFragment page) {
        StringBuilder s = new StringBuilder();
        // Joins names with a trailing comma each, such as "视频1,浏览历史,", so tests can match prefixes
        // and suffixes.
        for (com.library.net.bean.VideoBack v : page.adapter.getData()) {
            s.append(v.name).append(',');
        }
        return s.toString();
    }

    private static View row(CollectListFragment page, int position) {
        RecyclerView list = page.binding.recyclerview;
        // The adapter counts an ad header before the data, so the row's adapter position is
        // shifted by the header count.
        int at = position + page.adapter.getHeaderLayoutCount();
        list.scrollToPosition(at);
        idle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private static boolean contentShown(CollectListFragment page) {
        // The content root is hidden while a status page such as the error page covers it.
        return page.binding.getRoot().getVisibility() == View.VISIBLE;
    }

    @Test
    public void favouritesEndWithTheHistoryEntryAndALastShortPageShowsTheFooter() {
        // With 12 favourites the first page holds 10 videos plus the history entry, 11 rows;
        // loading more gives 13, with the entry still last.
        add(Visitor.login(app.server).favourites, 12);
        CollectHomement page = open(CollectHomement.class);
        waitUntil(() -> page.dataList.size() == 11);
        assertTrue(names(page).startsWith("视频1,视频2,"));
        assertTrue(names(page).endsWith("视频10,浏览历史,"));
        assertEquals(0, page.adapter.getFooterLayoutCount());
        assertTrue(contentShown(page));

        assertTrue(page.binding.refreshLayout.autoLoadMore());
        idle();
        waitUntil(() -> page.dataList.size() == 13);
        assertTrue(names(page).endsWith("视频10,视频11,视频12,浏览历史,"));
        assertEquals(1, page.adapter.getFooterLayoutCount());
        idle();
        // After the short last page, the footer is shown and a further load-more pull does not
        // start.
        assertFalse(page.binding.refreshLayout.autoLoadMore());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorPageUntilATapLoads() {
        // With the server down, the first load adds the error page as a second child of the page's
        // frame.
        app.server.down = true;
        CollectHomement page = open(CollectHomement.class);
        ViewGroup frame = (ViewGroup) page.getView();
        waitUntil(() -> frame.getChildCount() == 2);
        assertFalse(contentShown(page));
        app.server.down = false;

        // A retry with the server up but no user signed in toasts the not-logged-in message and
        // keeps the content hidden.
        frame.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.showedToast("未登录"));
        assertFalse(contentShown(page));

        Visitor.login(app.server);
        frame.getChildAt(1).performClick();
        waitUntil(() -> contentShown(page));
        // After login the retry removes the status page; with no favourites only the history entry
        // shows, with a footer.
        assertEquals(1, frame.getChildCount());
        assertEquals("浏览历史,", names(page));
        assertEquals(1, page.adapter.getFooterLayoutCount());
    }

    @Test
    public void likesPageWithoutATrailingEntryAndARefreshStartsAgain() {
        AppTestRule.answerInOrder();
        State.User user = Visitor.login(app.server);
        // Likes page by 10 as well but add no trailing entry, so 12 likes load as 10 and then 12.
        add(user.likes, 12);
        DzHomement page = open(DzHomement.class);
        waitUntil(() -> page.dataList.size() == 10);
        assertTrue(names(page).endsWith("视频10,"));
        page.binding.refreshLayout.autoLoadMore();
        idle();
        waitUntil(() -> page.dataList.size() == 12);
        assertEquals(1, page.adapter.getFooterLayoutCount());

        // Removing one like leaves 11, so the refresh reloads 10 starting at 视频2, drops the footer
        // and allows loading more again.
        user.likes.remove(0);
        page.refresh();
        waitUntil(() -> page.dataList.size() == 10);
        assertTrue(names(page).startsWith("视频2,"));
        assertEquals(0, page.adapter.getFooterLayoutCount());
        assertTrue(page.binding.refreshLayout.autoLoadMore());

        // A refresh answered with a failure code, or with no network, still ends, so the list pulls again.
        idle();
        // Each refresh below must finish, or the next pull, which asserts that autoRefresh starts,
        // fails.
        app.server.route("api/like/list", true, (p, u) -> {
            throw new BackendServer.Fail(500, "服务维护中");
        });
        SearchTest.pull(page.binding.refreshLayout, false);
        app.server.down = true;
        SearchTest.pull(page.binding.refreshLayout, false);
        SearchTest.pull(page.binding.refreshLayout, false);
    }

    @Test
    public void anEmptyLikesPageHasNoFooterAndAShortHistoryPageEnds() {
        // Adds one history row and no likes.
        Visitor.login(app.server).history.add(video(5, "V1", null));
        DzHomement likes = open(DzHomement.class);
        // An empty likes list ends its first load with no footer.
        waitUntil(() -> contentShown(likes) && !likes.firstLoad);
        assertEquals(0, likes.adapter.getFooterLayoutCount());

        HistoryHomement history = open(HistoryHomement.class);
        waitUntil(() -> history.dataList.size() == 1);
        // One history row is a short last page, so it gets a footer and load more will not start.
        assertEquals(1, history.adapter.getFooterLayoutCount());
        assertFalse(history.binding.refreshLayout.autoLoadMore());
    }

    @Test
    public void aTapOpensTheVideoByItsTypeAndTheLastEntryTheHistory() {
        List<Map<String, Object>> rows = Visitor.login(app.server).favourites;
        // Expected routing: V2 opens the video detail, S1 with source 0 the local short video, S1
        // with source 1 the short video detail, and C1 the comic detail.
        rows.add(video(1, "V2", null));
        rows.add(video(2, "S1", "0"));
        rows.add(video(3, "S1", "1"));
        rows.add(video(4, "C1", null));
        CollectHomement page = open(CollectHomement.class);
        waitUntil(() -> page.dataList.size() == 5);

        Class<?>[] screens = {VideoDetailActivity.class, LocalShortVideoActivity.class, CSJShortVideoDetailActivity.class,
                ComicDetailActivity.class};
        for (int i = 0; i < 4; i++) {
            row(page, i).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 0 || i == 3) {
                // The video intent carries vid and movieType; the comic intent carries id and
                // typeId.
                assertEquals(i + 1, started.getIntExtra(i == 0 ? "vid" : "id", 0));
                assertEquals(i == 0 ? "V2" : "C1", started.getStringExtra(i == 0 ? "movieType" : "typeId"));
            }
        }

        // Row 4 is the trailing history entry, which switches the home pager to the history page
        // instead of starting an activity.
        row(page, 4).performClick();
        idle();
        assertTrue(home.pages.get(home.mViewBinding.viewPager.getCurrentItem()) instanceof HistoryHomement);
    }

    @Test
    public void aVideoCollectedOnItsPageIsListedInFavourites() {
        Visitor.login(app.server);
        // Collecting video 2 on its detail page must add it to favourites, listed under the name
        // the server gives it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("vid", 2);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.videoDetail != null);
        detail.mViewBinding.ivCollect.performClick();
        waitUntil(() -> detail.isCollect);

        CollectHomement page = open(CollectHomement.class);
        waitUntil(() -> page.dataList.size() == 2);
        assertEquals("深海迷城,浏览历史,", names(page));
    }

    @Test
    public void anExpressAdHeaderGoesOnDislikeOrOnItsCloseButton() {
        // A COLLECT_APP_ID in the COLLECT config gives the favourites page an express ad header.
        app.server.state.config.put("COLLECT", Map.of("COLLECT_APP_ID", "1"));
        Visitor.login(app.server);
        CollectHomement page = open(CollectHomement.class);
        waitUntil(() -> page.expressAd != null && page.adContainer.getChildCount() == 1);
        assertEquals(1, page.adapter.getHeaderLayoutCount());
        assertEquals(View.VISIBLE, page.adContainer.getChildAt(0).getVisibility());
        ((ViewGroup) page.adContainer.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, page.adapter.getHeaderLayoutCount());
        assertNull(page.adHeaderView);

        HistoryHomement history = open(HistoryHomement.class);
        waitUntil(() -> history.adContainer != null && history.adContainer.getChildCount() == 1);
        // On the history page the header's close button removes the header and empties the ad
        // container.
        history.adHeaderView.findViewById(R.id.iv_close).performClick();
        assertEquals(0, history.adapter.getHeaderLayoutCount());
        assertEquals(0, history.adContainer.getChildCount());
    }

    @Test
    public void aPictureAdOpensItsLinkWhenSomethingCanAndEveryTapIsReported() {
        // A picture ad under key AD_SET_COLLECT; the {base} parts stand for the test server's base
        // URL.
        app.server.state.photoAds.getAsJsonArray().add(new JsonParser().parse(
                "{\"key\":\"AD_SET_COLLECT\",\"ad\":{\"id\":7,\"url\":\"{base}/static/ad_open.png\",\"params\":\"{base}/ad/landing/7\"}}"));
        Visitor.login(app.server);
        DzHomement page = open(DzHomement.class);
        waitUntil(() -> page.adContainer != null);
        View picture = page.adContainer.getChildAt(0);
        // With nothing able to open the link, a tap only records the click: the record matches
        // (userId, 1, 7) and no activity starts.
        picture.performClick();
        waitUntil(() -> app.server.state.adRecords.size() == 1);
        assertEquals(new State.AdRecord(app.server.state.adRecords.get(0).userId(), 1, 7), app.server.state.adRecords.get(0));
        assertNull(shadowOf(home).getNextStartedActivity());

        Uri link = Uri.parse(app.server.baseUrl() + "ad/landing/7");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registering an activity for ACTION_VIEW on the link lets the next tap start it, and that
        // tap is recorded as well.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
        idle();
        picture.performClick();
        assertEquals(link, shadowOf(home).getNextStartedActivity().getData());
        waitUntil(() -> app.server.state.adRecords.size() == 2);

        page.adHeaderView.findViewById(R.id.iv_close).performClick();
        assertEquals(0, page.adapter.getHeaderLayoutCount());
        assertNull(page.adHeaderView);
    }

    @Test
    public void removingAFavouriteIsConfirmedAndEveryCloseReloads() {
        State.User user = Visitor.login(app.server);
        add(user.favourites, 2);
        CollectHomement page = open(CollectHomement.class);
        waitUntil(() -> page.dataList.size() == 3);

        // A long press opens the cancelCollect dialog in the page's child fragment manager; back
        // does not dismiss it.
        assertTrue(row(page, 0).performLongClick());
        idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("cancelCollect");
        dialog.requireDialog().onBackPressed();
        assertTrue(dialog.requireDialog().isShowing());
        user.favourites.add(video(3, "V1", null));
        // Cancel closes the dialog and reloads the list, which now shows the favourite added on
        // the server meanwhile, 4 rows.
        dialog.requireView().findViewById(R.id.btn_cancel).performClick();
        waitUntil(() -> page.dataList.size() == 4);
        assertFalse(dialog.isAdded());

        row(page, 0).performLongClick();
        idle();
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("cancelCollect");
        // OK removes the first favourite on the server, leaving 2 there and 3 rows with the
        // history entry.
        confirm.requireView().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> page.dataList.size() == 3);
        assertFalse(confirm.isAdded());
        assertEquals("视频2,视频3,浏览历史,", names(page));
        assertEquals(2, user.favourites.size());
        // A long press on the trailing history entry is not handled, so performLongClick returns
        // false.
        assertFalse(row(page, 2).performLongClick());

        row(page, 0).performLongClick();
        idle();
        DialogFragment stale = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("cancelCollect");
        // The server's favourites are emptied before OK, so the removal gets the not-collected
        // reply; the list still reloads to the history entry alone.
        user.favourites.clear();
        stale.requireView().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> page.dataList.size() == 1);
        assertEquals("未收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectDialogClosesOnlyByItsButtonsAndOnlyOkCollects() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-element array so the listener lambda can raise the count.
        int[] told = {0};
        // Each pass shows a new dialog, tries back and an outside touch, then closes it with one
        // button; only OK calls the listener, so the count ends at 1.
        for (int button : new int[]{R.id.btn_ok, R.id.btn_cancel}) {
            CollectDialog dialog = new CollectDialog();
            dialog.setCollectListener(() -> told[0]++);
            dialog.show(home.getSupportFragmentManager(), "collect");
            idle();
            dialog.requireDialog().onBackPressed();
            long now = SystemClock.uptimeMillis();
            dialog.requireDialog().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            assertTrue(dialog.requireDialog().isShowing());
            dialog.requireView().findViewById(button).performClick();
            idle();
            assertFalse(dialog.isAdded());
        }
        assertEquals(1, told[0]);
    }
}
