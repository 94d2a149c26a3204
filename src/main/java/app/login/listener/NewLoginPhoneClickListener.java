/*
 * Handles single clicks on the one-tap login screen. Code 0 starts the SDK verification scene only
 * after three gates pass; any other code delegates to the activity's other-login handler.
 */
package app.login.listener;

import android.view.View;

import app.sdk.DebouncedClickListener;
import util.ToastHelper;

import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;

public final class NewLoginPhoneClickListener extends DebouncedClickListener {
    public final int action;
    public final NewLoginPhoneActivity activity;

    public NewLoginPhoneClickListener(NewLoginPhoneActivity newLoginPhoneActivity, int action) {
        this.action = action;
        this.activity = newLoginPhoneActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        int action = this.action;
        NewLoginPhoneActivity newLoginPhoneActivity = this.activity;
        switch (action) {
            case 0:
                // Gates run in order: agreement checkbox, SDK object present, token still valid. A
                // missing SDK or a stale token shows a toast and calls initAuth(true) instead of
                // starting the scene on this tap.
                if (!NewLoginPhoneActivity.bindingForAgreementCheck(newLoginPhoneActivity).ckBox.isChecked()) {
                    ToastHelper.show(NewLoginPhoneActivity.contextForAgreementToast(newLoginPhoneActivity), "请同意勾选协议");
                    return;
                }
                if (newLoginPhoneActivity.fusionAuth == null) {
                    ToastHelper.show(NewLoginPhoneActivity.contextForInitPendingToast(newLoginPhoneActivity), "初始化未完成，请稍等");
                    newLoginPhoneActivity.initAuth(true);
                    return;
                }
                if (!newLoginPhoneActivity.tokenValid) {
                    ToastHelper.show(NewLoginPhoneActivity.contextForTokenExpiredToast(newLoginPhoneActivity), "token已过期,正在重新初始化");
                    newLoginPhoneActivity.initAuth(true);
                    return;
                } else {
                    // templateId is read from the activity at click time, so it must be set before
                    // a tap can reach this line.
                    newLoginPhoneActivity.fusionAuth.startSceneWithTemplateId(NewLoginPhoneActivity.contextForAuthScene(newLoginPhoneActivity), newLoginPhoneActivity.templateId);
                    return;
                }
            default:
                newLoginPhoneActivity.onOtherLoginClick();
                return;
        }
    }
}
