package com.weltatra.ztdh.app.read.ui

import dialog.LoadingDialogHelper
import util.ToastHelper

/**
 * Error handler for failed requests: prints the stack trace, shows a
 * network error message and hides the loading indicator.
 */
class NetworkErrorConsumer(
    private val activity: ReadBookActivity
) : (Throwable) -> Unit {

    /**
     * Hides the loading indicator on every failure that reaches this handler, after the toast.
     */
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        ToastHelper.show(activity, "网络异常，请稍后再试")
        LoadingDialogHelper.dismiss()
    }
}
