/*
 * Plays one short video's episodes in a ViewPager2 through a single shared VideoView and handles
 * the video's detail, unlock ranges, collect, history and report requests. start passes id and
 * typeId, initHeadView copies them into static fields, and every request reads them from there.
 * bodyMethod loads the detail, the stored unlock ranges and a banner. Each request goes through
 * request, which pairs two LocalShortVideoRxConsumer instances, one under the success kind and one
 * under the failure kind. The static onXLoaded and onXFailed methods take the results, and
 * watchRewardVideo drives ad unlocks.
 */
package com.weltatra.ztdh.app.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.EpisodeBack;
import com.library.net.bean.ShortVideoCacheBean;
import com.library.net.bean.VideoDetailBack;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;

import adconfig.AdConfigReader;
import dialog.LoadingDialogHelper;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import scroll.ScrollStateHandler;
import store.ErrorManager;
import util.ToastHelper;
import xyz.doikki.videoplayer.player.VideoView;

/** A short video's episodes in a vertical pager: the first freeCount play for all, later ones for a VIP or once unlocked. */
public class LocalShortVideoActivity extends BaseActivity<ActivityViewPager2Binding> {
    /** With typeId, names the video's unlock ranges (ShortVideoCacheBean.getSpKey()). */
    public static int videoId;
    /**
     * Being static, videoId and typeId hold the values of whichever instance ran initHeadView
     * last.
     */
    public static String typeId;
    public final String tag = "LocalShortVideoActivity";
    public final ScrollStateHandler scrollHandler = new ScrollStateHandler();
    /**
     * Filled by onVideoListLoaded; the pager adapter holds this same list object.
     */
    public final List<EpisodeBack> videoList = new ArrayList<>();
    public TTNativeExpressAd bannerAd;
    /**
     * A single player view for every page; onPause pauses it and onDestroy releases it.
     */
    public VideoView videoView;
    public LockShortVideoPopup lockPopup;
    public int freeCount;
    public int unlockCount;
    public String name;
    /**
     * Kept as a field so onVideoListLoaded can call onPageSelected on it directly.
     */
    private LocalShortVideoPageListener pageListener;

    public static void start(Context context, int movieId, String typeId) {
        // The extras "id" and "typeId" are read back in initHeadView.
        context.startActivity(new Intent(context, LocalShortVideoActivity.class).putExtra("id", movieId).putExtra("typeId", typeId));
    }

    @Override
    public void initHeadView(Bundle bundle) {
        // A missing id extra gives 0.
        videoId = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getStringExtra("typeId");
    }

    @Override
    public void initView() {
        videoView = new VideoView(this);
        videoView.addOnStateChangeListener(new VideoPageChangeListener(this, 0));
        // The adapter is given videoList itself, so episodes added to the list later show up after
        // notifyDataSetChanged.
        mViewBinding.viewPager2.setAdapter(new ShortVideoPagerAdapter(videoList));
        pageListener = new LocalShortVideoPageListener(this);
        mViewBinding.viewPager2.addOnPageChangeListener(pageListener);
        mViewBinding.tvCollect.setOnClickListener(v -> request(getApiService().collectShortVideo(videoId, typeId), 6, 7));
    }

    @Override
    public void bodyMethod() {
        // The dialog covers the detail request, and both onVideoListLoaded and the failure path
        // dismiss it.
        LoadingDialogHelper.show(this);
        request(getApiService().getShortVideoDetail(videoId, typeId), 0, 1);
        // map passes only the response's data on, as a Serializable, to the consumer of kind 4.
        request(getApiService().getUnlockRanges(videoId, typeId).map(response -> (Serializable) response.getData()), 4, 5);
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(bannerSlot(), new LocalShortVideoAdLoadListener(this));
    }

    static AdSlot bannerSlot() {
        // The code id is looked up with fixed keys and the task ids of the shared AppExecutor.
        return new AdSlot.Builder().setCodeId(AdConfigReader.read("GOMORE_BANNER", "SHORT_VIDEO_PAGE_ID", AppExecutor.instance.taskIds)).build();
    }

    void request(Observable<?> call, int success, int failure) {
        AppLogs.onMain(call).subscribe(new LocalShortVideoRxConsumer(this, success), new LocalShortVideoRxConsumer(this, failure)).isDisposed();
    }

    public void selectEpisode(int position) {
        // The episode plays first; the record and report requests then send the episode's own
        // index, not the pager position.
        ShortVideoPagerAdapter.play(mViewBinding.viewPager2, videoView, videoList, position);
        int episode = videoList.get(position).index;
        request(getApiService().recordShortVideo(videoId, typeId, episode), 9, 8);
        request(getApiService().reportShortVideo(videoId, typeId, episode), 11, 10);
    }

    public void unlockEpisode(int index) {
        // The server counts episodes from 1, so index 0 is sent as 1. The episode is selected at
        // once, without waiting for the unlock response.
        request(getApiService().unlockShortVideo(videoId, typeId, index + 1), 2, 3);
        selectEpisode(index);
    }

    public void updateEpisodeInfo() {
        // The pager counts from 0, so the third item of ten reads "第3集/共10集".
        int current = mViewBinding.viewPager2.getCurrentItem() + 1;
        mViewBinding.tvEpisode.setText(name + " 第" + current + "集/共" + videoList.size() + "集");
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /** Loads a reward video; a granted reward unlocks the block that holds the episode at index. */
    public static void watchRewardVideo(LocalShortVideoActivity act, int index) {
        // Each load gets a new RewardVideoLoadListener that carries the index it should unlock.
        LoadingDialogHelper.show(act);
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfigReader.read("GOMORE_SHORT_EXCITATION", "EVERY_EPISODE_PAGE_ID",
                AppExecutor.instance.taskIds)).setAdLoadType(TTAdLoadType.LOAD).build();
        TTAdSdk.getAdManager().createAdNative(act).loadRewardVideoAd(slot, new RewardVideoLoadListener(act, index));
    }

    public static void showBannerAd(LocalShortVideoActivity act) {
        // The interaction listener is set before showAd renders the ad.
        act.bannerAd.setExpressInteractionListener(new LocalShortVideoAdInteractionListener(act));
        showAd(act, act.mViewBinding.fmContent, act.mViewBinding.rlBanner, act.bannerAd, new LocalShortVideoDislikeCallback(act));
    }

    /** Shows a banner ad in content and its row, which its dislike hides. */
    static void showAd(Activity act, ViewGroup content, View row, TTNativeExpressAd ad, TTAdDislike.DislikeInteractionCallback dislike) {
        // Order matters here: the dislike callback is set first, the old view is cleared so only
        // one ad sits in content, the row is made visible, and render runs last.
        ad.setDislikeCallback(act, dislike);
        content.removeAllViews();
        content.addView(ad.getExpressAdView());
        row.setVisibility(View.VISIBLE);
        ad.render();
    }

    /** The one preferences file that keeps the unlock ranges. */
    public static SharedPreferences preferencesOf(Context context) { return context.getSharedPreferences("short_video", MODE_PRIVATE); }
    /**
     * Both accessors, and all the binding accessors below, hand back the same object: the
     * preferences file or this activity's binding.
     */
    public static SharedPreferences prefsForRead(LocalShortVideoActivity act) { return preferencesOf(act); }
    public static SharedPreferences prefsForWrite(LocalShortVideoActivity act) { return preferencesOf(act); }
    public static Object bindingForAdContent(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForBanner(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForIdleState(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForScrollState(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForScrollCheck(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForDirection(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForCompletionCheck(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForNextPage(LocalShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForNextIndex(LocalShortVideoActivity act) { return act.mViewBinding; }

    /** The video and its episodes: a video that needs VIP or payment opens on the VIP page instead. */
    public static void onVideoListLoaded(LocalShortVideoActivity act, BaseResponse response) {
        // Dismissed first, so the dialog closes on every outcome, including a redirect.
        LoadingDialogHelper.dismiss();
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        VideoDetailBack detail = (VideoDetailBack) response.getData();
        // A VIP-only or paid video opens LocalVipShortVideoActivity with the same ids and closes
        // this page before any episode is added.
        if (detail.isVip == 1 || detail.shortFee != null) {
            LocalVipShortVideoActivity.start(act, videoId, typeId);
            act.finish();
            return;
        }
        act.name = detail.name;
        act.freeCount = detail.freeCount;
        act.unlockCount = detail.unlockCount;
        // addAll appends, so each successful load adds its episodes after the ones already in the
        // list.
        act.videoList.addAll(detail.episodes);
        act.mViewBinding.viewPager2.getAdapter().notifyDataSetChanged();
        // Called directly so the current item is set up without waiting for a page change.
        act.pageListener.onPageSelected(act.mViewBinding.viewPager2.getCurrentItem());
    }

    public static void onVideoListFailed(LocalShortVideoActivity act, Throwable error) { failed(act, error); }

    public static void onUnlockLoaded(LocalShortVideoActivity act, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            ShortVideoCacheBean.NumLockBean range = (ShortVideoCacheBean.NumLockBean) response.getData();
            // The toast names the unlocked range, from and to, as the server returns it.
            ToastHelper.show(act, "已解锁第" + range.getFrom() + "-" + range.getTo() + "集");
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onUnlockFailed(LocalShortVideoActivity act, Throwable error) { failed(act, error); }

    /** The ranges the server keeps for this user replace the ones kept here, which they hold. */
    public static void onCacheLoaded(LocalShortVideoActivity act, Serializable cache) {
        ShortVideoCacheBean bean = (ShortVideoCacheBean) cache;
        // Ranges are stored only when the server returned a lock list; each key comes from
        // getSpKey, so every video and type has its own entry.
        if (bean.getLockList() != null) {
            prefsForWrite(act).edit().putString(bean.getSpKey(), new Gson().toJson(bean)).apply();
        }
    }

    public static void onCacheFailed(LocalShortVideoActivity act, Throwable error) { failed(act, error); }

    public static void onCollectLoaded(LocalShortVideoActivity act, BaseResponse response) {
        showCollect(act, act.mViewBinding, response);
    }

    static void showCollect(Context context, ActivityViewPager2Binding binding, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            // Boolean.TRUE.equals treats null or any data that is not a Boolean as not collected.
            boolean collected = Boolean.TRUE.equals(response.getData());
            binding.tvCollect.setText(collected ? "已收藏" : "收藏");
            ToastHelper.show(context, collected ? "收藏成功" : "已取消收藏");
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onCollectFailed(LocalShortVideoActivity act, Throwable error) { failed(act, error); }

    public static void onRecordLoaded(LocalShortVideoActivity act, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
        }
    }

    public static void onRecordFailed(LocalShortVideoActivity act, Throwable error) { failed(act, error); }

    public static void onReportLoaded(LocalShortVideoActivity act, BaseResponse response) {
        // A report result is checked the same way as a record result.
        onRecordLoaded(act, response);
    }

    public static void onReportFailed(LocalShortVideoActivity act, Throwable error) { failed(act, error); }

    static void failed(Context context, Throwable error) {
        // Every failure handler ends here: the loading dialog is closed and a generic network
        // toast is shown.
        LoadingDialogHelper.dismiss();
        ToastHelper.show(context, "网络异常，请稍后再试");
    }
}
