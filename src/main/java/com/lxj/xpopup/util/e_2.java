package com.lxj.xpopup.util;

import app.login.listener.OneTapLoginFailedRunnable;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;

/** App callbacks merged under this library name; kind 0: the one-tap SDK's callback, b_3 its NewLoginPhoneActivity. */
public final class e_2 implements AlicomFusionAuthCallBack {
    public final Object b_3;
    public final int kind;

    public e_2(Object b_3, int kind) {
        this.b_3 = b_3;
        this.kind = kind;
    }

    @Override
    public void onSDKTokenUpdateSuccess() {
        NewLoginPhoneActivity activity = (NewLoginPhoneActivity) b_3;
        activity.tokenValid = true;
        activity.loadingPopup.show();
        activity.fusionAuth.startSceneWithTemplateId(activity, activity.templateId);
    }

    @Override
    public void onSDKTokenAuthFailure(AlicomFusionEvent event) {
        ((NewLoginPhoneActivity) b_3).tokenValid = false;
    }

    @Override
    public void onVerifySuccess(String token, String nodeId, AlicomFusionEvent event) {
        NewLoginPhoneActivity.loginWithToken((NewLoginPhoneActivity) b_3, token);
    }

    @Override
    public void onVerifyFailed(AlicomFusionEvent event, String nodeId) {
        ((NewLoginPhoneActivity) b_3).runOnUiThread(new OneTapLoginFailedRunnable(this, event, 0));
    }
}
