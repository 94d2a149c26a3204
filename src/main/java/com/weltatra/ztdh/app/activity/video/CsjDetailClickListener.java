/*
 * Handles every click on the short-drama detail screen with one listener class, where the action
 * code fixed at construction picks the branch. 0 toggles collect, 1 toggles like, 2 queues a
 * DelayedTask on AppExecutor, 3 opens the episode list through ShortVideoHelperHolder, and any
 * other value acts as back. Each branch reads the state of the CSJShortVideoDetailActivity it
 * holds.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.library.net.bean.VideoBack;
import com.library.net.bean.VideoIntroduceBack;
import com.weltatra.ztdh.app.base.AppExecutor;

import task.DelayedTask;
import app.sdk.DebouncedClickListener;
import app.sdk.ShortVideoHelperHolder;

/**
 * 短剧详情页 - 点击监听器
 */
public final class CsjDetailClickListener extends DebouncedClickListener {

    public final int action;
    public final CSJShortVideoDetailActivity activity;

    public CsjDetailClickListener(CSJShortVideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(final View v) {
        switch (this.action) {
            case 0:
                // Passes the opposite of the current flag (0 when collected is true, 1 when
                // false), so each click asks for the reverse of what the activity records.
                if (this.activity.collected) {
                    CSJShortVideoDetailActivity.updateCollect(this.activity, 0);
                } else {
                    CSJShortVideoDetailActivity.updateCollect(this.activity, 1);
                }
                
                break;
            case 1:
                // Same inversion for likes: liked true sends 0, liked false sends 1.
                if (this.activity.liked) {
                    CSJShortVideoDetailActivity.updateLike(this.activity, 0);
                } else {
                    CSJShortVideoDetailActivity.updateLike(this.activity, 1);
                }
                
                break;
            case 2: {
                // Does nothing while drama or introduce is still null, so the task is only queued
                // once both are set.
                if (this.activity.drama == null || this.activity.introduce == null) {
                    return;
                }
                AppExecutor.instance.execute(new DelayedTask(this.activity, 14), false);
                break;
            }
            case 3: {
                // The episode list needs the drama and its introduce as well.
                if (this.activity.drama == null || this.activity.introduce == null) {
                    return;
                }
                // Builds the list data from the introduce record, with its introduce text mapped
                // to desc, and takes totalEpisode from drama.
                final VideoBack shareData = new VideoBack();
                final VideoIntroduceBack introduceBack = this.activity.introduce;
                shareData.classify = introduceBack.classify;
                shareData.name = introduceBack.name;
                shareData.desc = introduceBack.introduce;
                shareData.cover = introduceBack.cover;
                shareData.totalEpisode = this.activity.drama.totalEpisode;
                // currentIndex is 1-based and showVideo takes a 0-based position, e.g. episode 3
                // is passed as 2.
                ShortVideoHelperHolder.instance.showVideo(this.activity, this.activity.episodes, this.activity.currentIndex - 1, shareData, new DelayedTask(this, 0));
                break;
            }
            default: {
                // handleBack gets the first chance at back; when it returns true the activity
                // stays open, otherwise it finishes.
                boolean handled = ShortVideoHelperHolder.instance.handleBack(this.activity);
                if (handled) {
                    return;
                }
                this.activity.finish();
            }
        }
    }
}
