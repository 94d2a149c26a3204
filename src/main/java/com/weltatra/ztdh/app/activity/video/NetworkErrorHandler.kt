/*
 * Prints a failed request's stack trace, shows a network error toast through the activity's
 * context and closes the loading dialog.
 */
package com.weltatra.ztdh.app.activity.video

import dialog.LoadingDialogHelper
import util.ToastHelper

/**
 * 请求失败时打印异常并提示网络异常
 */
internal class NetworkErrorHandler(private val activity: DramaDetailActivity) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        ToastHelper.show(activity.mContext, "网络异常，请稍后再试")
        LoadingDialogHelper.dismiss()
    }
}
