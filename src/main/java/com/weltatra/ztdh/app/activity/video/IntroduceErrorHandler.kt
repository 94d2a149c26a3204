package com.weltatra.ztdh.app.activity.video

import dialog.LoadingDialogHelper
import util.ToastHelper

/**
 * 请求失败时打印异常并提示网络异常
 */
internal class IntroduceErrorHandler(private val activity: DramaDetailActivity) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        ToastHelper.show(activity.mContext, "网络异常，请稍后再试")
        // Closed on failure too, as the response handler closes it.
        LoadingDialogHelper.dismiss()
    }
}
