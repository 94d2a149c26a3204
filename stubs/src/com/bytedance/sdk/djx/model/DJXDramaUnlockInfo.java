// Stand-in for the drama SDK (not served here): the app's answer to an unlock: how many episodes, by which method.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this(dramaId, lockSet, method, cancelUnlock, "", false);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock,
            String extra, boolean showDialog) {
        this.dramaId = dramaId;
        this.lockSet = cancelUnlock ? 0 : lockSet;
        this.method = method;
    }
}
