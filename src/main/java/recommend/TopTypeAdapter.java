package recommend;

import com.library.net.bean.CheckTypeBack;

import home.recommend.TopTabAdapter;

import java.util.List;

/** The filter chips of a rank page. */
public final class TopTypeAdapter extends TopTabAdapter {
    public TopTypeAdapter(int layoutResId, List<CheckTypeBack.ChildrenDTO.ChildrenBean> data) {
        super(layoutResId, data);
    }
}
