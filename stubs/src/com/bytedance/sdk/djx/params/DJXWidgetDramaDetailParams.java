// Stand-in for the drama SDK (not served here): what a drama player is made with.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.IDJXCustomView;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;

import java.util.function.Supplier;

public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom { DEFAULT }

    public DJXDrama drama;
    public DJXDramaEnterFrom enterFrom = DJXDramaEnterFrom.DEFAULT;
    /** Episodes 1..freeSet play without an unlock. */
    public int freeSet = 20;
    public int lockSet = 10;
    /** The episode (group id) to start at; -1 for the drama's own. */
    public long fromGid = -1;
    /** Whether to go on to another drama after the last episode; this player stops at the last one. */
    public boolean infiniteScrollEnabled = true;
    /** Shows drawAdView before each next episode (insertDrawAdConfig is kept, not read). */
    public boolean insertDrawAd;
    public String insertDrawAdConfig;
    public Supplier<IDJXCustomView> drawAdView;
    /** How long an episode plays, in ms; 0 for the SDK's own length. */
    public int playDuration;
    public DJXDramaUnlockAdMode adMode = DJXDramaUnlockAdMode.MODE_SPECIFIC;
    public IDJXDramaListener listener;
    public IDJXDramaUnlockListener unlockListener;
}
