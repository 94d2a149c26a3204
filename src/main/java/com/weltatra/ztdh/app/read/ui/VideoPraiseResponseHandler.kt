/*
 * Handles the video detail reply and chains a second request. On success with code 200 it stores
 * the detail on the activity and, when refresh is set, recomputes episodePosition. It then
 * requests the total praise count on the io scheduler and handles that reply on the main thread.
 * The loading dialog is dismissed whether or not ErrorManager reports success.
 */
package com.weltatra.ztdh.app.read.ui

import com.library.net.bean.BaseResponse
import com.library.net.bean.VideoDetailBack

import com.weltatra.ztdh.app.activity.video.DramaDetailConsumer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import dialog.LoadingDialogHelper
import store.ErrorManager

/**
 * Handles the video detail response: stores the detail, optionally finds the
 * position of the current episode, then requests the total praise count.
 */
class VideoPraiseResponseHandler(private val activity: ReadBookActivity, private val refresh: Boolean) : (BaseResponse<VideoDetailBack>) -> Unit {

    override fun invoke(response: BaseResponse<VideoDetailBack>) {
        if (ErrorManager.isSuccess(response)) {
            LoadingDialogHelper.dismiss()
            if (response.code == 200) {
                activity.videoDetailBack = response.data
                if (refresh) {
                    // Starting at 0 means a missing current episode, or an id not found in
                    // episodeList, falls back to the first episode. If ids repeat, the last match
                    // wins: matches at 1 and 4 give 4.
                    activity.episodePosition = 0
                    if (activity.videoDetailBack.currentEpisode != null) {
                        val episodeId = activity.videoDetailBack.currentEpisode.id
                        for (i in activity.videoDetailBack.episodeList.indices) {
                            if (episodeId == activity.videoDetailBack.episodeList[i].id) {
                                activity.episodePosition = i
                            }
                        }
                    }
                }
                // The praise request is keyed by episodeIndex, movieId and typeId from the detail
                // just stored.
                val map = HashMap<String, Any>()
                map["episodeIndex"] = activity.videoDetailBack.episodeIndex
                map["movieId"] = activity.videoDetailBack.id
                map["typeId"] = activity.videoDetailBack.typeId
                activity.apiService
                    .totalPraise(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DramaDetailConsumer(18, TotalPraiseResponseHandler(activity)), DramaDetailConsumer(19, TotalPraiseErrorHandler))
            }
        } else {
            LoadingDialogHelper.dismiss()
        }
    }
}
