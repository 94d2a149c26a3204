/*
 * Opens the book reader against the rule's server and checks detail loading, pagination, the
 * network error toast, the add-to-shelf prompt on leaving, and restoring the saved page. Reader
 * state is read from the shared ReadBookHolder singleton, and open waits until it holds a chapter
 * before returning. Several tests open readers one after another and read the holder after each.
 */
package com.weltatra.ztdh.app.read;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.weltatra.ztdh.app.read.ReadComicActivityTest.click;
import static com.weltatra.ztdh.app.read.ReadComicActivityTest.latestAlert;
import static com.weltatra.ztdh.app.read.ReadComicActivityTest.message;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.read.ui.PageView;
import com.weltatra.ztdh.app.read.ui.ReadBookActivity;
import com.weltatra.ztdh.app.read.ui.ReadView;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadBookActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * One object shared by every reader the tests open.
     */
    private final ReadBookHolder holder = ReadBookHolder.INSTANCE;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static Intent book() {
        // Book id 21 with type N1 selects the book whose name, 山中钟声, is asserted below.
        return new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class).putExtra("id", 21).putExtra("typeId", "N1");
    }

    private ActivityController<ReadBookActivity> open() {
        ActivityController<ReadBookActivity> c = Robolectric.buildActivity(ReadBookActivity.class, book()).setup();
        // setup returns before the chapter arrives, so the holder is polled until it has one.
        waitUntil(() -> holder.getTextChapter() != null);
        return c;
    }

    @Test
    public void detailLoadedKeepsStateFindsTheEpisodeAndFetchesPraise() {
        ReadBookActivity a = open().get();
        assertEquals("山中钟声", a.videoDetailBack.name);
        // Episode position 0 is the first episode, whose chapter title is checked next.
        assertEquals(0, a.getEpisodePosition());
        assertEquals("第一章 上山", holder.getTextChapter().getTitle());
        waitUntil(() -> a.getPraiseBack() != null);
        assertEquals(12, a.getPraiseBack().total);
        // The latest dialog, shown while loading, must be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chapterIsPaginatedAndEveryPageShowsTheIndex() {
        ReadBookActivity a = open().get();
        int pages = holder.getPageCount();
        assertTrue(pages > 1);
        ReadView view = a.binding.readView;
        assertEquals("1/" + pages, view.getCurPage().getBinding().getTvIndex().getText().toString());
        // A tap on the content turns to page 1, after which the current, previous and next page
        // views all report that index.
        view.getCurPage().getBinding().getContentTextView().performClick();
        for (PageView page : new PageView[] {view.getCurPage(), view.getPrevPage(), view.getNextPage()}) {
            assertEquals(1, page.getIndex());
        }
        String second = holder.getTextChapter().getPage(1).getText();
        // The first page breaks after a newline, and the second page's text ends with 轻轻放在桌上。.
        // After the tap, the content view shows exactly that second page.
        assertTrue(holder.getTextChapter().getPage(0).getText().endsWith("\n"));
        assertTrue(second.endsWith("轻轻放在桌上。"));
        assertEquals(second, view.getCurPage().getBinding().getContentTextView().getText().toString());
    }

    @Test
    public void detailErrorShowsTheNetworkToast() {
        // Marks the rule's server as down so the detail request fails.
        app.server.down = true;
        Robolectric.buildActivity(ReadBookActivity.class, book()).setup();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingAsksToKeepTheBookOnTheShelf() {
        ReadBookActivity a = open().get();
        // The first back does not finish; it asks whether to put the book, named from its detail,
        // on the shelf.
        a.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog ask = latestAlert();
        assertEquals("是否将《山中钟声》加入书架？", message(ask));
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Agreeing stores the id as the string "21" in the bookshelf string set and sets
        // RESULT_OK. The next back then finishes.
        assertTrue(prefs.getStringSet("bookshelf", Set.of()).contains("21"));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());

        // commit writes synchronously, so the second reader starts with no shelf entry and is
        // asked again.
        prefs.edit().remove("bookshelf").commit();
        ReadBookActivity b = open().get();
        b.getOnBackPressedDispatcher().onBackPressed();
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getStringSet("bookshelf", Set.of()).contains("21"));
        assertTrue(b.isFinishing());
    }

    @Test
    public void placeSavedOnLeavingIsOfferedBackNextTime() {
        ActivityController<ReadBookActivity> first = open();
        // Tapping moves to page 1, and pausing and stopping the activity saves that page under
        // progress_21_0.
        first.get().binding.readView.getCurPage().getBinding().getContentTextView().performClick();
        first.pause().stop();
        assertEquals(1, prefs.getInt("progress_21_0", 0));

        // A reader opened after that finds the saved page and shows the restore prompt.
        ReadBookActivity yes = open().get();
        AlertDialog ask = latestAlert();
        assertEquals(yes.getString(R.string.restore_last_book_process), message(ask));
        click(ask, DialogInterface.BUTTON_POSITIVE);
        // Accepting jumps to the saved page 1 and records TRUE as the choice.
        assertEquals(1, holder.getPageIndex());
        assertEquals(Boolean.TRUE, yes.getRestoreChoice());

        ReadBookActivity no = open().get();
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        // Declining stays on page 0, clears the pending restore and records FALSE.
        assertEquals(0, holder.getPageIndex());
        assertNull(holder.getPendingRestoreProgress());
        assertEquals(Boolean.FALSE, no.getRestoreChoice());

        open();
        // Cancelling the prompt must also clear the pending restore. Dialog.cancel delivers its
        // listener through a message on the main looper, so the looper is idled before the check.
        latestAlert().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(holder.getPendingRestoreProgress());
    }
}
