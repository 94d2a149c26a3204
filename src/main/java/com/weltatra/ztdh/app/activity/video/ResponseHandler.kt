/*
 * A generic reply callback that sends any reply ErrorManager does not count as success to
 * handleError. It then always dismisses the loading dialog.
 */
package com.weltatra.ztdh.app.activity.video

import com.library.net.bean.BaseResponse
import store.ErrorManager
import dialog.LoadingDialogHelper

class ResponseHandler(private val activity: DramaDetailActivity) : (BaseResponse<*>?) -> Unit{
    override fun invoke(it: BaseResponse<*>?) {
        if (!ErrorManager.isSuccess(it)) {
            ErrorManager.handleError(it)
        }
        LoadingDialogHelper.dismiss()
    }
}
