// Stand-in for the drama SDK (not served here): the drama feed, one box per drama of the catalogue, each with the
// app's custom view over it; a tap is handed to the app.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DramaFeedFragment extends DJXSdk.WidgetFragment {
    private final IDJXDramaListener listener;
    private final IDJXDramaHomeListener homeListener;

    DramaFeedFragment(IDJXDramaListener listener, IDJXDramaHomeListener homeListener) {
        this.listener = listener;
        this.homeListener = homeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Unlike the real drama SDK, which loads its feed from its server, this stub reports a
        // request start and success at once, from the fixed three-drama catalogue, with each drama
        // at episode 1.
        listener.onDJXRequestStart(null);
        List<Map<String, Object>> all = new ArrayList<>();
        for (DJXDrama drama : DJXSdk.dramas()) {
            Map<String, Object> map = DJXSdk.params(drama, 1);
            all.add(map);
            FrameLayout item = new FrameLayout(inflater.getContext());
            item.setBackgroundColor(0xFF33334D);
            item.setMinimumHeight(240);
            View custom = listener.createCustomView(item, map);
            if (custom == null) {
                TextView title = new TextView(inflater.getContext());
                title.setText(drama.title);
                custom = title;
            }
            item.addView(custom);
            item.setOnClickListener(v -> homeListener.onItemClick(drama, map));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.bottomMargin = 8;
            list.addView(item, lp);
        }
        listener.onDJXRequestSuccess(all);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }
}
