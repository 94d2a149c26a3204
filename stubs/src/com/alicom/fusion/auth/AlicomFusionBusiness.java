// Stand-in for the Alicom one-tap login SDK (not served here). It takes the app's auth token for the time the
// server gives, shows the one-tap page (the app's views and the login button) over the activity, and on the page's
// login reads the device's number (the SIM's line number) and hands the app the token "<auth token>:<number>",
// which the backend stand-in turns back into the number.
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;

public class AlicomFusionBusiness {
    /** A test's own switch: while set, the page's login fails as without mobile data. */
    public static boolean fail;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthCallBack callBack;
    private final Runnable expire = () -> callBack.onSDKTokenAuthFailure(new AlicomFusionEvent("600012", "token已过期"));
    private AlicomFusionAuthUICallBack uiCallBack;
    private String authToken;
    private LinearLayout page;

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
    }

    public void setAlicomFusionAuthUICallBack(AlicomFusionAuthUICallBack uiCallBack) {
        this.uiCallBack = uiCallBack;
    }

    public void initWithToken(Context context, String authToken, int validSeconds) {
        this.authToken = authToken;
        main.removeCallbacks(expire);
        main.post(callBack::onSDKTokenUpdateSuccess);
        main.postDelayed(expire, validSeconds * 1000L);
    }

    /** Opens the one-tap page over the activity that context is. */
    public void startSceneWithTemplateId(Context context, String templateId) {
        stopSceneWithTemplateId(templateId);
        FusionNumberAuthModel model = new FusionNumberAuthModel();
        uiCallBack.onPhoneNumberVerifyUICustomView(templateId, "number", model);
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setClickable(true);
        page.setBackgroundColor(Color.BLACK);
        for (AuthRegisterViewConfig config : model.views) {
            page.addView(config.view);
            if (config.customInterface != null) {
                config.view.setOnClickListener(v -> config.customInterface.onClick(context));
            }
        }
        Button login = new Button(context);
        login.setText(model.logBtnText);
        login.setOnClickListener(v -> {
            String number = fail ? null : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (number == null || number.isEmpty()) {
                callBack.onVerifyFailed(new AlicomFusionEvent("600011", "获取本机号码失败"), "number");
            } else {
                callBack.onVerifySuccess(authToken + ":" + number, "number", new AlicomFusionEvent("600000", "成功"));
            }
        });
        page.addView(login);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(page);
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (page != null && page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
    }
}
