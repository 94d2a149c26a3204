/*
 * Drives WeChat login and phone binding end to end under Robolectric, with the fake server and its
 * state supplied by AppTestRule. reply builds an auth response, sends it through the SDK channel
 * and starts WXEntryActivity from the intent that send recorded. The first test follows that entry
 * through the phone screen and the code screen. It checks the server's user, found by the token
 * saved in default shared preferences, then replays the same code and takes the server down. The
 * other two tests cover a denied reply and a malformed number, each on its own screen.
 */
package com.weltatra.ztdh.app.activity.login;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static com.weltatra.ztdh.app.support.Screens.click;
import static com.weltatra.ztdh.app.support.Screens.next;
import static com.weltatra.ztdh.app.support.Screens.start;
import static com.weltatra.ztdh.app.support.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginRoutes;
import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class WxBindTest {
    /**
     * Eleven digits, so it passes the check that the five-digit number in
     * bindScreenRefusesAMalformedNumber fails.
     */
    private static final String PHONE = "13912345678";

    @Rule
    public final AppTestRule app = new AppTestRule();

    /** WeChat answers the auth request: the reply, sent through the SDK's channel as WeChat sends it, opens WXEntryActivity. */
    private static WXEntryActivity reply(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The channel's token entry sits beside the response fields written by toBundle, as in a
        // reply WeChat itself sends.
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application context = RuntimeEnvironment.getApplication();
        // Addressed to the app's own package, so the activity it starts is this app's
        // WXEntryActivity.
        args.targetPkgName = context.getPackageName();
        args.bundle = extras;
        MMessageActV2.send(context, args);
        // The send is recorded as a started activity on the application; start then runs
        // WXEntryActivity with that intent.
        return start(WXEntryActivity.class, shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void weChatLoginBindsAPhoneByCode() {
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        // Login goes to the fake server; the entry screen is done once it has started its next
        // screen.
        waitUntil(() -> next(entry) != null);
        assertTrue(entry.isFinishing());
        // Empty when no token was saved, which would make the lookup below find no user.
        String token = PreferenceManager.getDefaultSharedPreferences(entry).getString(PageIdBuilder.TOKEN, "");
        // A fresh WeChat login has no phone yet, which is why the bind screen comes next.
        assertNull(app.server.state.userByToken(token).phone);

        WxBindPhoneActivity phoneScreen = start(WxBindPhoneActivity.class, shadowOf(entry).getNextStartedActivity());
        TextView send = phoneScreen.findViewById(R.id.tv_send);
        // Send stays disabled until a number has been typed.
        assertFalse(send.isEnabled());
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(PHONE);
        assertTrue(send.isEnabled());
        click(send);
        Intent intent = shadowOf(phoneScreen).getNextStartedActivity();
        // The phone screen hands the number on to the code screen as the extra "phone".
        assertEquals(PHONE, intent.getStringExtra("phone"));

        WxBindPasswordActivity a = start(WxBindPasswordActivity.class, intent);
        // Opening the code screen requests a code, and the toast confirms that it was sent.
        waitUntil(() -> "验证码已发送".equals(toast()));
        String code = LoginRoutes.codes.get(PHONE)[0];
        EditText codeInput = a.findViewById(R.id.et_code);
        // Types a code sure to differ from the issued one: if the issued code is 000000 it types
        // 111111, otherwise 000000. Typing alone submits it, since no button is tapped.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(toast()));
        codeInput.setText(code);
        // The right code finishes the screen and writes the phone onto the user that the same
        // token finds.
        waitUntil(a::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(PHONE, app.server.state.userByToken(token).phone);

        // A refused code: the server's message shows and the screen closes.
        WXEntryActivity again = reply(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil(again::isFinishing);
        assertEquals("微信登录已失效，请重试", toast());

        // With the server down, resend on the finished code screen still reports the network
        // error.
        app.server.down = true;
        click(a.findViewById(R.id.tv_resend));
        waitUntil(() -> "网络异常，请稍后再试".equals(toast()));
    }

    @Test
    public void deniedReplyClosesWithoutLogin() {
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        // Checked without waiting, unlike the success path: a denied reply finishes the entry
        // screen at once.
        assertTrue(entry.isFinishing());
        assertEquals("微信授权失败", toast());
        // No next screen is started and no token is saved.
        assertNull(next(entry));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(entry).getString(PageIdBuilder.TOKEN, ""));
    }

    @Test
    public void bindScreenRefusesAMalformedNumber() {
        // Started with no intent, so neither a phone extra nor a prior login is needed.
        WxBindPhoneActivity phoneScreen = start(WxBindPhoneActivity.class, null);
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText("12345");
        click(phoneScreen.findViewById(R.id.tv_send));
        assertEquals("请输入正确的手机号", toast());
        // The error keeps the user here: nothing is started and the screen is not finishing.
        assertNull(next(phoneScreen));
        assertFalse(phoneScreen.isFinishing());
    }
}
