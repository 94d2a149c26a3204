/*
 * Reacts when the user dismisses the express ad shown in a DzHomement list. Choosing a dislike
 * reason tears the ad down. Cancelling the dialog, or showing it, leaves the host as it is.
 */
package app.collect.callback;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;

public final class DzAdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final DzHomement host;

    public DzAdDislikeCallback(DzHomement host) { this.host = host; }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        DzHomement self = host;
        self.adContainer.removeAllViews();
        self.adapter.removeHeaderView(self.adHeaderView);
        // Android refuses to add a view that already has a parent, so the header is detached here
        // too; adHeaderView must still be set.
        if (self.adHeaderView.getParent() != null) {
            ((ViewGroup) self.adHeaderView.getParent()).removeView(self.adHeaderView);
        }
        self.adHeaderView = null;
    }

    @Override
    public final void onShow() {
        DzHomement self = host;
        int r = DzHomement.logLevel;
        String str = self.tag;
    }
}
