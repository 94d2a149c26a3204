// Stand-in for XPopup's LoadingPopupView (not served here): a "加载中..." box in the middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void k() {
        TextView text = findViewById(android.R.id.text1);
        text.setText("加载中...");
        text.setBackgroundColor(Color.WHITE);
    }
}
