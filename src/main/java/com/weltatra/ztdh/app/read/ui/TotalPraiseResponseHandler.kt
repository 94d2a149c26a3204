/*
 * Two handlers for the praise request, each usable as a Kotlin function or an RxJava Consumer,
 * with accept forwarding to invoke. The response handler stores the data on the reader only when
 * ErrorManager counts it a success. The error handler logs the error, shows a network toast and
 * closes the loading dialog.
 */
package com.weltatra.ztdh.app.read.ui

import com.library.net.bean.BaseResponse
import com.library.net.bean.PraiseBack
import com.weltatra.ztdh.app.app.App
import dialog.LoadingDialogHelper
import io.reactivex.functions.Consumer
import store.ErrorManager
import util.ToastHelper

/** Keeps the title's praise count on the reader. */
class TotalPraiseResponseHandler(private val activity: BaseReadBookActivity) :
    (BaseResponse<PraiseBack>) -> Unit, Consumer<BaseResponse<PraiseBack>> {
    override fun invoke(response: BaseResponse<PraiseBack>) {
        if (ErrorManager.isSuccess(response)) {
            activity.praiseBack = response.data
        }
    }

    override fun accept(response: BaseResponse<PraiseBack>) = invoke(response)
}

/** A failed praise request: the network toast, and the loading dialog closed. */
object TotalPraiseErrorHandler : (Throwable) -> Unit, Consumer<Throwable> {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        // Uses the application context, so the toast needs no activity.
        ToastHelper.show(App.instance, "网络异常，请稍后再试")
        LoadingDialogHelper.dismiss()
    }

    override fun accept(error: Throwable) = invoke(error)
}
