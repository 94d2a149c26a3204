/*
 * Handles the result of a network call, with the branch fixed by mode at construction. Mode 1
 * treats the result as a platform response. Mode 0 and every other mode treat it as a Throwable,
 * and only mode 0 also closes the loading dialog. A cast that does not match the mode throws
 * ClassCastException.
 */
package com.weltatra.ztdh.app.read.ui

import com.library.net.bean.BaseResponse
import com.library.net.bean.PlatFormBack

import io.reactivex.functions.Consumer

import dialog.LoadingDialogHelper
import store.ErrorManager
import util.ToastHelper

class ReadComicResultConsumer(
    val activity: ReadComicActivity,
    val mode: Int,
) : Consumer<Any> {

    override fun accept(result: Any) {
        when (mode) {
            0 -> {
                val error = result as Throwable
                error.printStackTrace()
                ToastHelper.show(activity, "网络异常，请稍后再试")
                LoadingDialogHelper.dismiss()
            }
            1 -> {
                val back: BaseResponse<PlatFormBack> = result as BaseResponse<PlatFormBack>
                // ErrorManager decides the response is acceptable before the code is checked.
                // Responses it rejects go to its own error handling instead of a toast.
                if (ErrorManager.isSuccess(back)) {
                    if (back.code == 200) {
                        val data: PlatFormBack = back.data
                    } else {
                        // An accepted response with a code other than 200 shows the server's own
                        // message to the user.
                        ToastHelper.show(activity, back.msg)
                    }
                } else {
                    ErrorManager.handleError(back)
                }
            }
            else -> {
                // Unlike mode 0, this branch leaves the loading dialog open.
                val error = result as Throwable
                error.printStackTrace()
                ToastHelper.show(activity, "网络异常，请稍后再试")
            }
        }
    }
}
