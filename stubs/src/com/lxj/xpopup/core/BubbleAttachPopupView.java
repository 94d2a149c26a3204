// Stand-in for XPopup's BubbleAttachPopupView (not served here): an attached popup drawn as a bubble.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.widget.BubbleLayout;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    public BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
    }
}
