// Stand-in for the drama SDK (not served here): a player or feed as a fragment the app places.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    /** Moves the playing episode to ms from its start. */
    void seekTo(long ms);

    /** Plays episode index (from 1), asking for an unlock when it is locked. */
    void setCurrentDramaIndex(int index);
}
