/*
 * Runs the one-tap login screen with a device that reports a phone number, against the test server
 * and the one-tap SDK's test double. The screen must first get a token from the server and set up
 * the SDK; only then can its login button open the one-tap page, whose own button completes the
 * login. An expired token makes the screen set itself up again before the page can open. The SDK
 * double's fail flag makes the page's login fail.
 */
package com.weltatra.ztdh.app.activity.login;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static com.weltatra.ztdh.app.support.Screens.click;
import static com.weltatra.ztdh.app.support.Screens.find;
import static com.weltatra.ztdh.app.support.Screens.next;
import static com.weltatra.ztdh.app.support.Screens.start;
import static com.weltatra.ztdh.app.support.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.support.AppTestRule;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class NewLoginPhoneActivityTest {
    private static final String PHONE = "13912345678";

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Before
    public void deviceHasANumber() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
    }

    private static View content(NewLoginPhoneActivity a) {
        return a.findViewById(android.R.id.content);
    }

    /** The one-tap page's login button, once the page is open. */
    private static Button pageLogin(NewLoginPhoneActivity a) {
        // The page's login button is the first Button under the content view, present only once
        // the page has opened.
        waitUntil(() -> find(content(a), Button.class) != null);
        return find(content(a), Button.class);
    }

    @Test
    public void oneTapLogsInWithTheDevicesNumber() {
        NewLoginPhoneActivity a = start(NewLoginPhoneActivity.class, null);
        Button login = pageLogin(a);
        // The loading popup is hidden once the page is open.
        assertFalse(a.loadingPopup.isShowing());
        click(login);
        waitUntil(a::isFinishing);
        String token = PreferenceManager.getDefaultSharedPreferences(a).getString(PageIdBuilder.TOKEN, "");
        assertEquals(PHONE, app.server.state.userByToken(token).phone);
    }

    @Test
    public void checksAgreementSdkAndTokenBeforeOpeningThePage() {
        // With the server down the token request fails, so the page cannot open yet.
        app.server.down = true;
        NewLoginPhoneActivity a = start(NewLoginPhoneActivity.class, null);
        // Waits for the first set-up attempt's loading dialog to close.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        View login = a.findViewById(R.id.tv_login);
        click(login);
        assertEquals("请同意勾选协议", toast());
        ((CheckBox) a.findViewById(R.id.ck_box)).setChecked(true);
        click(login);
        toast();
        // A tap before set-up is done says set-up is still running.
        assertTrue(ShadowToast.showedToast("初始化未完成，请稍等"));
        waitUntil(() -> "网络异常，请稍后再试".equals(toast()));
        app.server.down = false;
        click(login);
        pageLogin(a);

        // Advancing the clock 11 minutes lets the token lapse, so the next tap starts a fresh
        // set-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        click(login);
        assertEquals("token已过期,正在重新初始化", toast());
        waitUntil(() -> a.tokenValid);
    }

    @Test
    public void failedOneTapTellsAndCloses() {
        // The SDK double fails the login, which must be reported and close the screen.
        AlicomFusionBusiness.fail = true;
        NewLoginPhoneActivity a = start(NewLoginPhoneActivity.class, null);
        click(pageLogin(a));
        assertEquals("一键登录失败，请使用其他方式。", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageCloseAndOtherLogin() {
        NewLoginPhoneActivity a = start(NewLoginPhoneActivity.class, null);
        pageLogin(a);
        // The first ImageView under the content is the page's close control.
        find(content(a), ImageView.class).performClick();
        assertTrue(a.isFinishing());
        NewLoginPhoneActivity b = start(NewLoginPhoneActivity.class, null);
        pageLogin(b);
        click(b.findViewById(R.id.tv_other));
        assertEquals(LoginPhoneActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
    }
}
