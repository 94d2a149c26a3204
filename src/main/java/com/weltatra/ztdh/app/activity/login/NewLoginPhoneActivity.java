package com.weltatra.ztdh.app.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.login.listener.NewLoginPhoneAuthUiCallback;
import app.login.listener.NewLoginPhoneClickListener;
import app.login.listener.NewLoginPhoneConsumer;
import app.login.listener.NewLoginPhoneResultConsumer;

import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.library.net.bean.AuthTokenBack;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.VisitorBack;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.util.e_2;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcLoginPhonenewBinding;

import dialog.LoadingDialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import store.ErrorManager;
import util.ToastHelper;

/**
 * One-tap login with the device's number: the SDK starts with an auth token from the server and opens its
 * page as soon as the token is accepted; the page's login hands a token that the server logs in with.
 */
public class NewLoginPhoneActivity extends BaseActivity<AcLoginPhonenewBinding> {
    public final String tag = "NewLoginPhoneActivity";
    /** The one-tap scene's template. */
    public final String templateId = "100001";
    public AlicomFusionBusiness fusionAuth;
    public boolean tokenValid;
    public BasePopupView loadingPopup;

    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        loadingPopup = new LoadingPopupView(this);
        mViewBinding.tvLogin.setOnClickListener(new NewLoginPhoneClickListener(this, 0));
        mViewBinding.tvOther.setOnClickListener(new NewLoginPhoneClickListener(this, 1));
    }

    @Override
    public void bodyMethod() {
        initAuth(false);
    }

    /** Asks the server for the SDK's auth token; showToast tells a failure to the user. */
    public void initAuth(boolean showToast) {
        LoadingDialogHelper.show(this);
        getApiService().getAuthToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewLoginPhoneResultConsumer(this, showToast), new NewLoginPhoneResultConsumer((Context) this, showToast))
                .isDisposed();
    }

    public static void onAuthTokenResponse(NewLoginPhoneActivity a, boolean showToast, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        if (!ErrorManager.isSuccess(response)) {
            if (showToast) {
                ErrorManager.handleError(response);
            }
            return;
        }
        if (a.fusionAuth == null) {
            a.fusionAuth = new AlicomFusionBusiness();
            a.fusionAuth.setAlicomFusionAuthCallBack(new e_2(a, 0));
            a.fusionAuth.setAlicomFusionAuthUICallBack(new NewLoginPhoneAuthUiCallback(a));
        }
        AuthTokenBack token = (AuthTokenBack) response.getData();
        a.fusionAuth.initWithToken(a, token.token, token.expiresIn);
    }

    public static void onTokenRequestError(NewLoginPhoneActivity a, Throwable e) {
        e.printStackTrace();
        LoadingDialogHelper.dismiss();
    }

    /** The SDK's token for the device's number: log in with it. */
    public static void loginWithToken(NewLoginPhoneActivity a, String token) {
        LoadingDialogHelper.show(a);
        a.getApiService().oneTapLogin(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewLoginPhoneConsumer(a, 1), new NewLoginPhoneConsumer(a, 2)).isDisposed();
    }

    public static void onLoginResponse(NewLoginPhoneActivity a, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        if (ErrorManager.isSuccess(response)) {
            LoginPasswordActivity.saveLogin(a, ((VisitorBack) response.getData()).token);
            a.fusionAuth.stopSceneWithTemplateId(a.templateId);
            a.finish();
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onLoginError(NewLoginPhoneActivity a, Throwable e) {
        LoadingDialogHelper.dismiss();
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    public void onOtherLoginClick() {
        startActivity(new Intent(this, LoginPhoneActivity.class));
        finish();
    }

    public View createHelloView() {
        return pageText("您好，欢迎登录", 24, 80);
    }

    public View createHelloDetailView() {
        return pageText("未注册的手机号登录后将自动注册", 14, 120);
    }

    public View createBackgroundView() {
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.appRed));
        view.setLayoutParams(margins(new FrameLayout.LayoutParams(-1, dp(2)), 160));
        return view;
    }

    public View createCloseView() {
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.icon_close);
        view.setLayoutParams(margins(new FrameLayout.LayoutParams(-2, -2, Gravity.END), 16));
        return view;
    }

    private TextView pageText(String text, int sp, int topDp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setLayoutParams(margins(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL), topDp));
        return view;
    }

    private FrameLayout.LayoutParams margins(FrameLayout.LayoutParams params, int topDp) {
        params.topMargin = dp(topDp);
        params.rightMargin = dp(16);
        return params;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public static AcLoginPhonenewBinding bindingForAgreementCheck(NewLoginPhoneActivity a) {
        return a.mViewBinding;
    }

    public static Context contextForAgreementToast(NewLoginPhoneActivity a) {
        return a.mContext;
    }

    public static Context contextForInitPendingToast(NewLoginPhoneActivity a) {
        return a.mContext;
    }

    public static Context contextForTokenExpiredToast(NewLoginPhoneActivity a) {
        return a.mContext;
    }

    public static Context contextForAuthScene(NewLoginPhoneActivity a) {
        return a.mContext;
    }

    public static Context contextForFailureToast(NewLoginPhoneActivity a) {
        return a.mContext;
    }

    public static Context contextForErrorToast(NewLoginPhoneActivity a) {
        return a.mContext;
    }
}
