// Stand-in for XPopup's BubbleAttachPopupView (not served here): an attached popup drawn as a bubble (q).
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.widget.BubbleLayout;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    public BubbleLayout q;

    public BubbleAttachPopupView(Context context) {
        super(context);
        q = new BubbleLayout(context);
    }
}
