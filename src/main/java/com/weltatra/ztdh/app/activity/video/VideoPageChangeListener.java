/*
 * Advances a vertical video pager to the next page when playback of the current video completes;
 * all other playback states are ignored. The kind chosen at construction decides what target is: 0
 * is a LocalShortVideoActivity, 1 is a LocalVipShortVideoActivity, and any other value is a
 * LocalShortVideoFragment. target is cast without checks.
 */
package com.weltatra.ztdh.app.activity.video;

import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;
import com.weltatra.ztdh.app.fragment.LocalShortVideoFragment;
import com.weltatra.ztdh.app.view.VerticalViewPager;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoPageChangeListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final int kind;
    public final Object target;

    public VideoPageChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // xyz.doikki.videoplayer.player.BaseVideoView.SimpleOnStateChangeListener
    public final void onPlayStateChanged(int state) {
        // A completed video moves on to the next one when there is one
        switch (this.kind) {
            case 0:
                if (state == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    LocalShortVideoActivity localShortVideoActivity = (LocalShortVideoActivity) this.target;
                    // The next index must be below the list size. With 5 videos and current item
                    // 4, 4 + 1 is not below 5, so the last video stays on screen.
                    if (((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForCompletionCheck(localShortVideoActivity)).viewPager2.getCurrentItem() + 1 < localShortVideoActivity.videoList.size()) {
                        ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForNextPage(localShortVideoActivity)).viewPager2.setCurrentItem(((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForNextIndex(localShortVideoActivity)).viewPager2.getCurrentItem() + 1);
                    }
                }
                break;
            case 1:
                if (state == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    LocalVipShortVideoActivity localVipShortVideoActivity = (LocalVipShortVideoActivity) this.target;
                    // The same check for the VIP activity, reached through that activity's own
                    // binding accessors.
                    if (((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForCompletionCheck(localVipShortVideoActivity)).viewPager2.getCurrentItem() + 1 < localVipShortVideoActivity.videoList.size()) {
                        ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForNextPage(localVipShortVideoActivity)).viewPager2.setCurrentItem(((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForNextIndex(localVipShortVideoActivity)).viewPager2.getCurrentItem() + 1);
                    }
                }
                break;
            default:
                if (state == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    LocalShortVideoFragment localShortVideoFragment = (LocalShortVideoFragment) this.target;
                    // The fragment exposes its binding directly, so the pager is read once and
                    // reused for the increment.
                    if (localShortVideoFragment.binding.viewPager2.getCurrentItem() + 1 < localShortVideoFragment.videoList.size()) {
                        VerticalViewPager verticalViewPager = localShortVideoFragment.binding.viewPager2;
                        verticalViewPager.setCurrentItem(verticalViewPager.getCurrentItem() + 1);
                    }
                }
                break;
        }
    }
}
