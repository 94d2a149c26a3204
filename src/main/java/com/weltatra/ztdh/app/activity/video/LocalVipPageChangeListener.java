package com.weltatra.ztdh.app.activity.video;

import androidx.viewpager.widget.ViewPager;

import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;

public final class LocalVipPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    /* True while the user swipes towards an earlier page. */
    public boolean isScrollingBack;

    public final LocalVipShortVideoActivity activity;

    public LocalVipPageChangeListener(LocalVipShortVideoActivity localVipShortVideoActivity) {
        this.activity = localVipShortVideoActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        LocalVipShortVideoActivity localVipShortVideoActivity = this.activity;
        // Dragging and settling both count as scrolling.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForScrollIdle(localVipShortVideoActivity)).viewPager2.getCurrentItem();
            localVipShortVideoActivity.scrollStateHandler.onScrollIdle(this.isScrollingBack);
            // The next swipe starts with no direction, so a forward one isn't taken for the last back one.
            this.isScrollingBack = false;
        } else {
            ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForScrolling(localVipShortVideoActivity)).viewPager2.getCurrentItem();
            localVipShortVideoActivity.scrollStateHandler.onScrolling(this.isScrollingBack);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        LocalVipShortVideoActivity localVipShortVideoActivity = this.activity;
        // position is the leftmost visible page. While swiping back from page 4 it is 3, which
        // sets the flag. When it equals the current item, the flag keeps its value from this swipe.
        if (position == ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForScrolled(localVipShortVideoActivity)).viewPager2.getCurrentItem()) {
            return;
        }
        this.isScrollingBack = position < ((ActivityViewPager2Binding) LocalVipShortVideoActivity.bindingForScrollDirection(localVipShortVideoActivity)).viewPager2.getCurrentItem();
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Receives the newly selected position. The scroll direction is tracked separately in
        // isScrollingBack.
        this.activity.onPageChosen(position);
    }
}
