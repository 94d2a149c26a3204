/*
 * Runs the phone-number login screen and its code screen against the test server. The phone screen
 * checks the input, then the agreement box, before asking the server for a code. Once the code is
 * sent it opens LoginPasswordActivity with the phone as an extra. That screen counts down before a
 * resend and logs in as soon as the right code is typed. The phone screen finishes when the code
 * screen returns RESULT_OK, so a test must hand that result back to it.
 */
package com.weltatra.ztdh.app.activity.login;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static com.weltatra.ztdh.app.support.Screens.click;
import static com.weltatra.ztdh.app.support.Screens.next;
import static com.weltatra.ztdh.app.support.Screens.start;
import static com.weltatra.ztdh.app.support.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.login.listener.LoginPasswordTimerTask;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.setting.WebViewActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.support.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.LoginRoutes;
import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {
    private static final String PHONE = "13912345678";

    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Takes the started intent off the queue, so each page opened is read exactly once.
     */
    private Intent openPage(LoginPhoneActivity a, int button) {
        click(a.findViewById(button));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void buttonsCloseSwitchAndOpenThePages() {
        LoginPhoneActivity a = start(LoginPhoneActivity.class, null);
        click(a.findViewById(R.id.iv_wechat));
        // WeChat is not installed here: the SDK refuses the auth request and says so.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // The privacy button opens the web page with type AGENT and the privacy title.
        Intent privacy = openPage(a, R.id.tv_privacy);
        assertEquals("AGENT", privacy.getStringExtra("type"));
        assertEquals("隐私政策", privacy.getStringExtra("name"));
        Intent agreement = openPage(a, R.id.tv_agreement);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("name"));
        // The agreement page loads its HTML body through loadDataWithBaseURL, whose data must hold
        // the agreement heading.
        WebViewActivity page = start(WebViewActivity.class, agreement);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> shadowOf(page.mViewBinding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.mViewBinding.webView).getLastLoadDataWithBaseURL().data.contains("<h1>用户协议</h1>"));

        // One tap switches to the one-tap login screen and finishes this one.
        click(a.findViewById(R.id.tv_one_tap));
        assertEquals(NewLoginPhoneActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        LoginPhoneActivity b = start(LoginPhoneActivity.class, null);
        click(b.findViewById(R.id.iv_close));
        assertTrue(b.isFinishing());
    }

    /** Fills the form and asks for a code; returns the code screen's intent once it opens. */
    private Intent sendCode(LoginPhoneActivity a, String phone) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) a.findViewById(R.id.ck_box)).setChecked(true);
        click(a.findViewById(R.id.tv_send));
        // Waits until the code request has gone through and a screen has been started, then takes
        // that screen's intent.
        waitUntil(() -> next(a) != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void sendCodeChecksThePhoneAndAgreementFirst() {
        LoginPhoneActivity a = start(LoginPhoneActivity.class, null);
        EditText phone = a.findViewById(R.id.et_phone);
        TextView send = a.findViewById(R.id.tv_send);
        // Send stays disabled while the phone field is empty.
        assertFalse(send.isEnabled());
        click(send);
        assertEquals("请输入手机号", toast());
        // Any text enables send, but this value fails the number check, so the order of checks is
        // empty, then format, then agreement.
        phone.setText("15,12345678");
        assertTrue(send.isEnabled());
        click(send);
        assertEquals("请输入正确的手机号", toast());
        phone.setText(PHONE);
        click(send);
        assertEquals("请同意勾选协议", toast());

        Intent codeScreen = sendCode(a, PHONE);
        assertEquals(LoginPasswordActivity.class.getName(), codeScreen.getComponent().getClassName());
        assertEquals(PHONE, codeScreen.getStringExtra("phone"));
        // The server keeps the code it issued for this phone, which later tests type back.
        assertNotNull(LoginRoutes.codes.get(PHONE)[0]);

        app.server.down = true;
        click(send);
        waitUntil(() -> "网络异常，请稍后再试".equals(toast()));
    }

    @Test
    public void codeScreenCountsDownResendsAndLogsIn() {
        LoginPhoneActivity phoneScreen = start(LoginPhoneActivity.class, null);
        Intent intent = sendCode(phoneScreen, PHONE);
        LoginPasswordActivity a = start(LoginPasswordActivity.class, intent);
        TextView resend = a.findViewById(R.id.tv_resend);
        // The code screen starts at 60 seconds with resend disabled.
        assertEquals("60s后重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());
        waitUntil(() -> !resend.getText().toString().startsWith("60"));
        // After one real tick the label shows a value in the fifties.
        assertTrue(resend.getText().toString().matches("5\\ds后重新发送"));
        for (int i = 0; i < 60; i++) {
            // Running the timer task by hand sixty times ends the countdown without waiting a
            // minute.
            new LoginPasswordTimerTask(a, 1).run();
        }
        assertEquals("重新发送", resend.getText().toString());
        click(resend);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // A resend restarts the countdown at 60.
        assertEquals("60s后重新发送", resend.getText().toString());

        String code = LoginRoutes.codes.get(PHONE)[0];
        EditText codeInput = a.findViewById(R.id.et_code);
        // Picks a code that surely differs from the issued one.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        // Typing alone triggers verification; there is no submit button.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        codeInput.setText(code);
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String token = PreferenceManager.getDefaultSharedPreferences(a).getString(PageIdBuilder.TOKEN, "");
        assertEquals(app.server.state.userByToken(token).phone, PHONE);
        waitUntil(() -> AppExecutor.instance.userInfo != null && PHONE.equals(AppExecutor.instance.userInfo.phone));
        // Handing RESULT_OK back to the phone screen makes it finish.
        shadowOf(phoneScreen).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(phoneScreen.isFinishing());
    }
}
