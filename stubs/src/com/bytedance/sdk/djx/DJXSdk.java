// Stand-in for the drama SDK (not served here): a small catalogue of dramas, a player and a feed over it.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DJXSdk {
    /** How long an episode plays unless the params say otherwise. */
    static final int EPISODE_MS = 60_000;

    private DJXSdk() {
    }

    /** The same dramas, under the same ids and names, as the backend stand-in's source "1" short dramas. */
    public static List<DJXDrama> dramas() {
        return Arrays.asList(
                new DJXDrama(101, "逆袭人生", "都市", "一个普通人的逆袭故事。", 12),
                new DJXDrama(102, "宫廷风云", "古装", "深宫之中的权谋与情义。", 8),
                new DJXDrama(103, "星海归来", "科幻", "远航归来的少年重返故乡。", 6));
    }

    public static DJXDrama drama(long id) {
        for (DJXDrama d : dramas()) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    public static IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new DramaPlayerFragment(params);
    }

    public static IDJXWidget createDramaHome(IDJXDramaListener listener, IDJXDramaHomeListener homeListener) {
        return new DramaFeedFragment(listener, homeListener);
    }

    /** What the callbacks tell about episode index of drama: its group id is id * 1000 + index. */
    static Map<String, Object> params(DJXDrama drama, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("group_id", drama.id * 1000 + index);
        map.put("title", drama.title);
        map.put("total", drama.total);
        map.put("index", index);
        map.put("type", drama.type);
        map.put("desc", drama.desc);
        return map;
    }

    public abstract static class WidgetFragment extends Fragment implements IDJXWidget {
        @Override
        public Fragment getFragment() {
            return this;
        }

        @Override
        public void seekTo(long ms) {
        }

        @Override
        public void setCurrentDramaIndex(int index) {
        }
    }
}
