/*
 * When a like request fails, it prints the stack trace, shows a network-error toast and closes the
 * loading dialog.
 */
package com.weltatra.ztdh.app.activity.video

import dialog.LoadingDialogHelper
import util.ToastHelper

class LikeNetworkErrorHandler(private val activity: DramaDetailActivity) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        ToastHelper.show(activity.mContext, "网络异常，请稍后再试")
        LoadingDialogHelper.dismiss()
    }
}
