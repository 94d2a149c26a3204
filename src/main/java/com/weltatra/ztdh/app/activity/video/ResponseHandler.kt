package com.weltatra.ztdh.app.activity.video

import com.library.net.bean.BaseResponse
import loading.LoadingDialogHelper

class ResponseHandler(private val activity: DramaDetailActivity) : (BaseResponse<*>?) -> Unit{
    override fun invoke(it: BaseResponse<*>?) {
        // The loading dialog is dismissed whether or not the response succeeded.
        if (!activity.mErrorManager.isSuccess(it)) {
            activity.mErrorManager.handleError(it)
        }
        LoadingDialogHelper.dismiss()
    }
}
