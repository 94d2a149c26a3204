/*
 * Pauses Glide image loading while the list scrolls quickly and resumes it otherwise, to reduce
 * load work during fast scrolls.
 */
package app.sdk;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class GlideScrollListenerDup extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a downward step of more than 20 pixels per callback pauses. Small downward steps,
        // zero and any upward scroll all resume.
        if (dy > 20) {//向下滚动
            if (!Glide.with(recyclerView.getContext()).isPaused()) {
                Glide.with(recyclerView.getContext()).pauseRequests();
            }
        } else {
            // Checking the paused state first avoids redundant pause or resume calls on every
            // scroll callback.
            if (Glide.with(recyclerView.getContext()).isPaused()) {
                Glide.with(recyclerView.getContext()).resumeRequests();
            }
        }
    }
}
