/*
 * Builds a VideoBack summary from the activity's loaded introduction and shows the episode list
 * through ShortVideoHelperHolder, opening at the episode now playing.
 */
package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.VideoBack;
import com.library.net.bean.VideoIntroduceBack;

import app.sdk.ShortVideoHelperHolder;

/** The episode list of the drama detail page. */
public final class DramaPopupHolder {
    public final DramaDetailActivity activity;

    public DramaPopupHolder(DramaDetailActivity activity) {
        this.activity = activity;
    }

    public void show() {
        VideoBack video = new VideoBack();
        VideoIntroduceBack introduce = activity.introduceBack;
        // Before the introduction arrives, the summary is left blank apart from the episode count.
        if (introduce != null) {
            video.classify = introduce.classify;
            video.name = introduce.name;
            video.desc = introduce.introduce;
            video.cover = introduce.cover;
        }
        // The episode count is the size of the activity's list, not a value from the introduction.
        video.totalEpisode = activity.list.size();
        ShortVideoHelperHolder.instance.showVideo(activity, activity.list, activity.current, video, null);
    }
}
