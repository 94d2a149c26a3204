/*
 * Stores the introduction response on the activity and shows its filings text in the beian view;
 * failures go to ErrorManager, and the loading dialog is closed either way.
 */
package com.weltatra.ztdh.app.activity.video

import android.text.TextUtils
import store.ErrorManager
import android.widget.TextView
import com.library.net.bean.BaseResponse
import com.library.net.bean.VideoIntroduceBack
import dialog.LoadingDialogHelper

/**
 * 处理简介请求结果，有备案信息时显示
 */
internal class IntroduceResponseHandler(private val activity: DramaDetailActivity) : (BaseResponse<VideoIntroduceBack>) -> Unit {
    override fun invoke(response: BaseResponse<VideoIntroduceBack>) {
        if (ErrorManager.isSuccess(response)) {
            activity.introduceBack = response.data
            // TextUtils.isEmpty treats null and empty alike, so in both cases the view keeps its
            // previous text.
            if (!TextUtils.isEmpty(activity.introduceBack?.filings)) {
                activity.mViewBinding.beian.text = activity.introduceBack?.filings
            }
        } else {
            ErrorManager.handleError(response)
        }
        LoadingDialogHelper.dismiss()
    }
}
