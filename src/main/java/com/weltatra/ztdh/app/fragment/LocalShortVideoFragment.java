/*
 * Fetches a short-video feed, fills a vertical pager with its episodes and plays the selected page
 * in one shared VideoView. Both page selection and the end of loading go through play. play checks
 * free episodes, VIP state and the unlocked ranges stored in LocalShortVideoActivity's preferences
 * before it calls ShortVideoPagerAdapter.play. The player is paused in onPause and released with
 * the view.
 */
package com.weltatra.ztdh.app.fragment;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.library.net.bean.EpisodeBack;
import com.library.net.bean.ShortVideoCacheBean;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.weltatra.ztdh.app.activity.video.LocalShortVideoActivity;
import com.weltatra.ztdh.app.activity.video.ShortVideoPagerAdapter;
import com.weltatra.ztdh.app.activity.video.VideoPageChangeListener;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.databinding.FragemntLocalShortVideoBinding;

import java.util.ArrayList;
import java.util.List;

import store.ErrorManager;
import util.ToastHelper;
import xyz.doikki.videoplayer.player.VideoView;

/** The home page's short-video feed: the first episode of each short video, one a page of a vertical pager. */
public class LocalShortVideoFragment extends LazyViewPager2BaseFragment<FragemntLocalShortVideoBinding> {
    public static int TYPE_DEFAULT = 0;
    public final List<EpisodeBack> videoList = new ArrayList<>();
    public VideoView videoView;

    @Override
    public void initView() {
        // One VideoView is passed to every play call rather than one per page.
        videoView = new VideoView(mContext);
        videoView.addOnStateChangeListener(new VideoPageChangeListener(this, 2));
        binding.viewPager2.setAdapter(new ShortVideoPagerAdapter(videoList));
        binding.viewPager2.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
    }

    @Override
    public void lazyLoad() {
        AppLogs.onMain(getApi().getShortVideoFeed()).subscribe(response -> {
            if (!ErrorManager.isSuccess(response)) {
                ErrorManager.handleError(response);
                return;
            }
            VideoDetailBack feed = response.getData();
            // Clearing and refilling the same list keeps the adapter's reference valid. The
            // current item is played explicitly because no page-selected event fires for it.
            videoList.clear();
            videoList.addAll(feed.episodes);
            binding.viewPager2.getAdapter().notifyDataSetChanged();
            play(binding.viewPager2.getCurrentItem());
        }, error -> ToastHelper.show(mContext, "网络异常，请稍后再试")).isDisposed();
    }

    /** Plays the page's episode as LocalShortVideoActivity would: a free one, or for a VIP, or once unlocked. */
    private void play(int position) {
        EpisodeBack item = videoList.get(position);
        UserInfoBean user = AppExecutor.instance.userInfo;
        // The key joins videoId and typeId: videoId 12 and typeId 3 give "12_shortVideo_3". The
        // empty default means nothing is unlocked.
        String ranges = LocalShortVideoActivity.preferencesOf(mContext).getString(item.videoId + "_shortVideo_" + item.typeId, "");
        // && binds tighter than ||, so any one of the three tests is enough. For example, index 5
        // with freeCount 3, a non-VIP user and a lock range of 4 to 6 plays. The isEmpty test
        // skips parsing when nothing is stored.
        if (item.index <= item.freeCount || user != null && user.isVip == 1 || !ranges.isEmpty() && new Gson().fromJson(ranges,
                ShortVideoCacheBean.class).getLockList().stream().anyMatch(r -> r.getFrom() <= item.index && item.index <= r.getTo())) {
            ShortVideoPagerAdapter.play(binding.viewPager2, videoView, videoList, position);
        } else {
            // Releasing stops what the previous page was playing, so a locked page shows no video.
            videoView.release();
            ToastHelper.show(mContext, "开通VIP或解锁后观看");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoView.release();
    }
}
