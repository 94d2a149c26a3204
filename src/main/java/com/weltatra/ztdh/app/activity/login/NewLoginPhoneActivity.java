/*
 * Runs one-tap login through the Alicom fusion auth SDK. bodyMethod asks the server for an auth
 * token. On success, the SDK object is created once with its two callbacks and started with that
 * token and its expiry. A failed reply is passed to the error handler only when showToast was set.
 * loginWithToken sends a token to the server's one-tap endpoint; a successful reply saves the
 * login through LoginPasswordActivity.saveLogin and closes the screen. The create*View methods
 * build plain views: two white greeting lines, a bare background and a close icon. The "other"
 * button switches to LoginPhoneActivity.
 */
package com.weltatra.ztdh.app.activity.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.login.listener.LoginAndShareCallback;
import app.login.listener.NewLoginPhoneAuthUiCallback;
import app.login.listener.NewLoginPhoneClickListener;
import app.login.listener.NewLoginPhoneConsumer;
import app.login.listener.NewLoginPhoneResultConsumer;

import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.library.net.bean.AuthTokenBack;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.VisitorBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcLoginPhonenewBinding;

import dialog.LoadingDialogHelper;

import store.ErrorManager;
import util.ToastHelper;

/** One-tap login: the SDK starts with the server's auth token and opens its page once the token is accepted. */
public class NewLoginPhoneActivity extends BaseActivity<AcLoginPhonenewBinding> {
    public final String tag = "NewLoginPhoneActivity";
    public final String templateId = "100001";
    /**
     * Created on the first successful token reply and then reused, so a later initAuth only
     * re-inits it with a fresh token.
     */
    public AlicomFusionBusiness fusionAuth;
    public boolean tokenValid;
    /**
     * A ProgressDialog built in initView. The loading shown by this class itself goes through
     * LoadingDialogHelper.
     */
    public Dialog loadingPopup;

    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        loadingPopup = new ProgressDialog(this);
        // The login button and the other-login button share one listener class, told apart by
        // index.
        findViewById(R.id.tv_login).setOnClickListener(new NewLoginPhoneClickListener(this, 0));
        findViewById(R.id.tv_other).setOnClickListener(new NewLoginPhoneClickListener(this, 1));
    }

    @Override
    public void bodyMethod() {
        // The first token request passes false, so a failed reply is not handed to ErrorManager.
        initAuth(false);
    }

    /** Asks the server for the SDK's auth token; showToast tells a failure. */
    public void initAuth(boolean showToast) {
        // Dismissed in onAuthTokenResponse and onTokenRequestError.
        LoadingDialogHelper.show(this);
        // Both consumers get the same showToast. The cast on the second one picks the Context
        // overload of NewLoginPhoneResultConsumer's constructor.
        AppLogs.onMain(getApiService().getAuthToken())
                .subscribe(new NewLoginPhoneResultConsumer(this, showToast), new NewLoginPhoneResultConsumer((Context) this, showToast))
                .isDisposed();
    }

    public static void onAuthTokenResponse(NewLoginPhoneActivity a, boolean showToast, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        // A failed reply returns before any SDK work, leaving fusionAuth as it was.
        if (!ErrorManager.isSuccess(response)) {
            if (showToast) {
                ErrorManager.handleError(response);
            }
            return;
        }
        // Made only once. A repeated call, such as initAuth(true) after a failure, keeps the
        // callbacks set the first time.
        if (a.fusionAuth == null) {
            a.fusionAuth = new AlicomFusionBusiness();
            a.fusionAuth.setAlicomFusionAuthCallBack(new LoginAndShareCallback(a, 0));
            a.fusionAuth.setAlicomFusionAuthUICallBack(new NewLoginPhoneAuthUiCallback(a));
        }
        // The reply's data is taken as AuthTokenBack, and its token and expiresIn go to the SDK
        // unchanged.
        AuthTokenBack token = (AuthTokenBack) response.getData();
        a.fusionAuth.initWithToken(a, token.token, token.expiresIn);
    }

    /**
     * Prints the stack trace and closes the loading dialog. No toast is shown, whatever showToast
     * was.
     */
    public static void onTokenRequestError(NewLoginPhoneActivity a, Throwable e) {
        e.printStackTrace();
        LoadingDialogHelper.dismiss();
    }

    /**
     * Shows the loading dialog and posts the token to the one-tap endpoint. Consumer 1 takes the
     * reply and consumer 2 the error.
     */
    public static void loginWithToken(NewLoginPhoneActivity a, String token) {
        LoadingDialogHelper.show(a);
        AppLogs.onMain(a.getApiService().oneTapLogin(token))
                .subscribe(new NewLoginPhoneConsumer(a, 1), new NewLoginPhoneConsumer(a, 2)).isDisposed();
    }

    public static void onLoginResponse(NewLoginPhoneActivity a, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        if (ErrorManager.isSuccess(response)) {
            // Saves the VisitorBack token through LoginPasswordActivity.saveLogin, with null as
            // the third argument, before this screen closes.
            LoginPasswordActivity.saveLogin(a, ((VisitorBack) response.getData()).token, null);
            a.finish();
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onLoginError(NewLoginPhoneActivity a, Throwable e) {
        LoadingDialogHelper.dismiss();
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    /**
     * Finishes after starting the SMS login, so back from there does not return here.
     */
    public void onOtherLoginClick() {
        startActivity(new Intent(this, LoginPhoneActivity.class));
        finish();
    }

    /**
     * The welcome line, and the line below saying unregistered numbers are registered on login.
     */
    public View createHelloView() {
        return pageText("您好，欢迎登录");
    }

    public View createHelloDetailView() {
        return pageText("未注册的手机号登录后将自动注册");
    }

    /**
     * A bare View with no background or size set.
     */
    public View createBackgroundView() {
        return new View(this);
    }

    /**
     * An ImageView showing icon_close, with no click handling attached here.
     */
    public View createCloseView() {
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.icon_close);
        return view;
    }

    /**
     * White text with no size or layout parameters; whoever places the view sets those.
     */
    private View pageText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * Each getter hands out the activity's protected binding or context.
     */
    public static AcLoginPhonenewBinding bindingForAgreementCheck(NewLoginPhoneActivity a) { return a.mViewBinding; }

    public static Context contextForAgreementToast(NewLoginPhoneActivity a) { return a.mContext; }

    public static Context contextForInitPendingToast(NewLoginPhoneActivity a) { return a.mContext; }

    public static Context contextForTokenExpiredToast(NewLoginPhoneActivity a) { return a.mContext; }

    public static Context contextForAuthScene(NewLoginPhoneActivity a) { return a.mContext; }

    public static Context contextForFailureToast(NewLoginPhoneActivity a) { return a.mContext; }

    public static Context contextForErrorToast(NewLoginPhoneActivity a) { return a.mContext; }
}
