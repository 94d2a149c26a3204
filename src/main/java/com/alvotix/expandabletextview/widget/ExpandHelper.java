package com.alvotix.expandabletextview.widget;

/** Whether the description is expanded; ExpandableTextView applies it at its next layout. */
public final class ExpandHelper {
    private static volatile boolean expanded;

    private ExpandHelper() {
    }

    public static void setExpand(boolean expand) {
        expanded = expand;
    }

    public static boolean isExpanded() {
        return expanded;
    }
}
