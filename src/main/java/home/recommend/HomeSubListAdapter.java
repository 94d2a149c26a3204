package home.recommend;

import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;

/** The first videos of a home topic. */
public final class HomeSubListAdapter extends VideoItemAdapter {
    public HomeSubListAdapter(HomeRecommendFragment fragment) {
        super(null);
    }
}
