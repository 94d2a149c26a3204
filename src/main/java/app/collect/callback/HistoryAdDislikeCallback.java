/*
 * Reacts when the user dismisses the express ad shown in a HistoryHomement list. Choosing a
 * dislike reason tears the ad down. Cancelling the dialog, or showing it, leaves the host as it
 * is.
 */
package app.collect.callback;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

public final class HistoryAdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final HistoryHomement host;

    public HistoryAdDislikeCallback(HistoryHomement host) { this.host = host; }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        HistoryHomement self = host;
        self.adContainer.removeAllViews();
        self.adapter.removeHeaderView(self.adHeaderView);
        // Android refuses to add a view that already has a parent, so the header is also detached
        // from its parent here; adHeaderView must still be set when this runs.
        if (self.adHeaderView.getParent() != null) {
            ((ViewGroup) self.adHeaderView.getParent()).removeView(self.adHeaderView);
        }
        self.adHeaderView = null;
    }

    @Override
    public final void onShow() {
        HistoryHomement self = host;
        int r = HistoryHomement.logLevel;
        String str = self.tag;
    }
}
