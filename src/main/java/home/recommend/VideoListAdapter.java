/*
 * Shows a type page's videos in the same item_other_video rows as VideoItemAdapter, with no
 * changes of its own.
 */
package home.recommend;

import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.fragment.recommend.JCDJFragment;

import java.util.List;

/** The videos of a type page. */
public final class VideoListAdapter extends VideoItemAdapter {
    public VideoListAdapter(JCDJFragment fragment, List<VideoBack> data) {
        super(data);
    }
}
