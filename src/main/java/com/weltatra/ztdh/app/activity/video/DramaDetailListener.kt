/*
 * Wraps an optional IDJXDramaListener for DramaDetailActivity and keeps the activity in step with
 * the SDK. Every callback forwards to the wrapped listener when one is set. Play and continue set
 * isPlaying and start the fade-out. Pause, request start or failure, completion and over clear
 * isPlaying and start the fade-in. onDJXVideoPlay rebuilds the episode list, fills the header
 * views and seeks to a position saved in LitePal VideoRecord rows. onDJXPageChange writes
 * activity.duration back to those rows, and onDurationChange is what feeds activity.duration.
 */
package com.weltatra.ztdh.app.activity.video

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.library.net.bean.CountBean
import com.weltatra.ztdh.app.database.VideoRecord
import org.litepal.LitePal

class DramaDetailListener(
    val activity: DramaDetailActivity,
    val listener: IDJXDramaListener?
) : IDJXDramaListener() {

    override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
        super.onDJXVideoPlay(map)
        activity.isPlaying = true
        "onDJXVideoPlay: ${map}".logE()
        listener?.onDJXVideoPlay(map)
        val binding = activity.mViewBinding
        binding.tvMore.visibility = View.VISIBLE
        // map must be non-null and hold drama_id, group_id, total and index whose text parses as
        // an Int. A missing key becomes the string "null", and toInt then throws.
        val dramaId = map!!["drama_id"].toString()
        val groupId = map["group_id"].toString()
        val total = map["total"].toString()
        val totalInt = total.toInt()
        val current = map["index"].toString()
        // index is 1-based while activity.current is 0-based. For example, index 3 gives current
        // 2, so the list entry with index 2, labelled as episode 3, is the one marked select.
        activity.current = current.toInt() - 1
        // The list is cleared and rebuilt on every play event, with one CountBean for each index
        // from 0 to total-1, and total 0 leaves it empty.
        activity.list.clear()
        for (i in 0 until totalInt) {
            activity.list.add(CountBean().apply {
                index = i
                title = "第${i + 1}集"
                select = activity.current == i
            })

        }
        val title = map["title"].toString()
        val type = map["type"].toString()
        val desc = map["desc"].toString()
        binding.tvTitle.text = title
        binding.totleNum.text = total + "集"
        binding.type.text = type
        binding.tvDesc.setExpandText("第" + current.toInt() + "集 | " + desc)
        binding.tvTitle.setOnClickListener(DramaDetailClickListener(activity, 0))
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvMore.visibility = View.VISIBLE
        // Uses the raw index value, so the header shows the 1-based episode number.
        binding.title.leftTitle.text = "第${map["index"]}集"
        activity.episodeId = dramaId.toInt()
        activity.group_id = groupId.toInt()
        // time stays 0 when no record matches group_id, so seekTo gets 0. If several records
        // match, the last one read wins.
        var time = 0
        LitePal.findAll(VideoRecord::class.java).forEach {
            if (it.videoId == activity.group_id) time = it.duration.toInt()
        }
        // When dpWidget is null the seek is skipped.
        activity.dpWidget?.seekTo(time.toLong())
        activity.getDetail()
        activity.startFadeOut()
    }

    /**
     * The wrapped listener's view takes precedence. super's view is used only when there is no
     * wrapped listener or it returns null.
     */
    override fun createCustomView(parent: ViewGroup?, params: MutableMap<String, Any>?): View? {
        "createCustomView: ${params}".logE()
        val customView = listener?.createCustomView(parent,params)
        if (customView != null)return customView
        return super.createCustomView(parent, params)
    }

    override fun onDJXVideoContinue(params: MutableMap<String, Any>?) {
        super.onDJXVideoContinue(params)
        activity.isPlaying = true
        "onDJXVideoContinue: $params".logE()
        listener?.onDJXVideoContinue(params)
        activity.startFadeOut()
    }

    override fun onDramaGalleryClick(params: MutableMap<String, Any>?) {
        super.onDramaGalleryClick(params)
        "onDramaGalleryClick: $params".logE()
        listener?.onDramaGalleryClick(params)
    }

    override fun onDJXRequestFail(code: Int, msg: String?, params: MutableMap<String, Any>?) {
        super.onDJXRequestFail(code, msg, params)
        "onDJXRequestFail: $code, $msg, $params".logE()
        activity.isPlaying = false
        listener?.onDJXRequestFail(code, msg, params)
        activity.startFadeIn()
    }

    override fun onDJXRequestStart(params: MutableMap<String, Any>?) {
        super.onDJXRequestStart(params)
        "onDJXRequestStart: $params".logE()
        activity.isPlaying = false
        listener?.onDJXRequestStart(params)
        activity.startFadeIn()
    }

    override fun onDJXVideoPause(params: MutableMap<String, Any>?) {
        super.onDJXVideoPause(params)
        "onDJXVideoPause: $params".logE()
        activity.isPlaying = false
        listener?.onDJXVideoPause(params)
        activity.startFadeIn()
    }

    override fun onDJXRequestSuccess(dramaList: MutableList<MutableMap<String, Any>>?) {
        super.onDJXRequestSuccess(dramaList)
        "onDJXRequestSuccess: $dramaList".logE()
        listener?.onDJXRequestSuccess(dramaList)
    }

    override fun onDJXVideoCompletion(params: MutableMap<String, Any>?) {
        super.onDJXVideoCompletion(params)
        "onDJXVideoCompletion: $params".logE()
        activity.isPlaying = false
        listener?.onDJXVideoCompletion(params)
        activity.startFadeIn()
    }

    override fun onDJXClose() {
        super.onDJXClose()
        activity.isPlaying = false
        listener?.onDJXClose()
    }

    override fun onDJXVideoOver(params: MutableMap<String, Any>?) {
        super.onDJXVideoOver(params)
        "onDJXVideoOver: $params".logE()
        activity.isPlaying = false
        listener?.onDJXVideoOver(params)
        activity.startFadeIn()
    }

    override fun onDramaSwitch(params: MutableMap<String, Any>?) {
        super.onDramaSwitch(params)
        "onDramaSwitch: $params".logE()
        activity.isPlaying = false
        listener?.onDramaSwitch(params)
    }

    override fun onRewardDialogShow(params: MutableMap<String, Any>?) {
        super.onRewardDialogShow(params)
        "onRewardDialogShow: $params".logE()
        listener?.onRewardDialogShow(params)
    }

    override fun onUnlockDialogAction(action: String?, params: MutableMap<String, Any>?) {
        super.onUnlockDialogAction(action, params)
        "onUnlockDialogAction: $action, $params".logE()
        listener?.onUnlockDialogAction(action, params)
    }

    override fun onDramaGalleryShow(params: MutableMap<String, Any>?) {
        super.onDramaGalleryShow(params)
        "onDramaGalleryShow: $params".logE()
        listener?.onDramaGalleryShow(params)
    }

    override fun onDJXSeekTo(position: Int, time: Long) {
        super.onDJXSeekTo(position, time)
        "onDJXSeekTo: $position, $time".logE()
        listener?.onDJXSeekTo(position, time)
    }

    /**
     * Clears isPlaying, then saves activity.duration as the record for activity.group_id, using
     * the values they hold when the page changes.
     */
    override fun onDJXPageChange(code: Int, params: MutableMap<String, Any>?) {
        super.onDJXPageChange(code, params)
        "onDJXPageChange: $code, $params".logE()
        activity.isPlaying = false
        listener?.onDJXPageChange(code, params)
        // Update the stored position of the current video, or create a record if none exists
        var found = false
        LitePal.findAll(VideoRecord::class.java).forEach {
            if (it.videoId == activity.group_id) {
                // updateAll on a fresh VideoRecord writes its set fields to every row whose
                // videoId matches, so no row is added here. It runs once for each matching row
                // found.
                VideoRecord().apply {
                    videoId = activity.group_id
                    duration = activity.duration.toLong()
                    updateAll("videoId = ?", activity.group_id.toString())
                }
                found = true
            }
        }
        // A new record is inserted only when no row matched, so later plays of this group_id can
        // seek to the saved value.
        if (!found) {
            val record = VideoRecord().apply {
                videoId = activity.group_id
                duration = activity.duration.toLong()
            }
            record.save()
        }
        activity.setBanner()
    }

    /**
     * Stores the reported duration as an Int, and toInt keeps only the low 32 bits, so values
     * above Int.MAX_VALUE wrap. onDJXPageChange saves this value.
     */
    override fun onDurationChange(duration: Long) {
        super.onDurationChange(duration)
        activity.duration = duration.toInt()
        listener?.onDurationChange(duration)
    }
}
