// Stand-in for XPopup's PopupInfo (not served here), under the name and field names the app uses.
package popup;

import android.view.View;

public class PopupOptions {
    public Boolean shadowBackground = Boolean.TRUE;
    public View anchorView;
    public Object callback;
    public int navigationBarColor;
    public boolean animationEnabled = true;
    public Boolean dismissOnBack = Boolean.TRUE;
    public Boolean dismissOnOutsideTouch = Boolean.TRUE;
    /** 0 keeps the layout's own width. */
    public int width;
    public boolean darkTheme;
}
