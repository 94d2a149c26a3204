/*
 * Covers the comic reader and its detail screen on the rule's server: downloading and opening the
 * epub, paging with the menu buttons, the chapter download dialog, back handling, reading aloud,
 * brightness, and the menu hiding itself. A TextToSpeech shadow registered for the whole class
 * posts its binding to the main looper and fails speak until then, so the reading-aloud tests pass
 * only if the reader waits for onInit. Reader state comes from the shared ReadBookHolder, and the
 * dialog helpers here are also used by ReadBookActivityTest.
 */
package com.weltatra.ztdh.app.read;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.book.ComicDetailActivity;
import com.weltatra.ztdh.app.databinding.ViewReadMenuBinding;
import com.weltatra.ztdh.app.read.ui.ContentTextView;
import com.weltatra.ztdh.app.read.ui.ReadComicActivity;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadComicActivityTest.BindingTextToSpeech.class)
public class ReadComicActivityTest {
    /** A text-to-speech engine as on a phone: it binds after it is made, and speaks nothing before. */
    @Implements(TextToSpeech.class)
    public static class BindingTextToSpeech extends ShadowTextToSpeech {
        /**
         * Set only by the callback posted in initTts, so it stays false until the main looper runs
         * that post.
         */
        private boolean bound;

        /**
         * Reports success at once but defers binding and onInit to a main-looper post, so a caller
         * that speaks right after construction gets ERROR.
         */
        @Implementation
        protected int initTts() {
            new Handler(Looper.getMainLooper()).post(() -> {
                bound = true;
                if (getOnInitListener() != null) {
                    getOnInitListener().onInit(TextToSpeech.SUCCESS);
                }
            });
            return TextToSpeech.SUCCESS;
        }

        /**
         * Passes the call to the recording shadow only once bound, so getLastSpokenText never sees
         * text spoken too early.
         */
        @Implementation
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            return bound ? super.speak(text, queueMode, params, utteranceId) : TextToSpeech.ERROR;
        }
    }

    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * The same singleton ReadBookActivityTest uses; each check reads what the latest reader put
     * there.
     */
    private final ReadBookHolder holder = ReadBookHolder.INSTANCE;

    private static Intent comic() {
        // Comic id 22 with type C1 selects the comic named 星海信标 in the checks below.
        return new Intent(RuntimeEnvironment.getApplication(), ReadComicActivity.class).putExtra("id", 22).putExtra("typeId", "C1");
    }

    private ReadComicActivity open() {
        ReadComicActivity a = Robolectric.buildActivity(ReadComicActivity.class, comic()).setup().get();
        // Blocks until the holder has a chapter, by which point the downloaded epub checked below
        // exists.
        waitUntil(() -> holder.getTextChapter() != null);
        return a;
    }

    private static ViewReadMenuBinding menu(ReadComicActivity a) {
        // Reaches the read menu's view binding so its buttons can be clicked and read without
        // lookups by id.
        return a.binding.readMenu.getBinding();
    }

    static AlertDialog latestAlert() {
        // Package-private so ReadBookActivityTest can reuse it. The cast fails if the latest
        // dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        // Reads the dialog's standard android.R.id.message text view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comicDetailLeadsIntoTheReader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailActivity.class).putExtra("id", 22).putExtra("typeId", "C1");
        ComicDetailActivity detail = Robolectric.buildActivity(ComicDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // Seeing the name shows that the detail request has returned before the read button is
        // tapped.
        waitUntil(() -> "星海信标".contentEquals(name.getText()));
        detail.findViewById(R.id.tv_read).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadComicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22, next.getIntExtra("id", 0));
        assertEquals("C1", next.getStringExtra("typeId"));
    }

    @Test
    public void detailDownloadsAndOpensTheEpubAtTheCurrentEpisode() {
        ReadComicActivity a = open();
        // Current episode index 1 is the second episode, which is why the file ends in _2 and the
        // menu shows 第二话.
        assertEquals(1, a.getCurrentEpisodeIndex());
        File epub = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "星海信标_2.epub");
        assertTrue(epub.exists());
        assertEquals("第二话 信号", menu(a).tvChapterName.getText().toString());
        // The chapter URL is the server's epub file for id 22, followed by the chapter's path
        // inside the epub after the hash.
        assertEquals(app.server.baseUrl() + "file/22.epub#OEBPS/c002.xhtml", menu(a).tvChapterUrl.getText().toString());
        assertEquals("星海信标", menu(a).titleBar.getTitle().toString());
        waitUntil(() -> a.getPraiseBack() != null);
        assertEquals(7, a.getPraiseBack().total);
        // The loading dialog must be closed once the detail and the epub are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailErrorShowsTheNetworkToastAndClosesLoading() {
        // Marks the rule's server as down so the detail request fails; the toast appears and the
        // latest dialog ends up closed.
        app.server.down = true;
        Robolectric.buildActivity(ReadComicActivity.class, comic()).setup();
        waitUntil(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pagesTurnAndTheMenuFollows() {
        ReadComicActivity a = open();
        int pages = holder.getPageCount();
        assertTrue(pages > 1);
        // On page 0 only next is enabled.
        assertFalse(menu(a).tvPre.isEnabled());
        assertTrue(menu(a).tvNext.isEnabled());
        assertEquals("1/" + pages, a.binding.readView.getCurPage().getBinding().getTvIndex().getText().toString());
        // pages - 1 clicks reach the last page. With 3 pages, two clicks end on index 2, where
        // next turns off, and one click on previous returns to index 1.
        for (int i = 1; i < pages; i++) {
            menu(a).tvNext.performClick();
        }
        assertEquals(pages - 1, holder.getPageIndex());
        assertFalse(menu(a).tvNext.isEnabled());
        assertTrue(menu(a).tvPre.isEnabled());
        menu(a).tvPre.performClick();
        assertEquals(pages - 2, holder.getPageIndex());
        String page = holder.getTextChapter().getPage(pages - 2).getText();
        // The content view must show the text of the page the holder points at after turning back.
        assertEquals(page, a.binding.readView.getCurPage().getBinding().getContentTextView().getText().toString());
    }

    @Test
    public void changeSourceMenuOffersTheChapterDownload() {
        ReadComicActivity a = open();
        menu(a).tvChangeSource.performClick();
        // The change-source button opens a popup window whose content is a ListView of menu items,
        // the first being the chapter download.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("下载章节", ((MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        items.performItemClick(null, 0, 0);
        AlertDialog dialog = latestAlert();
        EditText start = dialog.findViewById(R.id.edit_start);
        EditText end = dialog.findViewById(R.id.edit_end);
        // Both bounds default to 2, the one-based number of current episode index 1.
        assertEquals("2", start.getText().toString());
        assertEquals("2", end.getText().toString());
        // With the start field cleared, confirming downloads from the first chapter, so files for
        // chapters 0 and 1 both exist afterwards.
        start.setText("");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> ShadowToast.showedToast("下载完成"));
        assertTrue(DownloadHelper.INSTANCE.chapterFile(a, 22, 0).exists());
        assertTrue(DownloadHelper.INSTANCE.chapterFile(a, 22, 1).exists());
    }

    @Test
    public void backLeavesSearchResultsThenAsksOrRestores() {
        ReadComicActivity a = open();
        // Jumping to a search hit on page 1 leaves the reader showing search results.
        a.openSearchResult(new SearchResult("信号", 1));
        assertEquals(1, holder.getPageIndex());
        // The first back only leaves the search results and offers to restore the place from
        // before the search. Accepting returns to page 0.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isShowingSearchResult());
        AlertDialog ask = latestAlert();
        assertEquals(a.getString(R.string.restore_last_book_process), message(ask));
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, holder.getPageIndex());
        // A second search followed by back ends on page 0 without any dialog being clicked.
        a.openSearchResult(new SearchResult("信号", 1));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, holder.getPageIndex());
    }

    @Test
    public void backPausesReadAloudOrCancelsSelectionBeforeLeaving() {
        ReadComicActivity a = open();
        // Starting to read aloud relabels the button 暂停.
        menu(a).tvReadAloud.performClick();
        assertTrue(BaseReadAloudService.Companion.isPlaying());
        assertEquals("暂停", menu(a).tvReadAloud.getText().toString());
        // While reading aloud, back pauses it instead of leaving, and a pause toast follows.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(BaseReadAloudService.Companion.isPlaying());
        waitUntil(() -> a.getString(R.string.read_aloud_pause).equals(ShadowToast.getTextOfLatestToast()));

        ContentTextView text = a.binding.readView.getCurPage().getBinding().getContentTextView();
        // With the first four characters selected, the next back only clears the selection.
        Selection.setSelection((Spannable) text.getText(), 0, 4);
        assertTrue(text.hasSelection());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(text.hasSelection());
        assertFalse(a.isFinishing());

        // With disableReturnKey set, back alone does not finish the reader. After a tap shows the
        // menu, as menuShownByATapHidesAfterItsDelay checks, back finishes.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("disableReturnKey", true).commit();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        text.performClick();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void readAloudWaitsForTheEngineToSpeak() {
        ReadComicActivity a = open();
        menu(a).tvReadAloud.performClick();
        String page = holder.getTextChapter().getPage(holder.getPageIndex()).getText();
        // The shadow makes speak fail until the engine binds, so this passes only if the service
        // speaks the current page after onInit.
        waitUntil(() -> page.equals(shadowOf(BaseReadAloudService.Companion.getTts()).getLastSpokenText()));
    }

    @Test
    public void readAloudMarksTheSpokenPlace() {
        ReadComicActivity a = open();
        menu(a).tvNext.performClick();
        menu(a).tvReadAloud.performClick();
        // Simulates the engine reporting that utterance page1 is speaking characters 5 to 6.
        shadowOf(BaseReadAloudService.Companion.getTts()).getUtteranceProgressListener().onRangeStart("page1", 5, 6, 0);
        // The page records 5 as its aloud position, and the shown text must carry exactly one
        // background span, starting at 5.
        waitUntil(() -> holder.getTextChapter().getPage(1).getAloudPos() == 5);
        Spannable shown = (Spannable) a.binding.readView.getCurPage().getBinding().getContentTextView().getText();
        BackgroundColorSpan[] marks = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(5, shown.getSpanStart(marks[0]));
    }

    @Test
    public void brightnessSeekbarSetsAndShowsTheBrightness() {
        ReadComicActivity a = open();
        menu(a).tvSetting.performClick();
        ((SeekBar) a.findViewById(R.id.seek_brightness)).setProgress(40);
        // Progress 40 shows as 40% and sets the window brightness to 40 / 100 = 0.4.
        assertEquals("亮度：40%", ((TextView) a.findViewById(R.id.tv_brightness)).getText().toString());
        assertEquals(0.4f, a.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void aNewReaderTakesTheChosenBrightness() {
        ReadComicActivity a = open();
        menu(a).tvSetting.performClick();
        ((SeekBar) a.findViewById(R.id.seek_brightness)).setProgress(75);
        // Finishing the first reader and opening another shows that the chosen 75 is kept and
        // applied as 0.75.
        a.finish();
        assertEquals(0.75f, open().getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void menuShownByATapHidesAfterItsDelay() {
        ReadComicActivity a = open();
        ContentTextView text = a.binding.readView.getCurPage().getBinding().getContentTextView();
        text.performClick();
        assertTrue(a.isMenuVisible());
        // After 4900 ms the menu is still up and by 5100 ms it is hidden, so its hide delay lies
        // between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(a.isMenuVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(a.isMenuVisible());
        Settings.System.putInt(a.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 10000);
        // With the system screen-off timeout set to 10 000 ms, this tap leaves the menu hidden.
        text.performClick();
        assertFalse(a.isMenuVisible());
    }
}
