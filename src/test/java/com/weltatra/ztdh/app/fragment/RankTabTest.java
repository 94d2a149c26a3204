/*
 * Robolectric tests for HomeActivity's rank page (index 1) and charge-record page (index 2). They
 * cover the rank tabs' styling and when a reload rebuilds them, the first rank list's refresh, row
 * taps and image pausing while scrolling, the share popup's copy, share and close, and the charge
 * list's paging, retry and error handling. Server state is changed through app.server between
 * steps, and the page and pull helpers from SearchTest read the status page and pull the refresh
 * layout.
 */
package com.weltatra.ztdh.app.fragment;

import static com.weltatra.ztdh.app.fragment.SearchTest.page;
import static com.weltatra.ztdh.app.fragment.SearchTest.pull;
import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Screens;
import com.weltatra.ztdh.app.support.Visitor;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class RankTabTest {
    @Rule
    public final AppTestRule app = new AppTestRule();
    private HomeActivity home;

    @SuppressWarnings("unchecked")
    private <T> T open(int index) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mViewBinding.viewPager.setCurrentItem(index);
        return (T) home.pages.get(index);
    }

    private RankContentFragment ranks() {
        RankContentFragment ranks = open(1);
        // The rank page is ready once it holds three tab pages and has received share data.
        waitUntil(() -> ranks.pages.size() == 3 && ranks.shareData.shareUrl != null);
        return ranks;
    }

    private static View tab(RankContentFragment ranks, int i) {
        // Tabs use custom views, and the title and tag views are found inside them.
        return ranks.binding.tabLayout.getTabAt(i).getCustomView();
    }

    @Test
    public void rankTabsLoadStyleTheSelectedOneAndRebuildOnlyWhenChanged() {
        RankContentFragment ranks = ranks();
        assertEquals(View.VISIBLE, ranks.binding.hit.getVisibility());
        TextView first = tab(ranks, 0).findViewById(R.id.tab_title);
        assertEquals("热播榜", first.getText().toString());
        // The selected first tab has white text and a visible tag; the unselected second tab uses
        // the night detail color and hides its tag.
        assertEquals(0xFFFFFFFF, first.getCurrentTextColor());
        assertEquals(View.VISIBLE, tab(ranks, 0).findViewById(R.id.vw_tag).getVisibility());
        TextView second = tab(ranks, 1).findViewById(R.id.tab_title);
        assertEquals(ranks.getResources().getColor(R.color.main_text_detail_color_night), second.getCurrentTextColor());
        assertEquals(View.INVISIBLE, tab(ranks, 1).findViewById(R.id.vw_tag).getVisibility());
        // The loaded rank list is also stored in the rankListImg preference, and one of its names
        // must appear there.
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(ranks.context).getString("rankListImg", "").contains("好评榜"));

        AppTestRule.answerInOrder();
        View before = tab(ranks, 0);
        // Reloading with unchanged server data must keep the same tab view instance, so tabs are
        // not rebuilt.
        ranks.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, tab(ranks, 0));
        // Renaming the first rank type in the seed makes the next load rebuild the tabs, so a new
        // custom view replaces the old one.
        app.server.state.seed.getAsJsonArray("rankTypes").get(0).getAsJsonObject().addProperty("name", "飙升榜");
        ranks.load();
        waitUntil(() -> "飙升榜".equals(((TextView) tab(ranks, 0).findViewById(R.id.tab_title)).getText().toString()));
        assertNotSame(before, tab(ranks, 0));

        // With the server down, the load shows the network toast and the error page appears over
        // the content.
        app.server.down = true;
        ranks.load();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertEquals("网络异常，点击重试", page(ranks.binding.getRoot()));
    }

    @Test
    public void rankListLoadsRefreshesAndEachKindOfItemOpensShowingItsName() throws Exception {
        Visitor.login(app.server);
        RankHomement list = (RankHomement) ranks().pages.get(0);
        // The first rank list loads 12 items.
        waitUntil(() -> list.dataList.size() == 12);
        // Raising the first catalog video's hot value to 1000 must move it to the top after a
        // refresh, while the list stays at 12.
        app.server.state.seed.getAsJsonArray("catalogVideos").get(0).getAsJsonObject().addProperty("hot", 1000);
        list.binding.refreshLayout.autoRefresh();
        waitUntil(() -> "星河远航".equals(list.dataList.get(0).name) && list.dataList.size() == 12);

        // The first five rows: a long video, a short video, a drama, a comic and a novel.
        RecyclerView rows = list.binding.recyclerview;
        // The first five rows hold one item of each kind, and each tap must open a screen showing
        // that row's name.
        for (int i = 0; i < 5; i++) {
            rows.scrollToPosition(i);
            // Idling lays out the scrolled row so that findViewHolderForAdapterPosition does not
            // return null.
            shadowOf(Looper.getMainLooper()).idle();
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            Screens.opensShowing(home, list.dataList.get(i).name);
        }

        // Glide requests for this context are paused while the list scrolls and resumed once
        // scrolling stops.
        list.binding.recyclerview.smoothScrollBy(0, 2000);
        assertTrue(Glide.with(list.context).isPaused());
        list.binding.recyclerview.stopScroll();
        assertTrue(!Glide.with(list.context).isPaused());
    }

    @Test
    public void sharePopupCopiesSharesAndCloses() {
        RankContentFragment ranks = ranks();
        ranks.binding.tvShare.performClick();
        assertTrue(ranks.sharePopup.isAttachedToWindow());
        // Copy puts the current share URL on the clipboard and shows a copied toast; share and
        // close each remove the popup from its parent.
        ranks.sharePopup.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ranks.shareData.shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> ShadowToast.showedToast("已复制"));
        ranks.sharePopup.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ranks.sharePopup.getParent() == null);

        ranks.binding.tvShare.performClick();
        ranks.sharePopup.findViewById(R.id.iv_close).performClick();
        assertTrue(ranks.sharePopup.getParent() == null);

        // An empty shareUrl in the seed loads as an empty string, and copying then shows a toast
        // asking to retry.
        app.server.state.seed.getAsJsonObject("shareInfo").addProperty("shareUrl", "");
        ranks.load();
        waitUntil(() -> ranks.shareData.shareUrl.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ranks.binding.tvShare.performClick();
        ranks.sharePopup.findViewById(R.id.tv_copy).performClick();
        waitUntil(() -> ShadowToast.showedToast("链接为空,请稍后重试"));
    }

    @Test
    public void chargeRecordsPageAndRefreshAndErrorsShowOnlyOnTheFirstLoad() {
        // A stored token before SplashActivity runs gives the charge list a logged-in session.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(PageIdBuilder.TOKEN, "seed-token-1001").apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Adds 20 copies of the first record, with orderIds N0 to N19. The first page holds 20 and
        // the pull brings the rest, 22 in all, the last being C1001.
        for (int i = 0; i < 20; i++) {
            JsonObject record = app.server.state.seed.getAsJsonArray("chargeRecords").get(0).getAsJsonObject().deepCopy();
            record.addProperty("orderId", "N" + i);
            app.server.state.seed.getAsJsonArray("chargeRecords").add(record);
        }
        // The server is down for the first load, so the page must show the network error page.
        app.server.down = true;
        ChargeListFragment charges = open(2);
        waitUntil(() -> "网络异常，点击重试".equals(page(charges.binding.getRoot())));

        app.server.down = false;
        ((android.view.ViewGroup) charges.binding.getRoot().getParent()).getChildAt(1).performClick();
        waitUntil(() -> charges.dataList.size() == 20 && page(charges.binding.getRoot()) == null);
        assertEquals("N19", charges.dataList.get(0).orderId);
        pull(charges.binding.refreshLayout, true);
        waitUntil(() -> charges.dataList.size() == 22);
        assertEquals("C1001", charges.dataList.get(21).orderId);

        // From here each request for charge records fails with status 500 and a message.
        app.server.route("api/charge/records", true, (p, u) -> {
            throw new BackendServer.Fail(500, "服务维护中");
        });
        // A failed refresh after the first load only toasts the message; no error page appears and
        // the 22 loaded records stay.
        pull(charges.binding.refreshLayout, false);
        waitUntil(() -> ShadowToast.showedToast("服务维护中"));
        assertEquals(null, page(charges.binding.getRoot()));
        assertEquals(22, charges.dataList.size());
    }

    @Test
    public void noChargeRecordsShowTheEmptyPage() {
        Visitor.login(app.server);
        ChargeListFragment charges = open(2);
        java.util.ArrayList<View> empty = new java.util.ArrayList<>();
        // findViewsWithText appends every matching view to empty, so the condition holds once the
        // list shows the no-data text.
        waitUntil(() -> {
            charges.binding.recyclerview.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
            return !empty.isEmpty();
        });
    }
}
