/*
 * Robolectric tests for SearchActivity's keyword results and its hot list, driven through the
 * search field's IME action. The static helpers page, pull and tap are also used by other test
 * classes to read the status page, pull a refresh layout and tap a list row. The cases cover
 * paging and refresh of results, empty, error and no-keyword states, opening a result with the
 * record it leaves on the server, and the hot list's order and empty and error pages.
 */
package com.weltatra.ztdh.app.fragment;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.search.SearchActivity;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private static SearchActivity search(SearchActivity activity, String keyword) {
        // Text is set and the IME search action fired as a keyboard submit would; the activity is
        // returned so calls can be chained.
        activity.mViewBinding.etSearch.setText(keyword);
        activity.mViewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** The text of the page LoadSir shows over a list, or null when the list shows. */
    static String page(View content) {
        // The status layout wraps the content; a second child exists only while a status page
        // covers it, and that child is read as a TextView.
        ViewGroup layout = (ViewGroup) content.getParent();
        return layout.getChildCount() > 1 ? ((TextView) layout.getChildAt(1)).getText().toString() : null;
    }

    /** Lets the list settle, then pulls it up to load more, or down to refresh it, as a user does. */
    public static void pull(SmartRefreshLayout layout, boolean up) {
        // A second of idle lets the previous load or refresh finish. autoLoadMore and autoRefresh
        // return false when no pull starts, and the assert turns that into a failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(up ? layout.autoLoadMore() : layout.autoRefresh());
    }

    /** Taps the list's row at position as a user does, once it is scrolled into view. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A short idle lays the row out after the scroll; without it the view holder lookup can
        // return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void keywordSearchPagesAndRefreshStartsOver() {
        JsonArray videos = app.server.state.seed.getAsJsonArray("catalogVideos");
        // Adds 25 matching videos, with ids 100 to 124 and names 测试剧0 to 测试剧24. A page holds 20,
        // so the second page brings 5.
        for (int i = 0; i < 25; i++) {
            JsonObject v = videos.get(0).getAsJsonObject().deepCopy();
            v.addProperty("movieId", 100 + i);
            v.addProperty("name", "测试剧" + i);
            videos.add(v);
        }
        SearchFragment results = search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "测试剧").searchFragment;
        assertTrue(results.isVisible());
        waitUntil(() -> results.dataList.size() == 20);
        // No footer while more pages may follow. The short last page adds one footer, and the
        // refresh footer then shows its no-more text.
        assertEquals(0, results.adapter.getFooterLayoutCount());
        SmartRefreshLayout layout = results.binding.refreshLayout;
        pull(layout, true);
        waitUntil(() -> results.dataList.size() == 25);
        assertEquals(1, results.adapter.getFooterLayoutCount());
        assertEquals(null, page(results.binding.getRoot()));
        TextView footer = layout.findViewById(R.id.srl_classics_title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(layout.getContext().getString(R.string.srl_footer_nothing), footer.getText().toString());

        // Refresh starts from the first page again: 20 rows, footer removed, 测试剧0 first, and
        // loading more works once more.
        pull(layout, false);
        waitUntil(() -> results.dataList.size() == 20);
        assertEquals(0, results.adapter.getFooterLayoutCount());
        assertEquals("测试剧0", results.dataList.get(0).name);
        pull(layout, true);
        waitUntil(() -> results.dataList.size() == 25);
    }

    @Test
    public void noMatchShowsTheEmptyPageAnErrorToastsAndNoKeywordTheHotList() {
        SearchActivity activity = search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "不存在");
        SearchFragment results = activity.searchFragment;
        // A keyword with no match shows the empty page; a later matching search removes it and
        // shows the one result.
        waitUntil(() -> "暂无数据".equals(page(results.binding.getRoot())));
        search(activity, "逆袭");
        waitUntil(() -> page(results.binding.getRoot()) == null && results.dataList.size() == 1);

        app.server.down = true;
        search(activity, "宫廷");
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        // An empty keyword switches back to the hot list fragment and hides the results.
        search(activity, "");
        assertTrue(activity.rankFragment.isVisible() && activity.searchFragment.isHidden());
    }

    @Test
    public void tappingAResultOpensItAndRecordsTheSearch() {
        SearchFragment results = search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "逆袭").searchFragment;
        waitUntil(() -> results.dataList.size() == 1);
        // The single result opens the short video detail activity and also sends a search record
        // to the server.
        tap(results.binding.recyclerview, 0);
        Intent intent = shadowOf(results.getActivity()).getNextStartedActivity();
        assertEquals(CSJShortVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        waitUntil(() -> app.server.state.seed.has("searchRecords"));
        JsonObject record = app.server.state.seed.getAsJsonArray("searchRecords").get(0).getAsJsonObject();
        // The stored record holds movieId 101, movieName and typeId S1, joined here with spaces.
        assertEquals("101 逆袭人生 S1", record.get("movieId").getAsInt() + " " + record.get("movieName").getAsString()
                + " " + record.get("typeId").getAsString());
        // The searched video is the eighth catalog entry, and its searchCount must read 801 after
        // the tap.
        assertEquals(801, app.server.state.seed.getAsJsonArray("catalogVideos").get(7).getAsJsonObject().get("searchCount").getAsInt());
    }

    @Test
    public void hotListLoadsMostSearchedFirst() {
        SearchRankFragment hot = Robolectric.buildActivity(SearchActivity.class).setup().get().rankFragment;
        // The hot list shows ten entries, with the most searched one first.
        waitUntil(() -> hot.dataList.size() == 10);
        assertEquals("逆袭人生", hot.dataList.get(0).name);
    }

    @Test
    public void emptyHotListShowsTheEmptyPageAndAFailureTheErrorPage() {
        // JsonObject.add replaces the existing catalogVideos member, so the hot list loads with no
        // videos.
        app.server.state.seed.add("catalogVideos", new JsonArray());
        SearchRankFragment hot = Robolectric.buildActivity(SearchActivity.class).setup().get().rankFragment;
        waitUntil(() -> "暂无数据".equals(page(hot.binding.getRoot())));
        app.server.down = true;
        // A reload with the server down shows the network toast and replaces the empty page with
        // the error page.
        hot.load();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertEquals("网络异常，点击重试", page(hot.binding.getRoot()));
    }
}
