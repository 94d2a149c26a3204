package com.weltatra.ztdh.app.fragment;

import androidx.viewpager.widget.ViewPager;

import com.library.net.bean.EpisodeBack;
import com.library.net.bean.VideoDetailBack;
import com.weltatra.ztdh.app.activity.video.ShortVideoPagerAdapter;
import com.weltatra.ztdh.app.activity.video.VideoPageChangeListener;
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
        videoView = new VideoView(mContext);
        videoView.addOnStateChangeListener(new VideoPageChangeListener(this, 2));
        binding.viewPager2.setAdapter(new ShortVideoPagerAdapter(videoList));
        binding.viewPager2.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ShortVideoPagerAdapter.play(binding.viewPager2, videoView, videoList, position);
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
            videoList.clear();
            videoList.addAll(feed.episodes);
            binding.viewPager2.getAdapter().notifyDataSetChanged();
            ShortVideoPagerAdapter.play(binding.viewPager2, videoView, videoList, binding.viewPager2.getCurrentItem());
        }, error -> ToastHelper.show(mContext, "网络异常，请稍后再试")).isDisposed();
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
