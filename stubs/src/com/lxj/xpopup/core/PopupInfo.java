// Stand-in for XPopup's PopupInfo (not served here): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean hasShadowBg = Boolean.TRUE;
    public View atView;
    public Object xPopupCallback;
    public int navigationBarColor;
    public boolean autoDismiss = true;
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    /** 0 keeps the layout's own width. */
    public int popupWidth;
    public boolean isDarkTheme;
}
