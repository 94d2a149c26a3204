// Stand-in for the Pangle drama SDK (not served here): the drama page's parameters, as far as the app names them.
package com.bytedance.sdk.djx.params;

public class DJXWidgetDramaDetailParams {
    /** Where a drama page was opened from. */
    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
