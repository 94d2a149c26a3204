package com.weltatra.ztdh.app.activity.login;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static com.weltatra.ztdh.app.support.Screens.click;
import static com.weltatra.ztdh.app.support.Screens.start;
import static com.weltatra.ztdh.app.support.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.support.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginRoutes;
import store.PageIdBuilder;

@RunWith(RobolectricTestRunner.class)
public class WxBindTest {
    private static final String PHONE = "13912345678";

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void signedInUserBindsAPhoneByCode() {
        // The WeChat user signed in on an earlier run: the app starts with the saved token.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(PageIdBuilder.TOKEN, "seed-token-1001").apply();
        Robolectric.buildActivity(SplashActivity.class).create();

        WxBindPhoneActivity phoneScreen = start(WxBindPhoneActivity.class, null);
        TextView send = phoneScreen.findViewById(R.id.tv_send);
        assertFalse(send.isEnabled());
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(PHONE);
        assertTrue(send.isEnabled());
        click(send);
        Intent intent = shadowOf(phoneScreen).getNextStartedActivity();
        assertEquals(PHONE, intent.getStringExtra("phone"));

        WxBindPasswordActivity a = start(WxBindPasswordActivity.class, intent);
        waitUntil(() -> "验证码已发送".equals(toast()));
        String code = LoginRoutes.codes.get(PHONE)[0];
        EditText codeInput = a.findViewById(R.id.et_code);
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(toast()));
        codeInput.setText(code);
        waitUntil(a::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(PHONE, app.server.state.users.get(1001).phone);

        app.server.down = true;
        click(a.findViewById(R.id.tv_resend));
        waitUntil(() -> "网络异常，请稍后再试".equals(toast()));
    }
}
