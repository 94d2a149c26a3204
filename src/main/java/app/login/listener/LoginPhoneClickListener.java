/*
 * Handles single clicks on the phone-login screen, one instance per action code. Code 0 closes the
 * screen and 1 opens NewLoginPhoneActivity in its place. Code 2 sends a WeChat authorization
 * request, and 3 checks the phone number and agreement checkbox before asking for a verification
 * code. Code 4 opens the user agreement in WebViewActivity, and any other code opens the privacy
 * policy there.
 */
package app.login.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.sdk.DebouncedClickListener;
import app.sdk.WeChatShare;
import app.sdk.WeChatShareHolder;
import util.ToastHelper;

import com.weltatra.ztdh.app.activity.login.LoginPhoneActivity;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;
import com.weltatra.ztdh.app.activity.setting.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.regex.Pattern;

public final class LoginPhoneClickListener extends DebouncedClickListener {
    /**
     * Accepts exactly 11 digits: a listed prefix followed by eight digits. For example,
     * 13812345678 matches (138 plus 12345678), while 12812345678 fails because 12 is not listed.
     */
    public static final Pattern PHONE = Pattern.compile("^((13[0-9])|(14[57])|(15[0-35-9])|(17[035-8])|(18[0-9])|166|198|199|(147))\\d{8}$");
    public final int action;
    public final LoginPhoneActivity activity;

    public LoginPhoneClickListener(LoginPhoneActivity loginPhoneActivity, int action) {
        this.action = action;
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        int action = this.action;
        LoginPhoneActivity loginPhoneActivity = this.activity;
        switch (action) {
            case 0:
                loginPhoneActivity.finish();
                return;
            case 1:
                loginPhoneActivity.startActivity(new Intent(LoginPhoneActivity.contextForOneTapLogin(loginPhoneActivity), NewLoginPhoneActivity.class));
                // finish after startActivity removes this screen, so Back from the new screen does
                // not return here.
                loginPhoneActivity.finish();
                return;
            case 2:
                // Request WeChat authorization for login
                WeChatShare weChatShare = WeChatShareHolder.INSTANCE;
                // The scope asks WeChat for user-info authorization; state is a fixed string that
                // WeChat returns with its response.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "demo_app_login";
                weChatShare.api.sendReq(req);
                return;
            case 3:
                // Checks run in order: empty input, then pattern, then agreement checkbox. The
                // first failure shows a toast and stops, so sendVerifyCode runs only when all
                // three pass.
                if (TextUtils.isEmpty(LoginPhoneActivity.bindingForEmptyPhoneCheck(loginPhoneActivity).etPhone.getText().toString())) {
                    ToastHelper.show(LoginPhoneActivity.contextForEmptyPhoneToast(loginPhoneActivity), "请输入手机号");
                    return;
                }
                // Spaces are not trimmed, so " 13812345678" fails the pattern.
                String obj = LoginPhoneActivity.bindingForPhoneNumber(loginPhoneActivity).etPhone.getText().toString();
                if (!PHONE.matcher(obj).matches()) {
                    ToastHelper.show(LoginPhoneActivity.contextForInvalidPhoneToast(loginPhoneActivity), "请输入正确的手机号");
                    return;
                } else if (!LoginPhoneActivity.bindingForAgreementCheck(loginPhoneActivity).ckBox.isChecked()) {
                    ToastHelper.show(LoginPhoneActivity.contextForAgreementToast(loginPhoneActivity), "请同意勾选协议");
                    return;
                } else {
                    LoginPhoneActivity.sendVerifyCode(loginPhoneActivity);
                    return;
                }
            case 4:
                // The two document buttons differ only in the type and name extras passed to the
                // same WebViewActivity.
                Intent intent = new Intent(LoginPhoneActivity.contextForUserAgreement(loginPhoneActivity), WebViewActivity.class);
                intent.putExtra("type", "PAID");
                intent.putExtra("name", "用户协议");
                loginPhoneActivity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(LoginPhoneActivity.contextForPrivacyPolicy(loginPhoneActivity), WebViewActivity.class);
                intent2.putExtra("type", "AGENT");
                intent2.putExtra("name", "隐私政策");
                loginPhoneActivity.startActivity(intent2);
                return;
        }
    }
}
