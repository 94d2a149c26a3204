/*
 * Tracks paging in the local short-video activity's vertical pager and gates access to episodes.
 * While a page scrolls, onPageScrolled records whether the movement goes toward an earlier page.
 * onPageScrollStateChanged passes that direction to the activity's scrollHandler, either as idle
 * or as still scrolling. On selection, episodes below freeCount, and any episode for a VIP user,
 * are selected directly. Otherwise the cached unlocked ranges are checked, and an episode outside
 * them pauses the video and shows the lock popup instead. updateEpisodeInfo runs after every
 * selection.
 */
package com.weltatra.ztdh.app.activity.video;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.library.net.bean.ShortVideoCacheBean;
import com.library.net.bean.UserInfoBean;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;

import java.util.Iterator;

import com.lxj.xpopup.core.PopupInfo;
import util.ScreenUtils;

public final class LocalShortVideoPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final LocalShortVideoActivity activity;
    /**
     * True when the last differing offset callback reported a page below the current item. For
     * example, with current item 3, dragging back shows page 2 on top, so the flag becomes true.
     */
    public boolean movedBackward;

    public LocalShortVideoPageListener(LocalShortVideoActivity localShortVideoActivity) {
        this.activity = localShortVideoActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        LocalShortVideoActivity localShortVideoActivity = this.activity;
        // Every state but idle goes to onScrolling.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForIdleState(localShortVideoActivity)).viewPager2.getCurrentItem();
            // The direction recorded during the gesture is passed along when the pager comes to
            // rest.
            localShortVideoActivity.scrollHandler.onScrollIdle(this.movedBackward);
            return;
        }
        ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForScrollState(localShortVideoActivity)).viewPager2.getCurrentItem();
        localShortVideoActivity.scrollHandler.onScrolling(this.movedBackward);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        LocalShortVideoActivity localShortVideoActivity = this.activity;
        // While the reported position equals the current item, the flag keeps its previous value
        // and is not recomputed.
        if (position == ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForScrollCheck(localShortVideoActivity)).viewPager2.getCurrentItem()) {
            return;
        }
        this.movedBackward = position < ((ActivityViewPager2Binding) LocalShortVideoActivity.bindingForDirection(localShortVideoActivity)).viewPager2.getCurrentItem();
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        LocalShortVideoActivity localShortVideoActivity = this.activity;
        // freeCount is the number of leading free episodes. With freeCount 3, positions 0 to 2 are
        // selected freely and position 3 onward needs VIP or an unlock.
        if (localShortVideoActivity.freeCount <= position) {
            UserInfoBean userInfoBean = AppExecutor.instance.userInfo;
            // Missing user info counts as non-VIP; only isVip equal to 1 skips the unlock check.
            if (userInfoBean == null || userInfoBean.isVip != 1) {
                boolean handled = false;
                // The cache key joins the static videoId and typeId around "_shortVideo_", as
                // ShortVideoCacheBean.getSpKey() does. A missing or empty entry goes straight to
                // the lock popup.
                String string = LocalShortVideoActivity.preferencesOf(localShortVideoActivity).getString(LocalShortVideoActivity.videoId + "_shortVideo_" + LocalShortVideoActivity.typeId, "");
                // Episodes already unlocked are listed as from/to ranges in the cache
                if (!TextUtils.isEmpty(string)) {
                    // The cached JSON is parsed with Gson into a ShortVideoCacheBean each time a
                    // locked page is selected.
                    Iterator<ShortVideoCacheBean.NumLockBean> it = new Gson().fromJson(string, ShortVideoCacheBean.class).getLockList().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ShortVideoCacheBean.NumLockBean next = it.next();
                            // Ranges are 1-based and inclusive, so the 0-based position is shifted
                            // by one. For example, position 4 is episode 5 and matches a range
                            // from 3 to 5.
                            if (position + 1 >= next.getFrom() && position + 1 <= next.getTo()) {
                                // The first matching range selects the episode and ends the
                                // search.
                                localShortVideoActivity.selectEpisode(position);
                                handled = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Reached when there is no cache entry or no range covers this episode.
                if (!handled) {
                    // Playback is paused before the lock popup appears.
                    localShortVideoActivity.videoView.pause();
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasShadowBg = Boolean.TRUE;
                    popupInfo.atView = null;
                    popupInfo.xPopupCallback = null;
                    popupInfo.navigationBarColor = 0;
                    popupInfo.autoDismiss = true;
                    // Neither back press nor a touch outside closes the lock popup, so it can only
                    // be closed from inside it.
                    popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                    popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    // This assignment replaces the 0 set above.
                    popupInfo.navigationBarColor = localShortVideoActivity.getColor(R.color.main_color_night);
                    popupInfo.isDarkTheme = ScreenUtils.isDarkMode(localShortVideoActivity);
                    // The activity is passed for both of the first two arguments, together with
                    // the locked position.
                    LockShortVideoPopup lockShortVideoPopup = new LockShortVideoPopup(localShortVideoActivity, localShortVideoActivity, position);
                    lockShortVideoPopup.popupInfo = popupInfo;
                    // The popup is stored in the activity's lockPopup field before it is shown.
                    localShortVideoActivity.lockPopup = lockShortVideoPopup;
                    lockShortVideoPopup.show();
                    handled = true;
                }
                if (!handled) {
                    return;
                }
            } else {
                localShortVideoActivity.selectEpisode(position);
            }
        } else {
            localShortVideoActivity.selectEpisode(position);
        }
        // Runs for each selection, including when the lock popup was shown.
        localShortVideoActivity.updateEpisodeInfo();
    }
}
