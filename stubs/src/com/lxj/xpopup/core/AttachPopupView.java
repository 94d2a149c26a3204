// Stand-in for XPopup's AttachPopupView (not served here): a popup placed against an anchor view.
// Members under the names the app's merged position task uses: isShowLeft, the content's translation, the
// offset; isShowUpToTarget() (never) shows above, initAnimator()/doShowAnimation()/doAfterShow() finish the placing.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public abstract class AttachPopupView extends BasePopupView {
    public boolean isShowLeft;
    public float translationX;
    public float translationY;
    public int defaultOffsetX;

    public AttachPopupView(Context context) {
        super(context);
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean isShowUpToTarget() {
        return false;
    }

    public void initAnimator() {
    }

    public void doShowAnimation() {
    }

    public void doAfterShow() {
    }
}
