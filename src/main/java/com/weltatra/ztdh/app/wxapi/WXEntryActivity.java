/*
 * Handles the intents WeChat sends back: the shared API parses each into onReq or onResp. Non-auth
 * replies, failed auths and network errors close the activity at once. A successful auth code goes
 * to the server's WeChat login, and its token is saved through LoginPasswordActivity, which is
 * given this activity as its ResultCallback, so onSuccess or onError closes it after the user is
 * loaded.
 */
package com.weltatra.ztdh.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.sdk.ResultCallback;
import app.sdk.WeChatShareHolder;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.VisitorBack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weltatra.ztdh.app.activity.login.LoginPasswordActivity;
import com.weltatra.ztdh.app.activity.login.WxBindPhoneActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import store.ErrorManager;
import util.ToastHelper;

/**
 * WeChat's replies to the app's requests arrive here. An auth reply logs in by its code, as phone login does, and
 * sends a user without a phone on to bind one; any other reply just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, ResultCallback {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // handleIntent returns false when the intent is not one it can read; the activity then
        // closes, since no reply will arrive.
        if (!WeChatShareHolder.INSTANCE.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastHelper.show(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
            finish();
        } else {
            // The cast holds because only auth replies reach this branch.
            AppLogs.onMain(AppExecutor.instance.getApiService().wxLogin(((SendAuth.Resp) resp).code)).subscribe(this::onLoginResponse, e -> {
                ToastHelper.show(this, "网络异常，请稍后再试");
                finish();
            }).isDisposed();
        }
    }

    private void onLoginResponse(BaseResponse<VisitorBack> response) {
        if (ErrorManager.isSuccess(response)) {
            // No finish here: the activity stays open until saveLogin reports back through
            // onSuccess or onError.
            LoginPasswordActivity.saveLogin(this, response.getData().token, this);
        } else {
            ErrorManager.handleError(response);
            finish();
        }
    }

    /** The user is loaded. */
    @Override
    public void onSuccess() {
        // isEmpty is true for both a null and an empty phone, and either sends the user to bind
        // one before closing.
        if (TextUtils.isEmpty(AppExecutor.instance.userInfo.phone)) {
            startActivity(new Intent(this, WxBindPhoneActivity.class));
        }
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastHelper.show(this, msg);
        finish();
    }
}
