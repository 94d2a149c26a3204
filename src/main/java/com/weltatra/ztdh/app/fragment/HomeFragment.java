/*
 * Hosts the drama SDK's home feed as a child fragment inside a FrameLayout built in code. A tap on
 * a drama launches DramaDetailActivity with the drama and fixed playback settings passed as
 * extras. The context captured in onAttach supplies the intent's Context.
 */
package com.weltatra.ztdh.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.weltatra.ztdh.app.activity.video.DramaDetailActivity;
import com.weltatra.ztdh.app.activity.video.DramaListenerDispatcher;

import java.util.Map;

/** The short drama feed (the drama SDK's); a tapped drama opens in DramaDetailActivity. */
public class HomeFragment extends Fragment {
    /** Episodes that play free, and how many one reward ad unlocks. */
    static final int FREE_SET = 3;
    static final int LOCK_SET = 2;
    public static int sTabIndex;
    public String tag = "HomeFragment";
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A generated id is needed because the child fragment transaction below places the feed by
        // container id.
        root.setId(View.generateViewId());
        IDJXWidget feed = DJXSdk.createDramaHome(new DramaListenerDispatcher(this, 1), new IDJXDramaHomeListener() {
            @Override
            public void onItemClick(DJXDrama drama, Map<String, Object> params) {
                // FREE_SET and LOCK_SET go through as key_drama_free_set and key_drama_lock_set.
                // from_gid is sent as -1L, the play duration as 0, and the ad mode as
                // MODE_SPECIFIC.
                Intent intent = new Intent(context, DramaDetailActivity.class)
                        .putExtra("key_drama", drama)
                        .putExtra("key_drama_free_set", FREE_SET)
                        .putExtra("key_drama_lock_set", LOCK_SET)
                        .putExtra("from_gid", -1L)
                        .putExtra("key_drama_enable_infinity", true)
                        .putExtra("key_drama_insert_draw_ad", false)
                        .putExtra("key_drama_play_duration", 0)
                        .putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC)
                        .putExtra("key_drama_insert_custom_view", true);
                startActivity(intent);
            }
        });
        // replace swaps in the feed's fragment each time the view is created, and using the child
        // manager ties that fragment's lifecycle to this one.
        getChildFragmentManager().beginTransaction().replace(root.getId(), feed.getFragment()).commit();
        return root;
    }
}
