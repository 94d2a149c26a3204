/*
 * Applies the reply to a collect or uncollect request in DramaDetailActivity. On success it
 * updates the collect icon and state, and on failure it hands the reply to ErrorManager. In both
 * cases it then calls getPraise and closes the loading dialog.
 */
package com.weltatra.ztdh.app.activity.video

import com.library.net.bean.BaseResponse
import store.ErrorManager
import com.weltatra.ztdh.app.R
import dialog.LoadingDialogHelper

class CollectResultHandler(private val activity: DramaDetailActivity, private val action: Int) : (BaseResponse<*>?) -> Unit{
    override fun invoke(it: BaseResponse<*>?) {
        if (ErrorManager.isSuccess(it)) {
            // action 0 means uncollect and any other value means collect.
            if (action == 0) {
                activity.mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect)
                activity.setCollect(false)
            } else {
                activity.mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected)
                activity.setCollect(true)
            }
        } else {
            ErrorManager.handleError(it)

        }
        activity.getPraise()
        LoadingDialogHelper.dismiss()
    }
}
