package com.weltatra.ztdh.app.activity.video;

import android.view.View;

/**
 * The detail page's button actions, chosen by kind: 1 collects or uncollects, 2 opens the settings
 * drawer, 3 the source list, 4 the full source popup, 5 (the watch-ad overlay's button) loads the
 * reward ad.
 */
public final class VideoDetailCallback implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final int kind;

    public VideoDetailCallback(VideoDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                activity.collect(!activity.isCollect);
                break;
            case 2:
                new VideoSettingPopup(activity, activity).show();
                break;
            case 3:
                new VideoDetailActivity.SourceBottomPopupView(activity).show();
                break;
            case 4:
                activity.sourceFullPopup = new VideoDetailActivity.SourceFullPopupView(activity);
                activity.sourceFullPopup.show();
                break;
            default:
                activity.loadRewardAd();
                break;
        }
    }
}
