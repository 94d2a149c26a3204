/*
 * Shows the phone from the "phone" extra and runs a 60-second resend countdown on a daemon Timer.
 * When the code field reports a full code, it calls phoneLogin. The static handlers take the
 * activity as a; the click listeners, result consumers and timer tasks this screen creates are
 * each given the activity and a number. A successful login stores the token through saveLogin and
 * finishes with RESULT_OK, and a failed one empties the code field for another try.
 */
package com.weltatra.ztdh.app.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.login.listener.LoginPasswordClickListener;
import app.login.listener.LoginPasswordCodeFinishListener;
import app.login.listener.LoginPasswordResultConsumer;
import app.login.listener.LoginPasswordTimerTask;
import app.sdk.ResultCallback;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.VisitorBack;
import com.library.net.http.ApiFactory;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.video.LocalShortVideoActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcLoginPasswordBinding;

import dialog.LoadingDialogHelper;

import java.util.Timer;

import store.ErrorManager;
import store.PageIdBuilder;
import util.ToastHelper;

/** The code entry of the phone login for the "phone" extra: resend after 60 s, login on the full code. */
public class LoginPasswordActivity extends BaseActivity<AcLoginPasswordBinding> {
    /**
     * Seconds left before resend is allowed. startCountdown sets it to 60, and showCountdown
     * treats 0 or less as done.
     */
    public int countdown;
    private Timer timer;
    private String phone;

    @Override
    public void initHeadView(Bundle bundle) {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        mViewBinding.tvPhone.setText("验证码已发送至 " + phone);
        findViewById(R.id.iv_close).setOnClickListener(new LoginPasswordClickListener(this, 0));
        mViewBinding.tvResend.setOnClickListener(new LoginPasswordClickListener(this, 1));
        mViewBinding.etCode.setOnTextFinishListener(new LoginPasswordCodeFinishListener(this));
    }

    @Override
    public void bodyMethod() {
        startCountdown();
        // Must follow startCountdown, which creates the timer. This one-off task runs once, 300 ms
        // later, on that same timer.
        timer.schedule(new LoginPasswordTimerTask(this, 0), 300);
    }

    private void startCountdown() {
        // A cancelled java.util.Timer accepts no new tasks, so a resend cancels the old timer and
        // builds a fresh one. Only one ticking task is left.
        if (timer != null) {
            timer.cancel();
        }
        // Reset before showCountdown so the button turns disabled and reads 60s后重新发送 at once.
        countdown = 60;
        showCountdown(this);
        // A daemon timer thread does not keep the process alive by itself.
        timer = new Timer(true);
        // The tick task first runs after 1 s, then once every second.
        timer.schedule(new LoginPasswordTimerTask(this, 1), 1000, 1000);
    }

    public static void showCountdown(LoginPasswordActivity a) {
        // For example, a countdown of 5 leaves the button disabled and reading 5s后重新发送. At 0 it
        // becomes enabled, reads 重新发送, and the timer is cancelled so the ticks stop.
        boolean done = a.countdown <= 0;
        a.mViewBinding.tvResend.setEnabled(done);
        a.mViewBinding.tvResend.setText(done ? "重新发送" : a.countdown + "s后重新发送");
        if (done) {
            a.timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen is gone.
        timer.cancel();
    }

    public static AcLoginPasswordBinding bindingOf(LoginPasswordActivity a) { return a.mViewBinding; }

    public static void onResendCodeClick(LoginPasswordActivity a) {
        AppLogs.onMain(a.getApiService().sendCode(a.phone))
                .subscribe(new LoginPasswordResultConsumer(a, 0), new LoginPasswordResultConsumer(a, 1)).isDisposed();
    }

    public static void onSendCodeResponse(LoginPasswordActivity a, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            ToastHelper.show(a, "验证码已发送");
            // A successful resend restarts the countdown from 60 and cancels the one already
            // running.
            a.startCountdown();
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onSendCodeError(LoginPasswordActivity a, Throwable e) {
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    public static void onCodeInputFinished(LoginPasswordActivity a, String code) {
        LoadingDialogHelper.show(a);
        // Sends the phone from the intent together with the finished code.
        AppLogs.onMain(a.getApiService().phoneLogin(a.phone, code))
                .subscribe(new LoginPasswordResultConsumer(a, 2), new LoginPasswordResultConsumer(a, 3)).isDisposed();
    }

    public static void onLoginResponse(LoginPasswordActivity a, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        if (ErrorManager.isSuccess(response)) {
            saveLogin(a, ((VisitorBack) response.getData()).token, null);
            a.setResult(Activity.RESULT_OK);
            a.finish();
        } else {
            ErrorManager.handleError(response);
            // Empties the code field so the user can type the code again.
            a.mViewBinding.etCode.setText("");
        }
    }

    public static void onLoginError(LoginPasswordActivity a, Throwable e) {
        LoadingDialogHelper.dismiss();
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    /**
     * Keeps the token as the visitor login does, drops the old token's cache and the last account's short-video
     * unlocks (the next account's come from the server) and reloads the user, then tells loaded if given.
     */
    public static void saveLogin(Context a, String token, ResultCallback loaded) {
        // Set first so that the user reload at the end of this method already carries the new
        // token header.
        ApiFactory.apiHeaderToken = token;
        // Clears every entry in LocalShortVideoActivity's preferences.
        LocalShortVideoActivity.preferencesOf(a).edit().clear().apply();
        PageIdBuilder.saveToken(PreferenceManager.getDefaultSharedPreferences(a), token);
        AppLogs appLogs = AppExecutor.instance;
        appLogs.cachedUserData = null;
        appLogs.cachedAdData = null;
        appLogs.cachedTaskData = null;
        // Runs last, after the header, the stored token and the three caches have all been reset.
        appLogs.refreshUser(loaded, null, true);
    }
}
