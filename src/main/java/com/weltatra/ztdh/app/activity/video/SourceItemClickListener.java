/*
 * Handles taps in the video detail activity's full-screen source popup. Type 0 looks up the tapped
 * entry in sourceList and switches playback to that source. Any other type looks up the entry in
 * otherTopList and switches to it along with its position. Both paths call prepareSwitch(true) on
 * the player before switching.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.net.bean.OtherTopBean;
import com.library.net.bean.VideoDetailBack;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SourceItemClickListener implements OnItemClickListener {
    public final int type;
    public final VideoDetailActivity.SourceFullPopupView sourcePopup;

    public SourceItemClickListener(VideoDetailActivity.SourceFullPopupView sourceFullPopupView, int type) {
        this.type = type;
        this.sourcePopup = sourceFullPopupView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoDetailActivity.SourceFullPopupView sourceFullPopupView = this.sourcePopup;
        switch (this.type) {
            case 0:
                VideoDetailActivity videoDetailActivity = sourceFullPopupView.activity;
                // The adapter position indexes the activity's list directly, so the popup must
                // show that same list in the same order.
                VideoDetailBack.SourceDTO source = videoDetailActivity.sourceList.get(position);
                videoDetailActivity.videoPlayer.prepareSwitch(true);
                videoDetailActivity.switchSource(source);
                break;
            default:
                VideoDetailActivity videoDetailActivity2 = sourceFullPopupView.activity;
                OtherTopBean otherTopBean = videoDetailActivity2.otherTopList.get(position);
                videoDetailActivity2.videoPlayer.prepareSwitch(true);
                videoDetailActivity2.switchOtherTop(position, otherTopBean);
                break;
        }
    }
}
