/*
 * Each instance is bound to one host and one fixed kind. A click works on the host's adContainer,
 * adapter and adHeaderView fields, which the ad callbacks in this package also change.
 */
package app.collect.callback;

import android.view.View;
import android.view.ViewGroup;

import com.weltatra.ztdh.app.fragment.collect.CollectHomement;

import app.sdk.DebouncedClickListener;

/**
 * Ad header clicks of {@link CollectHomement}: kind 0 clears the ad container and
 * detaches the header, any other kind removes the header and forgets it.
 */
public final class CollectHeaderClickListener extends DebouncedClickListener {
    public final int kind;
    public final CollectHomement host;

    public CollectHeaderClickListener(CollectHomement host, int kind) { this.kind = kind; this.host = host; }

    @Override
    public final void onSingleClick(View v) {
        switch (kind) {
            case 0: {
                CollectHomement self = host;
                self.adContainer.removeAllViews();
                self.adapter.removeHeaderView(self.adHeaderView);
                // Only this branch refreshes the adapter after dropping the header; the default
                // branch does not.
                self.adapter.notifyDataSetChanged();
                // The header is also detached from its parent, because Android refuses to add a
                // view that already has one. adHeaderView itself stays assigned in this branch.
                if (self.adHeaderView.getParent() != null) {
                    ((ViewGroup) self.adHeaderView.getParent()).removeView(self.adHeaderView);
                }
                return;
            }
            default: {
                CollectHomement self = host;
                self.adapter.removeHeaderView(self.adHeaderView);
                self.adHeaderView = null;
                return;
            }
        }
    }
}
