/*
 * Handles a detail response for the comic activity. On success it stores the detail, finds the
 * current episode's position in the episode list, and updates the activity to that episode. In
 * mode 2 it also starts a file download of the detail URL into the app's download directory. Any
 * other success only closes the loading dialog. Each 200 response then sends a praise-count
 * request. Failed or non-200 responses just close the loading dialog.
 */
package com.weltatra.ztdh.app.read.ui

import android.os.Environment

import com.library.net.bean.BaseResponse
import com.library.net.bean.VideoDetailBack

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import callback.DownloadCallback
import app.download.FileDownloader
import filename.FileNameUtils
import dialog.LoadingDialogHelper
import store.ErrorManager

import java.io.File
import java.util.HashMap

class VideoDetailConsumer(
    val activity: ReadComicActivity,
    val mode: Int,
) : Consumer<Any> {

    // When set, the current episode is looked up in the episode list
    val matchEpisode = true

    override fun accept(result: Any) {
        // The result must be a BaseResponse, otherwise this cast throws ClassCastException.
        val back: BaseResponse<VideoDetailBack> = result as BaseResponse<VideoDetailBack>
        if (!ErrorManager.isSuccess(back)) {
            LoadingDialogHelper.dismiss()
            return
        }

        if (back.code == 200) {
            activity.videoDetailBack = back.data

            if (matchEpisode) {
                // The index defaults to 0 when there is no current episode or no id matches. If
                // several ids match, the last matching position wins because the loop does not
                // stop early.
                activity.currentEpisodeIndex = 0
                activity.videoDetailBack.currentEpisode?.let { current ->
                    activity.videoDetailBack.episodeList.forEachIndexed { index, episode ->
                        if (current.id == episode.id) {
                            activity.currentEpisodeIndex = index
                        }
                    }
                }
            }

            activity.lastUpdateTime = System.currentTimeMillis()
            // This reads episodeList at the chosen index, so an empty list throws
            // IndexOutOfBoundsException here.
            activity.updateEpisode(activity.videoDetailBack.episodeList[activity.currentEpisodeIndex].episode)

            if (mode == 2) {
                val fullUrl = activity.videoDetailBack.url
                // The domain ends at the first '/' after the scheme's "//".
                val domain = fullUrl.substring(0, fullUrl.indexOf('/', fullUrl.indexOf("//") + 2) + 1)
                val filePath = fullUrl.substring(domain.length)
                val fileName = FileNameUtils.buildFileName(
                    activity.videoDetailBack.name,
                    activity.videoDetailBack.episodeList[activity.currentEpisodeIndex].episode
                )
                // The file is named from the detail name and the episode, and gets the .epub
                // extension in the app-specific downloads directory.
                val destination =
                    activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath +
                            File.separator + fileName + ".epub"
                FileDownloader.download(
                    domain,
                    filePath,
                    destination,
                    DownloadCallback(activity, fileName, 1)
                )
            } else {
                // The mode 2 path does not close the loading dialog at this point.
                LoadingDialogHelper.dismiss()
            }

            // The praise request is sent for every 200 response, whatever the mode and whether or
            // not a download started.
            val map = HashMap<String, Any>()
            map["episodeIndex"] = activity.videoDetailBack.episodeIndex
            map["movieId"] = activity.videoDetailBack.id
            map["typeId"] = activity.videoDetailBack.typeId

            activity.apiService.totalPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TotalPraiseResponseHandler(activity),
                    TotalPraiseErrorHandler,
                )
        } else {
            // A response that ErrorManager accepts but whose code is not 200 only closes the
            // loading dialog.
            LoadingDialogHelper.dismiss()
        }
    }
}
