// Stand-in for XPopup's AttachPopupView (not served here): a popup placed against an anchor view.
// Members under the names the app's merged position task uses: a anchor, s shows to the left, t/u the
// content's translation, p the offset; q() (never) shows above, i()/g()/d() finish the placing.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public abstract class AttachPopupView extends BasePopupView {
    public View a;
    public boolean s;
    public float t;
    public float u;
    public int p;

    public AttachPopupView(Context context) {
        super(context);
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean q() {
        return false;
    }

    public void i() {
    }

    public void g() {
    }

    public void d() {
    }
}
