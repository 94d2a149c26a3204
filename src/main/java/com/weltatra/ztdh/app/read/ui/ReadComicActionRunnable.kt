/*
 * Runs one of several comic-reader UI tasks on the activity, chosen by an integer action code. The
 * tasks are: load the chapter and fetch platform info, reset the read state, restart the content
 * loading coroutine, refresh the menu's title and chapter details, decide whether the menu is
 * shown under the auto-hide setting, or hide the menu. Every branch reads or mutates state on the
 * activity or on ReadBookHolder, so it should run on the main thread.
 */
package com.weltatra.ztdh.app.read.ui

import androidx.lifecycle.lifecycleScope

import com.weltatra.ztdh.app.read.ReadBookHolder
import com.weltatra.ztdh.app.read.ConfigPreferences
import com.weltatra.ztdh.app.read.ViewVisibilityUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadComicActionRunnable(
    val activity: ReadComicActivity,
    val action: Int,
) : Runnable {

    override fun run() {
        // Codes 0 to 5 have their own branches. Any other value resets the read state and also
        // refreshes the menu state.
        when (action) {
            0 -> {
                activity.loadChapter(1, activity.chapterIndex)
                // The platform request runs on the io scheduler and delivers its result on the
                // main thread. ReadComicResultConsumer mode 1 handles the response and mode 2
                // handles the error.
                activity.apiService.getPlatform()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ReadComicResultConsumer(activity, 1), ReadComicResultConsumer(activity, 2)

                    )
            }

            1 -> ReadComicActivity.resetReadState()
            2 -> {
                // Restart the content loading job
                activity.loadJob?.cancel()
                // The previous job is cancelled before the new one starts, so two loads never
                // write to the activity at once.
                activity.loadJob = activity.lifecycleScope.launch(Dispatchers.Main, block = ContentLoadBlock(activity))
            }

            3 -> {
                activity.refreshMenu()
                activity.binding.readMenu.run {
                    binding.titleBar.setTitle(ReadBookHolder.book?.name)
                    ReadBookHolder.textChapter?.let {
                        binding.tvChapterName.text = it.title
                        ViewVisibilityUtils.show(binding.tvChapterName)

                        // The URL row is only visible while chapterUrlHidden is false. Otherwise
                        // it is hidden so a stale URL does not stay on screen.
                        if (!ReadBookHolder.chapterUrlHidden) {
                            binding.tvChapterUrl.text = it.chapter.getAbsoluteURL()
                            ViewVisibilityUtils.show(binding.tvChapterUrl)
                        } else {
                            ViewVisibilityUtils.hide(binding.tvChapterUrl)
                        }

                        updateState()
                        // Previous is disabled on the first page. Next is disabled on the last
                        // page, for example page 4 when pageCount is 5.
                        binding.tvPre.isEnabled = ReadBookHolder.pageIndex != 0
                        binding.tvNext.isEnabled =
                            ReadBookHolder.pageIndex != ReadBookHolder.pageCount - 1

                    } ?: run {
                        ViewVisibilityUtils.hide(binding.tvChapterName)
                        ViewVisibilityUtils.hide(binding.tvChapterUrl)
                    }

                }
            }

            4 -> {
                // A negative autoHideDelay means the menu stays shown and no hide timer is posted.
                if (activity.autoHideDelay < 0) {
                    activity.setMenuShown(true)
                } else {
                    // With autoHideDelay 5000 and a system timeout of 3000, 2000 remains, so the
                    // menu is shown and a hide is posted. With a timeout of 8000 the result is
                    // negative and the menu is hidden at once.
                    val remainingDelay =
                        activity.autoHideDelay - ConfigPreferences.getSystemTimeout(activity)
                    if (remainingDelay > 0) {
                        activity.setMenuShown(true)
                        // Any pending hide is removed first, so only one hide runnable is queued.
                        // The new one fires after the full autoHideDelay, not the remaining time.
                        activity.handler.value.removeCallbacks(activity.hideRunnable.value)
                        activity.handler.value.postDelayed(
                            activity.hideRunnable.value,
                            activity.autoHideDelay
                        )
                    } else {
                        activity.setMenuShown(false)
                    }
                }
            }

            5 -> activity.setMenuShown(false)
            else -> {
                ReadComicActivity.resetReadState()
                activity.binding.readMenu.updateState()
            }
        }

    }
}
