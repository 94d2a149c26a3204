// Stand-in for XPopup's BubbleHorizontalAttachPopupView (not served here): a bubble beside its anchor;
// applyTranslation(..) moves the content by its translation.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {
    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    public boolean isShowLeftToTarget() {
        return isShowLeft;
    }

    public static void applyTranslation(BubbleHorizontalAttachPopupView popup) {
        popup.getPopupContentView().setTranslationX(popup.translationX);
        popup.getPopupContentView().setTranslationY(popup.translationY);
    }
}
