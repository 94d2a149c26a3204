/*
 * Reacts to item taps in VideoDetailActivity's lists, reading the tapped entry from the activity's
 * own list rather than from the adapter passed in. For the two playing kinds it first puts the
 * prepare view into its loading state, when one exists, before the new item is played.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltatra.ztdh.app.video.YJPrepareView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * List click handler for VideoDetailActivity. kind 0 plays from sourceList, 1 plays from
 * otherTopList, and any other value defers to handleItemClick.
 */
public final class VideoDetailItemListener implements OnItemClickListener {
    public final VideoDetailActivity activity;
    
    public final int kind;
    
    public VideoDetailItemListener(VideoDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch(this.kind) {
            case 0:
                YJPrepareView sourcePrepareView = this.activity.prepareView;
                if (sourcePrepareView != null) {
                    sourcePrepareView.setLoading(true);
                }

                VideoDetailActivity sourceActivity = this.activity;
                // position indexes sourceList directly, so the adapter and this list must hold the
                // same items in the same order, or the wrong source plays or an
                // IndexOutOfBoundsException is thrown.
                sourceActivity.playSource(sourceActivity.sourceList.get(position));
                break;
            case 1:
                YJPrepareView topPrepareView = this.activity.prepareView;
                if (topPrepareView != null) {
                    topPrepareView.setLoading(true);
                }

                VideoDetailActivity topActivity = this.activity;
                // playOtherTop receives the position itself as well as the entry at that index in
                // otherTopList.
                topActivity.playOtherTop(position, topActivity.otherTopList.get(position));
                break;
            default:
                VideoDetailActivity.handleItemClick(this.activity, baseQuickAdapter, position);
                break;
        }
    }
    
}
