// Stand-in for the drama SDK (not served here): whose ad unlocks episodes; MODE_SPECIFIC is the app's own.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode { MODE_SPECIFIC }
