/*
 * Robolectric tests for the app's dialog fragments, each shown over a freshly started
 * HomeActivity. The cases cover the sign-in dialog's week grid and one reward per day, the coin
 * tip and coin confirm dialogs, and the agreement dialog's links, accept and decline. The show and
 * click helpers drain the main looper after acting, so fragment transactions and click handlers
 * have run before the assertions. The rule's server supplies the user whose gold balance is
 * checked.
 */
package com.weltatra.ztdh.app.dialog;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.setting.WebViewActivity;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Visitor;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class WelfareDialogsTest {
    /**
     * Provides app.server, which Visitor.login uses to create the signed-in user whose balance the
     * sign-in test reads.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    private HomeActivity home;

    @Before
    public void startHome() {
        // A new activity per test; setup drives it through create, start and resume, so its
        // fragment manager can commit the dialog shows.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private <T extends DialogFragment> T show(T dialog) {
        // The simple class name is used as the fragment tag, so each dialog type gets a distinct
        // tag.
        dialog.show(home.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        // show schedules a fragment transaction; idling runs it so requireView and requireDialog
        // work right after this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * row is a child index of the laid-out grid, which matches adapter position only while every
     * row is on screen, as here.
     */
    private static String text(RecyclerView grid, int row, int id) {
        return ((TextView) grid.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void signInShowsTheWeekRecordsTodayOnceAndOnlyCloseCloses() {
        State.User user = Visitor.login(app.server);
        SignInDialog dialog = show(new SignInDialog());
        RecyclerView top = dialog.requireView().findViewById(R.id.topRecyvlerview);
        RecyclerView bottom = dialog.requireView().findViewById(R.id.bottomRecyclerview);
        // The week is split as four days in the top grid and three in the bottom one, seven in
        // all; the last bottom cell shows +100.
        waitUntil(() -> top.getChildCount() == 4 && bottom.getChildCount() == 3);
        assertEquals("第1天", text(top, 0, R.id.tv_day));
        assertEquals("+10", text(top, 0, R.id.tv_coin));
        assertEquals("+100", text(bottom, 2, R.id.tv_coin));

        // Back and an outside touch are both tried first; the dialog must still show afterwards,
        // so neither dismisses it.
        dialog.requireDialog().onBackPressed();
        long now = SystemClock.uptimeMillis();
        // obtain takes downTime, eventTime, action, x, y and metaState; ACTION_OUTSIDE is the
        // event a dialog gets for a touch outside its window.
        dialog.requireDialog().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.requireDialog().isShowing());

        click(dialog, R.id.tv_signin);
        // Signing in on day one turns that cell's coin text to the signed-in label and credits its
        // +10, so the balance goes from 0 to 10.
        waitUntil(() -> "已签到".equals(text(top, 0, R.id.tv_coin)));
        assertEquals("+20", text(top, 1, R.id.tv_coin));
        assertEquals(10, user.goldBalance);
        assertEquals("签到成功，金币+10", ShadowToast.getTextOfLatestToast());

        // A second tap on the same day only shows the already-signed toast, and the balance stays
        // at 10.
        click(dialog, R.id.tv_signin);
        waitUntil(() -> ShadowToast.showedToast("今日已签到"));
        assertEquals(10, user.goldBalance);

        click(dialog, R.id.iv_close);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void coinTipAndCoinConfirmCloseByEitherButton() {
        // Two dialog kinds times two buttons give four runs, each with a new instance, since a
        // dismissed DialogFragment is not shown again here.
        for (Supplier<DialogFragment> kind : Arrays.<Supplier<DialogFragment>>asList(CoinTipsDialog::new, CoinConfirmDialog::new)) {
            for (int button : new int[]{R.id.tv_sure, R.id.iv_close}) {
                DialogFragment dialog = show(kind.get());
                dialog.requireDialog().onBackPressed();
                assertTrue(dialog.requireDialog().isShowing());
                click(dialog, button);
                assertFalse(dialog.isAdded());
            }
        }
    }

    @Test
    public void agreementStaysOnBackItsLinksOpenTheTermsAndAgreeIsKept() {
        AppAgreementDialog dialog = show(new AppAgreementDialog());
        dialog.requireDialog().onBackPressed();
        assertTrue(dialog.requireDialog().isShowing());
        TextView content = dialog.requireView().findViewById(R.id.txtContent);
        Spanned text = (Spanned) content.getText();
        assertTrue(text.toString().startsWith("欢迎使用微步矩阵!我们希望通过《用户协议》和《隐私政策》帮助您"));
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so the links are sorted by start offset before
        // being matched to the expected pairs.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Expected "type" and "name" extras of the WebViewActivity intent, in the order the links
        // appear in the text.
        String[][] opened = {{"PAID", "用户协议"}, {"AGENT", "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the page opened by its own link.
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(opened[i][0], page.getStringExtra("type"));
            assertEquals(opened[i][1], page.getStringExtra("name"));
        }

        click(dialog, R.id.btn_ok);
        assertFalse(dialog.isAdded());
        // Accepting stores agree_agreement as true and leaves the home activity running.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("agree_agreement", false));
        assertFalse(home.isFinishing());
    }

    @Test
    public void disagreeClosesTheAgreementAndLeaves() {
        AppAgreementDialog dialog = show(new AppAgreementDialog());
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isAdded());
        // Declining finishes the home activity and never writes the flag, so the read falls back
        // to its default of false.
        assertTrue(home.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("agree_agreement", false));
    }
}
