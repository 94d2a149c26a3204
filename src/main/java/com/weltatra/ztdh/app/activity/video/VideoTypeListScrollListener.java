/*
 * Throttles Glide image loading for the video type list's RecyclerView according to its scroll
 * state.
 */
package com.weltatra.ztdh.app.activity.video;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoTypeListScrollListener extends RecyclerView.OnScrollListener {
    public final VideoTypeListActivity activity;

    public VideoTypeListScrollListener(VideoTypeListActivity videoTypeListActivity) {
        this.activity = videoTypeListActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The base implementation of this callback does nothing, so calling it first has no side
        // effects.
        super.onScrollStateChanged(recyclerView, newState);
        VideoTypeListActivity videoTypeListActivity = this.activity;
        // Pause image loading while flinging, resume once the list is idle
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Dragging leaves requests as they are.
            Glide.with(videoTypeListActivity).pauseRequests();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Requests paused during a fling restart here; Glide.with on the activity ties them to
            // the activity's lifecycle.
            Glide.with(videoTypeListActivity).resumeRequests();
        }
    }
}
