// Stand-in for XPopup's BubbleLayout (not served here): the bubble's side (look), its position and width.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {
        TOP, BOTTOM
    }

    public int lookWidth;
    public Look look = Look.TOP;
    public int lookPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    public void setLook(Look look) {
        this.look = look;
    }

    public void setLookPosition(int position) {
        lookPosition = position;
    }

    public int getShadowRadius() {
        return 0;
    }
}
