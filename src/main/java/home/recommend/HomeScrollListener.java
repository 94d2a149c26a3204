/*
 * Reduces image loading while the home list is flung. Glide requests pause while the list coasts
 * and resume once it stops, so images load only after scrolling ends.
 */
package home.recommend;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeRecommendFragment fragment;

    public HomeScrollListener(HomeRecommendFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // 惯性滑动时暂停图片请求，停止后恢复
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        HomeRecommendFragment fragment = this.fragment;
        // Dragging leaves the current state unchanged until the scroll settles to idle.
        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            // Pausing applies to the Glide request manager for the fragment's context, so other
            // image loads that use the same manager are held as well.
            Glide.with(fragment.getContext()).pauseRequests();
            return;
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment.getContext()).resumeRequests();
            return;
        } else {
            return;
        }
    }
}
