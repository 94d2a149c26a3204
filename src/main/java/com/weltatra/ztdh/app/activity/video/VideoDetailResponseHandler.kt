/*
 * On a successful video detail response, stores the detail and its id on the activity, then calls
 * getPraise once videoId is set. Failures go to ErrorManager, and the loading dialog closes either
 * way.
 */
package com.weltatra.ztdh.app.activity.video

import com.library.net.bean.BaseResponse
import store.ErrorManager
import com.library.net.bean.VideoDetailBack
import dialog.LoadingDialogHelper

/**
 * 处理视频详情请求结果
 */
internal class VideoDetailResponseHandler(private val activity: DramaDetailActivity) : (BaseResponse<VideoDetailBack>) -> Unit {
    override fun invoke(response: BaseResponse<VideoDetailBack>) {
        if (ErrorManager.isSuccess(response)) {
            activity.videoDetail = response.data
            activity.videoId = response.data.id
            activity.getPraise()
        } else {
            ErrorManager.handleError(response)
        }
        LoadingDialogHelper.dismiss()
    }
}
