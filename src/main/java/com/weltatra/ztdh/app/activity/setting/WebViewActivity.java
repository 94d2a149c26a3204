package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcWebviewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import store.ErrorManager;
import util.ToastHelper;

/** The user agreement ("type" PAID) or the privacy policy (AGENT) from the server, titled by the "name" extra. */
public class WebViewActivity extends BaseActivity<AcWebviewBinding> {
    @Override
    public void initHeadView(Bundle bundle) {
        mViewBinding.tvTitle.setText(getIntent().getStringExtra("name"));
        mViewBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
    }

    @Override
    public void bodyMethod() {
        getApiService().getAgreement(getIntent().getStringExtra("type")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (ErrorManager.isSuccess(response)) {
                        mViewBinding.webView.loadDataWithBaseURL(null, response.getData(), "text/html", "utf-8", null);
                    } else {
                        ErrorManager.handleError(response);
                    }
                }, e -> ToastHelper.show(this, "网络异常，请稍后再试")).isDisposed();
    }
}
