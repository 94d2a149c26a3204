/*
 * A shared failure callback that prints the stack trace and closes the loading dialog.
 */
package com.weltatra.ztdh.app.activity.video

import dialog.LoadingDialogHelper

object ThrowableLogHandler : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        LoadingDialogHelper.dismiss()
    }
}
