/*
 * Pauses Glide image requests for the rank fragment while the list settles after a fling, and
 * resumes them once scrolling is idle. This cuts image loads during fast scrolls.
 */
package app.ui.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.weltatra.ztdh.app.fragment.RankHomement;

public final class RankScrollListener extends RecyclerView.OnScrollListener {
    public final RankHomement fragment;

    public RankScrollListener(RankHomement rankHomement) {
        this.fragment = rankHomement;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        RankHomement rankHomement = this.fragment;
        // State 2 is RecyclerView's settling state and 0 its idle state. Dragging (state 1) leaves
        // requests as they are.
        if (i == 2) {
            Glide.with(rankHomement.getContext()).pauseRequests();
        } else if (i == 0) {
            Glide.with(rankHomement.getContext()).resumeRequests();
        }
    }
}
