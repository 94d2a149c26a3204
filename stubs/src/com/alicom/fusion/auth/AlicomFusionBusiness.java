// Stand-in for the Alicom one-tap login SDK (not served here). It takes the app's auth token (valid for the
// time the app's server gives), builds the one-tap page over the activity through the app's UI callback, and
// when the page's login button is pressed reads the device's own number (the SIM's line number) and hands the
// app a token "<auth token>:<number>", which the backend stand-in turns back into the number.
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;

public class AlicomFusionBusiness {
    /** A test's own switch: while set, the page's login fails as on a phone without mobile data. */
    public static boolean fail;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthCallBack callBack;
    private final Runnable expire = () -> callBack.onSDKTokenAuthFailure(new AlicomFusionEvent("600012", "token已过期"));
    private AlicomFusionAuthUICallBack uiCallBack;
    private String authToken;
    private View page;

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
    }

    public void setAlicomFusionAuthUICallBack(AlicomFusionAuthUICallBack uiCallBack) {
        this.uiCallBack = uiCallBack;
    }

    /** Takes the app's auth token, valid for validSeconds; the callback hears when it is accepted and when it expires. */
    public void initWithToken(Context context, String authToken, int validSeconds) {
        this.authToken = authToken;
        main.removeCallbacks(expire);
        if (TextUtils.isEmpty(authToken)) {
            main.post(() -> callBack.onSDKTokenAuthFailure(new AlicomFusionEvent("600013", "token为空")));
            return;
        }
        main.post(callBack::onSDKTokenUpdateSuccess);
        main.postDelayed(expire, validSeconds * 1000L);
    }

    /** Opens the one-tap page over the activity that context is. */
    public void startSceneWithTemplateId(Context context, String templateId) {
        String number = deviceNumber(context);
        FusionNumberAuthModel model = new FusionNumberAuthModel();
        uiCallBack.onPhoneNumberVerifyUICustomView(templateId, "number", model);
        FrameLayout root = new FrameLayout(context);
        root.setClickable(true);
        root.setBackgroundColor(Color.BLACK);
        background(root, model.settings.get("PageBackgroundPath"));
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER);
        TextView numberView = text(body, number == null ? "" : number.substring(0, 3) + "****" + number.substring(7));
        numberView.setTextSize(26);
        numberView.setTextColor(model.settings.get("NumberColor") instanceof Integer c ? c : Color.WHITE);
        text(body, (String) model.settings.get("SloganText"));
        Button login = new Button(context);
        login.setText((String) model.settings.get("LogBtnText"));
        login.setTextColor(Color.WHITE);
        background(login, model.settings.get("LogBtnBackgroundPath"));
        login.setOnClickListener(v -> {
            if (fail || number == null) {
                callBack.onVerifyFailed(new AlicomFusionEvent("600011", "获取本机号码失败"), "number");
            } else {
                callBack.onVerifySuccess(authToken + ":" + number, "number", new AlicomFusionEvent("600000", "成功"));
            }
        });
        body.addView(login);
        root.addView(body);
        for (AuthRegisterViewConfig config : model.views) {
            root.addView(config.view);
            if (config.customInterface != null) {
                config.view.setOnClickListener(v -> config.customInterface.onClick(context));
            }
        }
        stopSceneWithTemplateId(templateId);
        page = root;
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(root);
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (page != null && page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page = null;
    }

    private static String deviceNumber(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return number != null && number.matches("\\d{11}") ? number : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static TextView text(LinearLayout body, String text) {
        TextView view = new TextView(body.getContext());
        view.setText(text);
        view.setTextColor(Color.LTGRAY);
        body.addView(view);
        return view;
    }

    private static void background(View view, Object drawableName) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(String.valueOf(drawableName), "drawable", context.getPackageName());
        if (id != 0) {
            view.setBackgroundResource(id);
        }
    }
}
