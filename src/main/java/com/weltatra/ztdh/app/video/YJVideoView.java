package com.weltatra.ztdh.app.video;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/** The page's player: DKPlayer's VideoView that can drop the current play before another source starts. */
public class YJVideoView extends VideoView {
    public YJVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the current play; with loading, the controller shows the loading state until the next one. */
    public void prepareSwitch(boolean loading) {
        release();
        if (loading && mVideoController != null) {
            mVideoController.setPlayState(STATE_PREPARING);
        }
    }
}
