// Stand-in for XPopup's BubbleHorizontalAttachPopupView (not served here): a bubble beside its anchor;
// x/y are the content's translation, r(..) applies them.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {
    public float x;
    public float y;

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    public boolean s() {
        return s;
    }

    public static void r(BubbleHorizontalAttachPopupView popup) {
        popup.getPopupContentView().setTranslationX(popup.x);
        popup.getPopupContentView().setTranslationY(popup.y);
    }
}
