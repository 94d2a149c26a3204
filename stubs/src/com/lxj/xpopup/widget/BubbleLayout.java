// Stand-in for XPopup's BubbleLayout (not served here): the bubble's side (look), its position and width l.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public int l;
    public b look = b.TOP;
    public int lookPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    public void setLook(b look) {
        this.look = look;
    }

    public void setLookPosition(int position) {
        lookPosition = position;
    }

    public int getShadowRadius() {
        return 0;
    }
}
