/*
 * Routes each drama player callback to one of two hosts chosen at construction: with type 0 the
 * target is cast to CSJShortVideoDetailActivity, otherwise to HomeFragment, so a mismatched pair
 * throws ClassCastException on the first event. For the detail activity, playback callbacks keep
 * activity.isPlaying in step and call startFadeIn or startFadeOut. onDurationChange stores the
 * latest value, onDJXPageChange writes it to a VideoRecord row keyed by videoId unless
 * skipNextRecord is set, and onDJXVideoPlay reads that row back to seek, fills the title, count
 * and description views and rebuilds episodeList. The home fragment branch mostly calls through to
 * super; only createCustomView builds its own view there.
 */
package com.weltatra.ztdh.app.activity.video;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.library.net.bean.CountBean;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.database.VideoRecord;
import com.weltatra.ztdh.app.databinding.AcShortvideodetailBinding;
import com.weltatra.ztdh.app.fragment.HomeFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.litepal.LitePal;

import listener.ActivityClickListener;
import util.FileNameUtils;

/* Type 0 drives the short video detail screen, any other type only traces events for the home fragment. */
public final class DramaListenerDispatcher extends IDJXDramaListener {
    /**
     * Fixed at construction: 0 sends every callback to the detail activity branch, any other value
     * to the home fragment branch, and target must have the matching class or the first cast
     * throws ClassCastException.
     */
    public final int type;

    /**
     * Either a CSJShortVideoDetailActivity or a HomeFragment, cast on each callback according to
     * type.
     */
    public final Object target;

    public DramaListenerDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final View createCustomView(ViewGroup viewGroup, Map map) {
        switch (this.type) {
            case 0:
                CSJShortVideoDetailActivity.logCustomView((CSJShortVideoDetailActivity) this.target);
                Objects.toString(map);
                // For the detail activity the SDK's default custom view is kept; only the call is
                // logged.
                return super.createCustomView(viewGroup, map);
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                // The home fragment builds its own item from layout_custom_item, inflated with no
                // parent, and sets tv_title from the map's title, so a map without a title throws
                // NullPointerException.
                View customView = LayoutInflater.from(homeFragment.context).inflate(R.layout.layout_custom_item, null);
                ((TextView) customView.findViewById(R.id.tv_title)).setText(map.get("title").toString());
                return customView;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXClose() {
        switch (this.type) {
            case 0:
                // Closing the player counts as stopped playback, but unlike a pause it does not
                // start the fade-in.
                super.onDJXClose();
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logClose(activity);
                activity.isPlaying = false;
                return;
            default:
                super.onDJXClose();
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXPageChange(int position, Map map) {
        switch (this.type) {
            case 0:
                // The page change is where the watched value is persisted: activity.duration, as
                // last set by onDurationChange, is saved under activity.videoId, as last set by
                // onDJXVideoPlay.
                super.onDJXPageChange(position, map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                activity.isPlaying = false;
                CSJShortVideoDetailActivity.logPageChange(activity);
                Objects.toString(map);
                // skipNextRecord suppresses exactly one save and is cleared here, so the next page
                // change records again; refreshHistory is also skipped in that case.
                if (activity.skipNextRecord) {
                    activity.skipNextRecord = false;
                } else {
                    // Store the watched duration, updating an existing record for this video if there is one
                    Iterator it = LitePal.findAll(VideoRecord.class).iterator();
                    boolean found = false;
                    // All VideoRecord rows are loaded by findAll and compared in memory, so each
                    // page change costs time in proportion to the stored history.
                    while (it.hasNext()) {
                        VideoRecord videoRecord = (VideoRecord) it.next();
                        // The loop keeps going after a match, so with two rows for video 7
                        // updateAll runs twice, each time over every row whose videoId is 7.
                        if (videoRecord.getVideoId() == activity.videoId) {
                            // A fresh object carries the new values, and updateAll writes them to
                            // the matching rows instead of inserting a row.
                            VideoRecord updatedRecord = new VideoRecord();
                            updatedRecord.setVideoId(activity.videoId);
                            updatedRecord.setDuration(activity.duration);
                            CSJShortVideoDetailActivity.logRecordUpdated(activity);
                            // The id is bound as the single placeholder argument of the where
                            // clause.
                            updatedRecord.updateAll("videoId = ?", FileNameUtils.concat(new StringBuilder(), activity.videoId, ""));
                            found = true;
                        }
                    }
                    // No matching row means this video was never recorded, so a new row is
                    // inserted with the same two values.
                    if (!found) {
                        VideoRecord newRecord = new VideoRecord();
                        newRecord.setVideoId(activity.videoId);
                        newRecord.setDuration(activity.duration);
                        CSJShortVideoDetailActivity.logRecordSaved(activity);
                        newRecord.save();
                    }
                    // The history is refreshed after either the update or the insert.
                    activity.refreshHistory();
                }
                return;
            default:
                super.onDJXPageChange(position, map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXRequestFail(int code, String message, Map map) {
        switch (this.type) {
            case 0:
                super.onDJXRequestFail(code, message, map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logRequestFail(activity);
                Objects.toString(map);
                // A failed request leaves nothing playing, so the state flips to stopped and the
                // fade-in starts, as on pause, completion and video over.
                activity.isPlaying = false;
                activity.startFadeIn();
                return;
            default:
                super.onDJXRequestFail(code, message, map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXRequestStart(Map map) {
        switch (this.type) {
            case 0:
                super.onDJXRequestStart(map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logRequestStart(activity);
                Objects.toString(map);
                // Starting a request is treated like a stop: isPlaying is cleared and the fade-in
                // runs until a play or continue event fades it out.
                activity.isPlaying = false;
                activity.startFadeIn();
                return;
            default:
                super.onDJXRequestStart(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXRequestSuccess(List list) {
        switch (this.type) {
            case 0:
                super.onDJXRequestSuccess(list);
                // Success is only logged; isPlaying is left as it is until onDJXVideoPlay or
                // onDJXVideoContinue sets it.
                CSJShortVideoDetailActivity.logRequestSuccess((CSJShortVideoDetailActivity) this.target);
                Objects.toString(list);
                return;
            default:
                super.onDJXRequestSuccess(list);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(list);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXSeekTo(int position, long time) {
        switch (this.type) {
            case 0:
                super.onDJXSeekTo(position, time);
                // Seeks are only logged and change neither isPlaying nor the value that
                // onDJXPageChange saves.
                CSJShortVideoDetailActivity.logSeekTo((CSJShortVideoDetailActivity) this.target);
                return;
            default:
                super.onDJXSeekTo(position, time);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXVideoCompletion(Map map) {
        switch (this.type) {
            case 0:
                super.onDJXVideoCompletion(map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logVideoCompletion(activity);
                Objects.toString(map);
                // Finishing an episode counts as stopped playback and starts the fade-in.
                activity.isPlaying = false;
                activity.startFadeIn();
                return;
            default:
                super.onDJXVideoCompletion(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXVideoContinue(Map map) {
        switch (this.type) {
            case 0:
                super.onDJXVideoContinue(map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logVideoContinue(activity);
                Objects.toString(map);
                // Resuming makes the same state change as onDJXVideoPlay: playing again, so the
                // fade-out runs.
                activity.isPlaying = true;
                activity.startFadeOut();
                return;
            default:
                super.onDJXVideoContinue(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXVideoOver(Map map) {
        switch (this.type) {
            case 0:
                super.onDJXVideoOver(map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logVideoOver(activity);
                Objects.toString(map);
                // Same stopped-playback pair as pause and completion: isPlaying false, then the
                // fade-in.
                activity.isPlaying = false;
                activity.startFadeIn();
                return;
            default:
                super.onDJXVideoOver(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXVideoPause(Map map) {
        switch (this.type) {
            case 0:
                super.onDJXVideoPause(map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logVideoPause(activity);
                Objects.toString(map);
                // Every event that stops playback sets isPlaying to false before startFadeIn, and
                // the play and continue events reverse both.
                activity.isPlaying = false;
                activity.startFadeIn();
                return;
            default:
                super.onDJXVideoPause(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDJXVideoPlay(Map map) {
        switch (this.type) {
            case 0:
                super.onDJXVideoPlay(map);
                final CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                // Set before anything below that can throw, so a malformed map still leaves
                // isPlaying true.
                activity.isPlaying = true;
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForPlayStart(activity)).tvMore.setVisibility(View.VISIBLE);
                // String.valueOf turns a missing group_id into the text null, which parseInt
                // rejects with NumberFormatException.
                String groupId = String.valueOf(map.get("group_id"));
                Integer.parseInt(String.valueOf(map.get("drama_id")));
                // The group id becomes videoId, so saved positions are kept per group_id value and
                // not per drama_id.
                activity.videoId = Integer.parseInt(groupId);
                // Resume from the stored position of this video, if any
                activity.lastPosition = 0;
                Iterator it = LitePal.findAll(VideoRecord.class).iterator();
                while (it.hasNext()) {
                    VideoRecord videoRecord = (VideoRecord) it.next();
                    // If several rows share the id, the last one returned by findAll wins.
                    if (videoRecord.getVideoId() == activity.videoId) {
                        // The stored long is narrowed to int, so values above Integer.MAX_VALUE
                        // lose their high bits.
                        activity.lastPosition = (int) videoRecord.getDuration();
                        CSJShortVideoDetailActivity.logRecordFound(activity);
                    }
                }
                // The seek runs even when lastPosition is 0. Example: a row saved with 42000 for
                // this group id makes the player seek to 42000.
                activity.dramaWidget.seekTo(activity.lastPosition);
                CSJShortVideoDetailActivity.logSeekToRecord(activity);
                // index and total use toString, so a missing key throws NullPointerException;
                // title, type and desc go through String.valueOf and show the text null instead.
                String index = map.get("index").toString();
                // currentIndex is 1-based, which is why the loop below selects the bean at index -
                // 1.
                activity.currentIndex = Integer.parseInt(index);
                String total = map.get("total").toString();
                String title = String.valueOf(map.get("title"));
                String dramaType = String.valueOf(map.get("type"));
                String desc = String.valueOf(map.get("desc"));
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForTitle(activity)).tvTitle.setText(title);
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForTotal(activity)).totleNum.setText(total + (char) 38598);
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForType(activity)).type.setText(dramaType);
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForDesc(activity)).tvDesc.setExpandText("第" + activity.currentIndex + "集 | " + (TextUtils.isEmpty(desc) ? "" : desc));
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForTitleClick(activity)).tvTitle.setOnClickListener(new ActivityClickListener(activity, 11));
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForTitleVisible(activity)).tvTitle.setVisibility(View.VISIBLE);
                ((AcShortvideodetailBinding) CSJShortVideoDetailActivity.bindingForMoreVisible(activity)).tvMore.setVisibility(View.VISIBLE);
                // episodeList is rebuilt from scratch on every play. Example: total 3 and index 2
                // give beans with indexes 0, 1 and 2, titled with the numbers 1, 2 and 3, and only
                // the bean with index 1 selected.
                activity.episodeList.clear();
                // total is parsed again on each pass; a total of 0 leaves the list empty, and an
                // index outside 1..total selects no bean.
                for (int episode = 0; episode < Integer.parseInt(total); episode++) {
                    CountBean countBean = new CountBean();
                    countBean.setIndex(episode);
                    countBean.setTitle("第" + (episode + 1) + (char) 38598);
                    if (episode == Integer.parseInt(index) - 1) {
                        countBean.setSelect(true);
                    } else {
                        countBean.setSelect(false);
                    }
                    activity.episodeList.add(countBean);
                }
                // getPraise runs once the views and episode list are filled, and startFadeOut
                // pairs with isPlaying having been set to true above.
                activity.getPraise();
                activity.startFadeOut();
                CSJShortVideoDetailActivity.logVideoPlay(activity);
                map.toString();
                return;
            default:
                super.onDJXVideoPlay(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDramaGalleryClick(Map map) {
        switch (this.type) {
            case 0:
                super.onDramaGalleryClick(map);
                // Gallery clicks, like gallery shows below, are only logged and change no activity
                // state.
                CSJShortVideoDetailActivity.logGalleryClick((CSJShortVideoDetailActivity) this.target);
                Objects.toString(map);
                return;
            default:
                super.onDramaGalleryClick(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDramaGalleryShow(Map map) {
        switch (this.type) {
            case 0:
                super.onDramaGalleryShow(map);
                CSJShortVideoDetailActivity.logGalleryShow((CSJShortVideoDetailActivity) this.target);
                Objects.toString(map);
                return;
            default:
                super.onDramaGalleryShow(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDramaSwitch(Map map) {
        switch (this.type) {
            case 0:
                super.onDramaSwitch(map);
                CSJShortVideoDetailActivity activity = (CSJShortVideoDetailActivity) this.target;
                CSJShortVideoDetailActivity.logDramaSwitch(activity);
                Objects.toString(map);
                // Switching dramas clears isPlaying without starting the fade-in, like onDJXClose.
                activity.isPlaying = false;
                return;
            default:
                super.onDramaSwitch(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onDurationChange(long duration) {
        switch (this.type) {
            case 0:
                // Only the latest value is kept and nothing is written to the database here.
                // Example: reports of 10000 and then 12000 leave 12000 for the next
                // onDJXPageChange to save.
                super.onDurationChange(duration);
                ((CSJShortVideoDetailActivity) this.target).duration = duration;
                return;
            default:
                super.onDurationChange(duration);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onRewardDialogShow(Map map) {
        switch (this.type) {
            case 0:
                super.onRewardDialogShow(map);
                // The reward dialog showing is only logged; no activity state changes.
                CSJShortVideoDetailActivity.logRewardDialogShow((CSJShortVideoDetailActivity) this.target);
                Objects.toString(map);
                return;
            default:
                super.onRewardDialogShow(map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }

    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
    public final void onUnlockDialogAction(String action, Map map) {
        switch (this.type) {
            case 0:
                super.onUnlockDialogAction(action, map);
                // Dialog actions are only logged; neither branch acts on the action value itself.
                CSJShortVideoDetailActivity.logUnlockDialogAction((CSJShortVideoDetailActivity) this.target);
                Objects.toString(map);
                return;
            default:
                super.onUnlockDialogAction(action, map);
                HomeFragment homeFragment = (HomeFragment) this.target;
                int tabIndex = HomeFragment.sTabIndex;
                String tag = homeFragment.tag;
                Objects.toString(map);
                return;
        }
    }
}
