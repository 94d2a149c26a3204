package app.collect.callback;

import android.view.View;
import android.view.ViewGroup;

import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

import app.sdk.DebouncedClickListener;

/**
 * Ad header clicks of {@link HistoryHomement}: kind 0 clears the ad container and
 * detaches the header, any other kind removes the header and forgets it.
 */
public final class HistoryHeaderClickListener extends DebouncedClickListener {
    public final int kind;
    public final HistoryHomement host;

    public HistoryHeaderClickListener(HistoryHomement host, int kind) { this.kind = kind; this.host = host; }

    @Override
    public final void onSingleClick(View v) {
        switch (kind) {
            case 0: {
                HistoryHomement self = host;
                // Kind 0 keeps the reference and does not notify the adapter. Removing the view
                // from any parent lets it be added again, because Android refuses to add a view
                // that already has a parent.
                self.adContainer.removeAllViews();
                self.adapter.removeHeaderView(self.adHeaderView);
                if (self.adHeaderView.getParent() != null) {
                    ((ViewGroup) self.adHeaderView.getParent()).removeView(self.adHeaderView);
                }
                return;
            }
            default: {
                HistoryHomement self = host;
                // Other kinds clear the field, so any later use of adHeaderView on this host sees
                // null.
                self.adapter.removeHeaderView(self.adHeaderView);
                self.adHeaderView = null;
                return;
            }
        }
    }
}
