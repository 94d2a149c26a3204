/*
 * A VideoItemAdapter over a rank page's videos, holding the list it is given.
 */
package common;

import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.fragment.recommend.JCPHBCommonFragment;

import home.recommend.VideoItemAdapter;

import java.util.List;

/** The videos of a rank page. */
public final class RankListAdapter extends VideoItemAdapter {
    public RankListAdapter(JCPHBCommonFragment fragment, List<VideoBack> data) {
        super(data);
    }
}
