/*
 * Applies the praise response to the detail screen. On success with code 200, it stores the data,
 * copies the like and collect flags to the activity and formats the like, collect and share counts
 * into their labels. Each flag then picks between a filled and an empty icon.
 */
package com.weltatra.ztdh.app.activity.video

import com.library.net.bean.BaseResponse
import store.ErrorManager
import com.library.net.bean.PraiseBack
import com.weltatra.ztdh.app.R
import dialog.LoadingDialogHelper
import app.sdk.formatCount

/**
 * 处理点赞/收藏状态请求结果并刷新界面
 */
internal class PraiseResponseHandler(private val activity: DramaDetailActivity) : (BaseResponse<PraiseBack>) -> Unit {
    override fun invoke(response: BaseResponse<PraiseBack>) {
        if (ErrorManager.isSuccess(response)) {
            // A response that ErrorManager counts as successful but that carries another code
            // changes nothing on screen, though the dialog is still closed.
            if (response.code == 200) {
                activity.praiseBack = response.data
                activity.isZan = activity.praiseBack.isPraise
                activity.mViewBinding.tvZanCount.text = activity.praiseBack.total.formatCount()
                activity.mViewBinding.tvCollectCount.text = activity.praiseBack.collectNum.formatCount()
                activity.mViewBinding.tvForwardCount.text = activity.praiseBack.shareNum.formatCount()
                if (activity.isZan) {
                    activity.mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan)
                } else {
                    activity.mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan_default)
                }
                activity.isCollect = activity.praiseBack.isCollect
                if (activity.isCollect) {
                    activity.mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected)
                } else {
                    activity.mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect)
                }
            }
        } else {
            ErrorManager.handleError(response)
        }
        // Runs on every path, including errors and non-200 codes.
        LoadingDialogHelper.dismiss()
    }
}
