/*
 * Pauses Glide requests for the search rank fragment while its list settles after a fling, and
 * resumes them when scrolling stops.
 */
package app.ui.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.weltatra.ztdh.app.fragment.SearchRankFragment;

public final class SearchRankScrollListener extends RecyclerView.OnScrollListener {
    public final SearchRankFragment fragment;

    public SearchRankScrollListener(SearchRankFragment searchRankFragment) {
        this.fragment = searchRankFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        SearchRankFragment searchRankFragment = this.fragment;
        // Uses RecyclerView states 2 (settling) and 0 (idle). A drag in state 1 changes nothing,
        // so requests paused by a fling stay paused until the list is idle.
        if (i == 2) {
            Glide.with(searchRankFragment.getContext()).pauseRequests();
        } else if (i == 0) {
            Glide.with(searchRankFragment.getContext()).resumeRequests();
        }
    }
}
