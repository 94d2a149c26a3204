/*
 * Robolectric tests cover the ranking screen, reached from the recommend page, and the type pages
 * in RecommendFragment's pager, all against the fake backend. Helpers open a screen and then wait
 * until a tab's listItems reaches an exact count, which edits to the seed's catalogVideos decide.
 * The tests check tab styling, chip filters, paging by 40 with the footer shown once no page is
 * left, the empty and retry pages, and the screens opened by item taps.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import static com.weltatra.ztdh.app.fragment.SearchTest.pull;
import static com.weltatra.ztdh.app.fragment.SearchTest.tap;
import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.search.SearchActivity;
import com.weltatra.ztdh.app.activity.video.LocalShortVideoActivity;
import com.weltatra.ztdh.app.support.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Taps search first and checks that it opens SearchActivity; getNextStartedActivity pops that
     * intent, so the next call returns the ranking intent from phb.
     */
    private JCPHBActivity openRanking() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendFragment recommend = (RecommendFragment) home.pages.get(0);
        recommend.binding.search.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        recommend.binding.phb.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(JCPHBActivity.class, intent).setup().get();
    }

    /**
     * Waits for an exact row count, so the count passed in must match the seed.
     */
    private static JCPHBCommonFragment loaded(JCPHBActivity activity, int tab, int rows) {
        JCPHBCommonFragment page = (JCPHBCommonFragment) activity.fragments.get(tab);
        waitUntil(() -> page.listAdapter != null && page.listItems.size() == rows);
        return page;
    }

    /**
     * A selected tab has a bold title and a VISIBLE vw_tag; an unselected one has neither, with
     * the tag INVISIBLE.
     */
    private static void assertTabStyle(JCPHBActivity activity, int tab, boolean selected) {
        View view = activity.mViewBinding.tabLayout.getTabAt(tab).getCustomView();
        TextView title = view.findViewById(R.id.tab_title);
        assertEquals(selected, title.getTypeface() == Typeface.DEFAULT_BOLD);
        assertEquals(selected ? View.VISIBLE : View.INVISIBLE, view.findViewById(R.id.vw_tag).getVisibility());
    }

    @Test
    public void rankingShowsFourTabsAndEachTabsRankWithChips() {
        JCPHBActivity activity = openRanking();
        assertEquals("排行榜", activity.mViewBinding.titleLl.title.getText().toString());
        assertEquals(4, activity.mViewBinding.tabLayout.getTabCount());
        assertTabStyle(activity, 0, true);
        assertTabStyle(activity, 1, false);

        // The default seed gives this tab 12 rows and three chips, the first selected.
        JCPHBCommonFragment wordMouth = loaded(activity, 0, 12);
        assertEquals("星海信标", wordMouth.listItems.get(0).name);
        assertEquals(3, wordMouth.typeTabs.size());
        assertTrue(wordMouth.typeTabs.get(0).isSelect);
        // A list shorter than a page shows the footer.
        assertEquals(1, wordMouth.listAdapter.getFooterLayoutCount());

        activity.mViewBinding.tabLayout.getTabAt(1).select();
        assertTabStyle(activity, 0, false);
        assertTabStyle(activity, 1, true);
        assertEquals("逆袭人生", loaded(activity, 1, 12).listItems.get(0).name);

        // Tapping the third chip reloads the list filtered down to two rows.
        tap(wordMouth.binding.topRecyvlerview, 2);
        waitUntil(() -> wordMouth.listItems.size() == 2);
        assertEquals("小城往事", wordMouth.listItems.get(0).name);

        tap(wordMouth.binding.recyvlerview, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalShortVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's id, 12, is passed as "id".
        assertEquals(12, intent.getIntExtra("id", 0));

        activity.mViewBinding.titleLl.leftIv.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Adds 40 copies of the catalog's first video. */
    private void add40Videos() {
        JsonArray videos = app.server.state.seed.getAsJsonArray("catalogVideos");
        JsonObject template = videos.get(0).getAsJsonObject();
        for (int i = 1000; i < 1040; i++) {
            JsonObject v = template.deepCopy();
            v.addProperty("movieId", i);
            videos.add(v);
        }
    }

    @Test
    public void rankPagesBy40AndRefreshStartsOver() {
        add40Videos();
        JCPHBCommonFragment page = loaded(openRanking(), 0, 40);
        // A full first page of 40 shows no footer, since more rows may follow.
        assertEquals(0, page.listAdapter.getFooterLayoutCount());
        pull(page.binding.refreshLayout, true);
        // Loading more appends the remaining 12 (40 + 12 = 52), and the footer then shows.
        waitUntil(() -> page.listItems.size() == 52);
        assertEquals(1, page.listAdapter.getFooterLayoutCount());

        pull(page.binding.refreshLayout, false);
        // A refresh starts over at one page of 40, with no footer.
        waitUntil(() -> page.listItems.size() == 40);
        assertEquals(0, page.listAdapter.getFooterLayoutCount());
    }

    @Test
    public void emptyRankShowsTheEmptyPageAndAFailureTheRetryPage() {
        JCPHBCommonFragment page = loaded(openRanking(), 0, 12);
        JsonArray videos = app.server.state.seed.getAsJsonArray("catalogVideos");
        // Replaces the catalog with an empty one, keeping the old array to put back later.
        app.server.state.seed.add("catalogVideos", new JsonArray());
        pull(page.binding.refreshLayout, false);
        waitUntil(() -> page.listItems.isEmpty());
        // With no rows, the adapter's one item is the empty page.
        assertEquals(1, page.listAdapter.getItemCount());

        app.server.down = true;
        pull(page.binding.refreshLayout, false);
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertEquals(View.INVISIBLE, page.binding.getRoot().getVisibility());

        app.server.down = false;
        app.server.state.seed.add("catalogVideos", videos);
        ((ViewGroup) page.binding.getRoot().getParent()).getChildAt(1).performClick();
        waitUntil(() -> page.listItems.size() == 12);
        assertEquals(View.VISIBLE, page.binding.getRoot().getVisibility());
    }

    private JCDJFragment typePage(int tab, int rows) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendFragment recommend = (RecommendFragment) home.pages.get(0);
        // The recommend pager has three pages, and the tab at index 1 is "短剧".
        waitUntil(() -> recommend.pages.size() == 3);
        assertEquals("短剧", recommend.binding.tabLayout.getTabAt(1).getText().toString());
        recommend.binding.viewPagerList.setCurrentItem(tab);
        JCDJFragment page = (JCDJFragment) recommend.pages.get(tab);
        waitUntil(() -> page.listItems.size() == rows);
        return page;
    }

    @Test
    public void typePageLoadsMoreBy40() {
        add40Videos();
        JCDJFragment movies = typePage(2, 40);
        assertEquals(0, movies.listAdapter.getFooterLayoutCount());
        pull(movies.binding.refreshLayout, true);
        // This tab's 3 seeded videos plus the 40 copies give 43 once the second page loads.
        waitUntil(() -> movies.listItems.size() == 43);
        assertEquals(1, movies.listAdapter.getFooterLayoutCount());
    }

    @Test
    public void typePageShowsItsChipsAndVideos() {
        JCDJFragment movies = typePage(2, 3);
        assertEquals("动作", movies.typeTabs.get(1).name);
        // Three rows, fewer than a page, show the footer.
        assertEquals(1, movies.listAdapter.getFooterLayoutCount());

        // The third chip filters to one video and becomes the selected chip.
        tap(movies.binding.topRecyvlerview, 2);
        waitUntil(() -> movies.listItems.size() == 1);
        assertEquals("山野来信", movies.listItems.get(0).name);
        assertTrue(movies.typeTabs.get(2).isSelect);
        assertEquals(1, movies.listAdapter.getFooterLayoutCount());

        tap(movies.binding.recyvlerview, 0);
        Intent intent = shadowOf(movies.getActivity()).getNextStartedActivity();
        assertEquals(com.weltatra.ztdh.app.activity.video.VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A type-page row opens VideoDetailActivity and passes its id as "vid".
        assertEquals(3, intent.getIntExtra("vid", 0));
    }
}
