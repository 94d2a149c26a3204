package callback

import com.weltatra.ztdh.app.read.ui.ReadComicActivity
import dialog.LoadingDialogHelper
import java.io.File
import listener.DownloadListener
import util.ToastHelper

/** Hears the download of a title's .epub; mode 1 opens it in the reader once it is there. */
class DownloadCallback(private val activity: ReadComicActivity, val fileName: String, val mode: Int) : DownloadListener {
    /** The loading dialog stays up while the file downloads. */
    override fun onProgress(percent: Int) {
    }

    override fun onFinish(file: File) {
        LoadingDialogHelper.dismiss()
        if (mode == 1 && !activity.isFinishing) {
            activity.openEpub(file)
        }
    }

    override fun onError(msg: String) {
        LoadingDialogHelper.dismiss()
        ToastHelper.show(activity, "下载失败：$msg")
    }
}
