/*
 * Shows one document kept on the server. The title comes from the "name" extra. The "type" extra
 * goes to getAgreement, and the data of a successful reply is loaded as HTML into the binding's
 * WebView. A failed reply goes to ErrorManager and a failed call to a network toast.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;

import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcWebviewBinding;

import store.ErrorManager;
import util.ToastHelper;

/** The user agreement ("type" PAID) or privacy policy (AGENT) from the server, titled by the "name" extra. */
public class WebViewActivity extends BaseActivity<AcWebviewBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
        // Set in initHeadView from the extra; null leaves the title empty.
        mViewBinding.tvTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void initView() {
    }

    @Override
    public void bodyMethod() {
        AppLogs.onMain(getApiService().getAgreement(getIntent().getStringExtra("type"))).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                // With a null base URL, relative links resolve against about:blank. The data is
                // read as UTF-8 HTML.
                mViewBinding.webView.loadDataWithBaseURL(null, response.getData(), "text/html", "utf-8", null);
            } else {
                ErrorManager.handleError(response);
            }
        }, e -> ToastHelper.show(this, "网络异常，请稍后再试")).isDisposed();
    }
}
