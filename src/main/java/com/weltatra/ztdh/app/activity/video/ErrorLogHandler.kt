/*
 * Prints a failed request's stack trace and closes the loading dialog, showing no message.
 */
package com.weltatra.ztdh.app.activity.video

import dialog.LoadingDialogHelper

/**
 * 请求失败时只打印异常
 */
internal object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        LoadingDialogHelper.dismiss()
    }
}
