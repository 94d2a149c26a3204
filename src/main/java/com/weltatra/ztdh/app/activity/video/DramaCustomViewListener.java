/*
 * Supplies the drama player's custom overlay when the launching intent turns it on, and otherwise
 * leaves the choice to the base listener. With the flag on, it builds a full-size FrameLayout
 * holding one horizontally centred TextView whose text comes from the "title" entry of the map
 * passed in.
 */
package com.weltatra.ztdh.app.activity.video;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import java.util.Map;

public final class DramaCustomViewListener extends IDJXDramaListener {
    public final DramaDetailActivity activity;
    public DramaCustomViewListener(DramaDetailActivity dramaDetailActivity) {
        this.activity = dramaDetailActivity;
    }

    @Override
    public View createCustomView(ViewGroup viewGroup, Map map) {
        // The extra is read on every call and defaults to false, so the inherited behaviour runs
        // whenever the intent lacks it.
        if (this.activity.getIntent().getBooleanExtra("key_drama_insert_custom_view", false)) {
            String title;
            // With the flag on, a missing parent or map returns null rather than falling back to
            // super.
            if (viewGroup == null) {
                return null;
            }
            if (map == null) {
                return null;
            }

            map.toString();

            TextView textView = new TextView(viewGroup.getContext());
            Object titleValue = map.get("title");

            // A missing "title" entry, or one whose toString gives null, shows empty text instead
            // of failing.
            if (titleValue == null || (title = titleValue.toString()) == null) {
                title = "";
            }
            textView.setText(title);
            textView.setTextColor(Color.parseColor("#f1f1f1"));
            textView.setTextSize(20.0f);
            // The 300 top margin is in raw pixels, not dp.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.topMargin = 300;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(layoutParams);
            FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
            // MATCH_PARENT makes the container fill its parent, so the text's gravity and top
            // margin are measured against the whole area.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(textView);
            return frameLayout;
        }
        return super.createCustomView(viewGroup, map);
    }
}
