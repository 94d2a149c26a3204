// Stand-in for the drama SDK (not served here): the app's answer to an unlock: how many episodes.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final int lockSet;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this(dramaId, lockSet, method, cancelUnlock, "", false);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock,
            String extra, boolean showDialog) {
        this.lockSet = cancelUnlock ? 0 : lockSet;
    }
}
