/*
 * Robolectric tests of the Mine page inside HomeActivity. openMine logs in a visitor on the rule's
 * server, starts home, selects the last tab and waits until the header shows that visitor's ID.
 * One test taps the header, runs the phone login screen that home starts, then resumes home and
 * expects the header to show the number. The other taps each row and checks which pager page or
 * activity follows, including the share popup that belongs to RankContentFragment and what it
 * copies.
 */
package com.weltatra.ztdh.app.fragment;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static com.weltatra.ztdh.app.support.Screens.click;
import static com.weltatra.ztdh.app.support.Screens.find;
import static com.weltatra.ztdh.app.support.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;
import com.weltatra.ztdh.app.activity.setting.CooperateActivity;
import com.weltatra.ztdh.app.activity.setting.HelpFeedBackActivity;
import com.weltatra.ztdh.app.fragment.collect.CollectHomement;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Visitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set as the emulated line-1 number, so the one-tap login can read it; the header must later
     * end with it.
     */
    private static final String PHONE = "13912345678";

    @Rule
    public final AppTestRule app = new AppTestRule();
    /**
     * Kept so the test can pause, stop, restart and resume home around the login screen.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private MineFragment mine;

    /** A new visitor's home, on the 我的 tab once it shows them. */
    private void openMine() {
        // The visitor is logged in before home is built, so home's first load already sees a
        // signed-in user.
        int id = Visitor.login(app.server).id;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Clears intents started during setup, so later checks only see what the test's own taps
        // start.
        shadowOf(home).clearNextStartedActivities();
        selectMine();
        mine = home.page(MineFragment.class);
        // The header text is "ID：" followed by the visitor's id; the wait ends once the page has
        // loaded that user.
        waitUntil(() -> mine.binding.tvId.getText().toString().equals("ID：" + id));
    }

    private void selectMine() {
        TabLayout tabs = home.mViewBinding.tabLayout;
        // The Mine page is the last tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
    }

    @Test
    public void aVisitorsHeaderTapLogsInByOneTapThenThePageShowsThePhone() {
        Context context = RuntimeEnvironment.getApplication();
        // Both phone-state permissions are granted so the app may read the line-1 number set next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        openMine();
        click(mine.binding.loginLl);
        // Pausing and stopping home mimics it going behind the login screen; the later restart and
        // resume let it reload the user.
        controller.pause().stop();
        // The login activity is built from the exact intent home started for the header tap.
        NewLoginPhoneActivity login = Robolectric.buildActivity(NewLoginPhoneActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View page = login.findViewById(android.R.id.content);
        // The first Button under the content view is taken as the login action once it has
        // appeared.
        waitUntil(() -> find(page, Button.class) != null);
        click(find(page, Button.class));
        waitUntil(login::isFinishing);
        controller.restart().resume();
        // After login the header's ID text ends with two spaces and the phone number.
        waitUntil(() -> mine.binding.tvId.getText().toString().endsWith("  " + PHONE));
        assertEquals("普通用户", mine.binding.vipTitle.getText().toString());

        click(mine.binding.loginLl);
        // Once logged in, a header tap starts nothing, so next(home) must be null.
        assertNull(next(home));
    }

    @Test
    public void eachRowOpensItsScreen() {
        openMine();
        // Rows and pages are paired by index; each tap must switch the home pager to the page of
        // the same index.
        View[] rows = {mine.binding.llCollect, mine.binding.llHistory, mine.binding.llDz};
        Class<?>[] pages = {CollectHomement.class, HistoryHomement.class, DzHomement.class};
        for (int i = 0; i < rows.length; i++) {
            // Reselected each pass because the row tap moves the pager away from the Mine tab.
            selectMine();
            click(rows[i]);
            assertSame(pages[i], home.pages.get(home.mViewBinding.viewPager.getCurrentItem()).getClass());
        }
        selectMine();
        click(mine.binding.llFeedback);
        assertEquals(HelpFeedBackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(mine.binding.llCooperate);
        assertEquals(CooperateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The share popup lives on RankContentFragment, so the test waits for that fragment's
        // share URL before tapping Mine's share row.
        RankContentFragment ranks = home.page(RankContentFragment.class);
        waitUntil(() -> ranks.shareData.shareUrl != null);
        click(mine.binding.llShare);
        assertTrue(ranks.sharePopup.isAttachedToWindow());
        click(ranks.sharePopup.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the server's base URL plus "share/app".
        assertEquals(app.server.baseUrl() + "share/app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
