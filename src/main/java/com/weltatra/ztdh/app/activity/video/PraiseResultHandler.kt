/*
 * Applies the reply to a like or unlike request in DramaDetailActivity. On a success with code 200
 * it sets the like state and icon, toasts the result and calls getPraise. On failure it hands the
 * reply to ErrorManager, and it always dismisses the loading dialog.
 */
package com.weltatra.ztdh.app.activity.video

import com.library.net.bean.BaseResponse
import store.ErrorManager
import com.weltatra.ztdh.app.R
import dialog.LoadingDialogHelper
import util.ToastHelper

class PraiseResultHandler(private val activity: DramaDetailActivity, private val action: Int) : (BaseResponse<Boolean>) -> Unit{
    override fun invoke(it: BaseResponse<Boolean>) {
        if (ErrorManager.isSuccess(it)) {
            // A reply that ErrorManager counts as success but has any other code changes nothing
            // and only closes the dialog.
            if (it.code == 200) {
                // action 0 means unlike and any other value means like.
                if (action == 0) {
                    activity.setZan(false)
                    activity.mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan_default)
                    ToastHelper.show(activity.mContext,"取消点赞")
                } else {
                    activity.setZan(true)
                    activity.mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan)
                    ToastHelper.show(activity.mContext,"点赞成功")
                }
                activity.getPraise()
            }
        } else {
            ErrorManager.handleError(it)

        }
        LoadingDialogHelper.dismiss()
    }
}
