// Stand-in for XPopup's BubbleLayout.Look (not served here), under its shrunk name.
package com.lxj.xpopup.widget;

public enum b {
    TOP, BOTTOM
}
