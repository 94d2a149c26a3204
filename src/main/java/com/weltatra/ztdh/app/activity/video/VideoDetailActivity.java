/*
 * Runs a long-video page, where the requests form a chain. The detail comes first, then its
 * sources, then the history that picks a source, then that source's play URL. The other top videos
 * and the recommendations load in parallel with the detail. Each request goes through request with
 * a VideoDetailConsumer code for its result and for its error, and the static handle methods fill
 * the page's fields and the shared lists. All subscriptions sit in one CompositeDisposable that
 * onDestroy clears. The intro and outro skip is read per video from mSetting, and playback speed
 * is reapplied on every play.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adconfig.AdConfigReader;

import app.sdk.FormatCountKt;
import app.sdk.TimestampCache;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.OtherTopBean;
import com.library.net.bean.VideoBack;
import com.library.net.bean.VideoDetailBack;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcVideodetailBinding;
import com.weltatra.ztdh.app.video.YJPrepareView;
import com.weltatra.ztdh.app.video.YJStandardVideoController;
import com.weltatra.ztdh.app.video.YJVideoView;
import com.weltatra.ztdh.app.video.YJWatchAdView;

import dialog.LoadingDialogHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import store.ErrorManager;
import util.ToastHelper;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The long-video detail page, started with the extras vid and movieType: the player (with its
 * watch-ad gate), the video's detail, its sources, the other top videos of its type, the
 * recommendations, collecting, the settings drawer and a banner ad. The static members are the
 * hooks that the page's listeners and request consumers call.
 */
public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    public static final Logger logger = LoggerFactory.getLogger(VideoDetailActivity.class);

    /**
     * Changes when another top video is chosen, which reloads the whole page for it.
     */
    public int vid;
    public String movieType;
    public VideoDetailBack videoDetail;
    public boolean isCollect;
    /**
     * These lists are cleared and refilled, never replaced, so the adapters and popups built on
     * them keep seeing the current data.
     */
    public final List<VideoDetailBack.SourceDTO> sourceList = new ArrayList<>();
    public final List<OtherTopBean> otherTopList = new ArrayList<>();
    public final List<VideoBack> recommendList = new ArrayList<>();
    /** True while sourceList is in reverse order. */
    public boolean descending;
    public String playUrl;
    /**
     * Taken from the detail: adOpen equal to 1 turns it on, and adMinutes sets the interval.
     */
    public boolean adEnabled;
    public long adIntervalMinutes;
    /** The drawer's choices: screen 1 default scale, 2 center crop; speed 1..6 is 0.75x..2.0x. */
    public int screenMode = 1;
    /**
     * The default 2 gives 0.5 + 0.25 × 2 = 1.0x.
     */
    public int speedMode = 2;
    /** Intro and outro skip in seconds, kept as "start&end" under skipPrefsKey. */
    public int startSkipProgress;
    public int endSkipProgress;
    /**
     * The key is "skip_" followed by vid, so each video keeps its own skip times.
     */
    public String skipPrefsKey;
    public YJVideoView videoPlayer;
    public YJStandardVideoController videoController;
    public YJPrepareView prepareView;
    public YJWatchAdView watchAdView;
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdListener;
    public TTNativeExpressAd bannerAd;
    public SourceFullPopupView sourceFullPopup;
    public TextAdapter<VideoDetailBack.SourceDTO> sourceAdapter;
    public TextAdapter<OtherTopBean> otherTopAdapter;
    public TextAdapter<VideoBack> recommendAdapter;
    /**
     * Holds every request of this page, so clearing it drops their handlers when the page is
     * destroyed.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public static void start(Context context, int vid, String movieType) {
        // initHeadView reads these "vid" and "movieType" extras back.
        context.startActivity(new Intent(context, VideoDetailActivity.class).putExtra("vid", vid).putExtra("movieType", movieType));
    }

    @Override
    public void initHeadView(Bundle bundle) {
        vid = getIntent().getIntExtra("vid", 0);
        movieType = getIntent().getStringExtra("movieType");
        // readSkip builds its key from vid, so it must run after vid is read.
        readSkip();
    }

    @Override
    public void initView() {
        AcVideodetailBinding binding = mViewBinding;
        videoPlayer = binding.player;
        videoPlayer.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // Each play has a new player: it goes on at the drawer's speed (speedMode 1..6 is 0.75x..2.0x).
                if (state == BaseVideoView.STATE_PLAYING) {
                    // Speed mode 6 gives 0.5 + 1.5 = 2.0x, and mode 1 gives 0.75x.
                    videoPlayer.setSpeed(0.5f + 0.25f * speedMode);
                }
            }
        });
        videoController = new YJStandardVideoController(this);
        prepareView = new YJPrepareView(this);
        videoController.addControlComponent(prepareView, new VodControlView(this));
        videoPlayer.setVideoController(videoController);
        videoPlayer.setProgressManager(new TimestampCache());
        rewardAdListener = new VideoDetailRewardInteractionListener(this);
        // Sources and other top videos scroll horizontally and recommendations vertically; the
        // item listener codes 0, 1 and 2 tell the three lists apart.
        sourceAdapter = list(binding.rvSource, sourceList, s -> s.name, new VideoDetailItemListener(this, 0), true);
        otherTopAdapter = list(binding.rvOtherTop, otherTopList, o -> o.name, new VideoDetailItemListener(this, 1), true);
        recommendAdapter = list(binding.rvRecommend, recommendList, v -> v.name, new VideoDetailItemListener(this, 2), false);
        // VideoDetailCallback codes 1 to 4 stand for collect, settings, more and switch.
        binding.ivCollect.setOnClickListener(new VideoDetailCallback(this, 1));
        binding.tvSetting.setOnClickListener(new VideoDetailCallback(this, 2));
        binding.tvMore.setOnClickListener(new VideoDetailCallback(this, 3));
        binding.tvSwitch.setOnClickListener(new VideoDetailCallback(this, 4));
    }

    @Override
    public void bodyMethod() {
        loadVideo();
        loadBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are dropped before the player is released, so no handler starts
        // playback on a finished page.
        requests.clear();
        videoPlayer.release();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    private void readSkip() {
        skipPrefsKey = "skip_" + vid;
        // With nothing saved the default "0&0" gives 0 and 0, and "90&120" gives 90 and 120. The
        // stored value must keep the start&end form, because both halves are parsed as integers.
        String[] skip = mSetting.getString(skipPrefsKey, "0&0").split("&");
        startSkipProgress = Integer.parseInt(skip[0]);
        endSkipProgress = Integer.parseInt(skip[1]);
    }

    /** Loads the detail (then the sources, the history and the play URL), the other top videos and the recommendations. */
    private void loadVideo() {
        // handleDetailResponse or networkError closes this dialog.
        LoadingDialogHelper.show(this);
        // The three requests run in parallel, with codes 0/1 for the detail, 4/5 for the other top
        // videos and 6/7 for the recommendations.
        request(getApiService().getVideoDetail(vid), new VideoDetailConsumer(this, 0), new VideoDetailConsumer(this, 1));
        request(getApiService().getOtherTop(vid, movieType), new VideoDetailConsumer(this, 4), new VideoDetailConsumer(this, 5));
        request(getApiService().getVideoRecommend(vid), new VideoDetailConsumer(this, 6), new VideoDetailConsumer(this, 7));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void request(Observable<?> call, Consumer onResult, Consumer onError) {
        requests.add(AppLogs.onMain(call).subscribe(onResult, onError));
    }

    static <T> TextAdapter<T> list(RecyclerView view, List<T> data, Function<T, String> label,
                                   OnItemClickListener listener, boolean horizontal) {
        TextAdapter<T> adapter = new TextAdapter<>(data, label);
        adapter.setOnItemClickListener(listener);
        view.setLayoutManager(new LinearLayoutManager(view.getContext(),
                horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
        return adapter;
    }

    private void loadBanner() {
        // The banner slot id is read from the ad configuration under MOVIE_BANNER_ID.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfigReader.read("MOVIE", "MOVIE_BANNER_ID", AppExecutor.instance.taskIds)).build();
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                logger.info("banner ad failed: {}", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result or a page already destroyed leaves the banner out.
                if (ads.isEmpty() || isDestroyed()) {
                    return;
                }
                bannerAd = ads.get(0);
                bannerAd.setExpressInteractionListener(new VideoDetailAdInteractionListener(VideoDetailActivity.this));
                // rlBanner is passed as both of the helper's container arguments.
                LocalShortVideoActivity.showAd(VideoDetailActivity.this, mViewBinding.rlBanner, mViewBinding.rlBanner, bannerAd,
                        new VideoDetailDislikeCallback(VideoDetailActivity.this));
            }
        });
    }

    /** The watch-ad overlay's button: loads the reward ad, which shows once loaded. */
    public void loadRewardAd() {
        LoadingDialogHelper.show(this);
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfigReader.read("MOVIE", "MOVIE_REWARD_ID", AppExecutor.instance.taskIds)).build();
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(slot, new VideoDetailRewardAdLoadListener(this));
    }

    /** Plays playUrl from the start, or from the position TimestampCache keeps for it. */
    public void startPlay() {
        // Releasing first stops the current stream before the new URL is set.
        videoPlayer.release();
        videoPlayer.setUrl(playUrl);
        videoPlayer.start();
    }

    /** Asks for the source's play URL; VideoDetailConsumer 3 starts it or puts up the watch-ad gate. */
    public void playSource(VideoDetailBack.SourceDTO source) {
        // The play URL's result uses code 3 and its error code 10.
        request(getApiService().getPlayUrl(vid, source.id), new VideoDetailConsumer(this, 3), new VideoDetailConsumer(this, 10));
    }

    public void switchSource(VideoDetailBack.SourceDTO source) {
        // The drawer closes before the new source starts.
        if (sourceFullPopup != null) {
            sourceFullPopup.dismiss();
        }
        playSource(source);
    }

    /** Turns the page to another video of the top list, which then plays. */
    public void playOtherTop(int position, OtherTopBean otherTop) {
        logger.info("other top {}: video {}", position, otherTop.id);
        vid = otherTop.id;
        // The new vid needs its own skip times before everything reloads for it; the banner is
        // kept.
        readSkip();
        loadVideo();
    }

    public void switchOtherTop(int position, OtherTopBean otherTop) {
        if (sourceFullPopup != null) {
            sourceFullPopup.dismiss();
        }
        playOtherTop(position, otherTop);
    }

    public void collect(boolean collect) {
        // The wanted state goes with both consumers so that the handlers know what to show; it is
        // sent as 1 or 0.
        request(getApiService().collectVideo(vid, collect ? 1 : 0), new VideoDetailBoolConsumer(0, this, collect),
                new VideoDetailBoolConsumer(1, this, collect));
    }

    private void showCollect(boolean collect) {
        isCollect = collect;
        mViewBinding.ivCollect.setImageResource(collect ? R.drawable.icon_video_collected : R.drawable.icon_video_uncollect);
    }

    private static void networkError(VideoDetailActivity a, Throwable e) {
        // Every request error ends here: the loading dialog closes, the error is logged and a
        // network toast shows.
        LoadingDialogHelper.dismiss();
        logger.warn("request failed", e);
        ToastHelper.show(a, "网络异常，请稍后再试");
    }

    private static void playFirst(VideoDetailActivity a) {
        // With no sources, nothing plays.
        if (!a.sourceList.isEmpty()) {
            a.playSource(a.sourceList.get(0));
        }
    }

    public static void handleDetailResponse(VideoDetailActivity a, BaseResponse response) {
        LoadingDialogHelper.dismiss();
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        VideoDetailBack detail = a.videoDetail = (VideoDetailBack) response.getData();
        a.mViewBinding.tvTitle.setText(detail.name);
        a.mViewBinding.tvInfo.setText(a.getString(R.string.video_info, FormatCountKt.formatCount(detail.playNum), detail.content));
        a.adEnabled = detail.adOpen == 1;
        a.adIntervalMinutes = detail.adMinutes;
        a.showCollect(detail.isCollect == 1);
        // Sources are asked for only after the detail succeeds; their error shares code 1 with the
        // detail request.
        a.request(a.getApiService().getVideoSources(a.vid), new VideoDetailConsumer(a, 2), new VideoDetailConsumer(a, 1));
    }

    public static void handleDetailError(VideoDetailActivity a, Throwable e) {
        networkError(a, e);
    }

    @SuppressWarnings("unchecked")
    public static void handleSourceResponse(VideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        a.sourceList.clear();
        a.sourceList.addAll((List<VideoDetailBack.SourceDTO>) response.getData());
        // A fresh list arrives in server order, so the sort flag goes back to ascending.
        a.descending = false;
        a.sourceAdapter.notifyDataSetChanged();
        // History is fetched after the sources because handleHistoryResponse searches sourceList.
        a.request(a.getApiService().getVideoHistory(a.vid), new VideoDetailConsumer(a, 8), new VideoDetailConsumer(a, 9));
    }

    @SuppressWarnings("unchecked")
    public static void handleOtherTopResponse(VideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        a.otherTopList.clear();
        a.otherTopList.addAll((List<OtherTopBean>) response.getData());
        a.otherTopAdapter.notifyDataSetChanged();
    }

    public static void handleOtherTopError(VideoDetailActivity a, Throwable e) {
        networkError(a, e);
    }

    @SuppressWarnings("unchecked")
    public static void handleRecommendResponse(VideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        a.recommendList.clear();
        a.recommendList.addAll((List<VideoBack>) response.getData());
        a.recommendAdapter.notifyDataSetChanged();
    }

    public static void handleRecommendError(VideoDetailActivity a, Throwable e) {
        networkError(a, e);
    }

    /** Plays the source the user last watched, else the first. */
    public static void handleHistoryResponse(VideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
        } else if (response.getData() != null) {
            for (VideoDetailBack.SourceDTO source : a.sourceList) {
                if (source.id == ((Number) response.getData()).intValue()) {
                    a.playSource(source);
                    return;
                }
            }
        }
        playFirst(a);
    }

    public static void handleHistoryError(VideoDetailActivity a, Throwable e) {
        networkError(a, e);
        // A failed history request still plays the first source.
        playFirst(a);
    }

    public static void handlePlayUrlError(VideoDetailActivity a, Throwable e) {
        networkError(a, e);
    }

    public static void handleCollectResponse(VideoDetailActivity a, boolean collect, BaseResponse response) {
        // On failure neither the icon nor isCollect changes.
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        a.showCollect(collect);
        ToastHelper.show(a, collect ? "收藏成功" : "已取消收藏");
    }

    public static void handleCollectError(VideoDetailActivity a, boolean collect, Throwable e) {
        networkError(a, e);
    }

    /** A recommendation opens its own detail page. */
    public static void handleItemClick(VideoDetailActivity a, BaseQuickAdapter adapter, int position) {
        // A recommendation opens a new detail page on top of this one.
        VideoBack video = (VideoBack) adapter.getItem(position);
        start(a, video.id, video.typeId);
    }

    /**
     * These accessors give helper classes the page's preferences or its binding; the two
     * preference accessors both return mSetting, and the binding accessors all return
     * mViewBinding.
     */
    public static SharedPreferences startSkipPreferences(VideoDetailActivity a) {
        return a.mSetting;
    }

    public static SharedPreferences endSkipPreferences(VideoDetailActivity a) {
        return a.mSetting;
    }

    public static AcVideodetailBinding getBinding(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding getViewBinding(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForSpeed075(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForSpeed100(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForSpeed125(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForSpeed150(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForSpeed175(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForSpeed200(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForDefaultScale(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static AcVideodetailBinding bindingForCropScale(VideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Context getToastContext(VideoDetailActivity a) {
        return a;
    }

    /**
     * These are ad event hooks; only onRewardLoadError and onRewardVideoFailed show a toast, and
     * the rest only log.
     */
    public static void onBannerClicked(VideoDetailActivity a) {
        logger.info("banner ad clicked");
    }

    public static void onBannerShown(VideoDetailActivity a) {
        logger.info("banner ad shown");
    }

    public static void onBannerRenderFailed(VideoDetailActivity a) {
        logger.info("banner ad render failed");
    }

    public static void onBannerRendered(VideoDetailActivity a) {
        logger.info("banner ad rendered");
    }

    public static void onBannerDisliked(VideoDetailActivity a) {
        logger.info("banner ad disliked");
    }

    public static void onRewardLoadError(VideoDetailActivity a) {
        ToastHelper.show(a, "获取广告失败！请稍后重试");
    }

    public static void onRewardLoaded(VideoDetailActivity a) {
        logger.info("reward ad loaded");
    }

    public static void onRewardCached(VideoDetailActivity a) {
        logger.info("reward ad cached");
    }

    public static void onRewardAdCached(VideoDetailActivity a) {
        logger.info("reward ad cached with the ad");
    }

    public static void onRewardAdClosed(VideoDetailActivity a) {
        logger.info("reward ad closed");
    }

    public static void onRewardAdShown(VideoDetailActivity a) {
        logger.info("reward ad shown");
    }

    public static void onRewardBarClicked(VideoDetailActivity a) {
        logger.info("reward ad bar clicked");
    }

    public static void onRewardArrival(VideoDetailActivity a) {
        logger.info("reward arrived");
    }

    public static void onRewardGranted(VideoDetailActivity a) {
        logger.info("reward granted");
    }

    public static void onRewardVerified(VideoDetailActivity a) {
        logger.info("reward verified");
    }

    public static void onRewardSkipped(VideoDetailActivity a) {
        logger.info("reward ad skipped");
    }

    public static void onRewardVideoCompleted(VideoDetailActivity a) {
        logger.info("reward ad completed");
    }

    public static void onRewardVideoFailed(VideoDetailActivity a) {
        ToastHelper.show(a, "广告播放失败");
    }

    /** A list of names, one text row each. */
    public static final class TextAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        /**
         * Turns each item into the text of its row's tv_name.
         */
        private final Function<T, String> label;

        TextAdapter(List<T> data, Function<T, String> label) {
            // The adapter works on the list it is given, so changes to that list show after a
            // notify.
            super(R.layout.item_video_text, data);
            this.label = label;
        }

        @Override
        protected void convert(BaseViewHolder holder, T item) {
            holder.setText(R.id.tv_name, label.apply(item));
        }
    }

    /** The source list from the bottom, with its sort toggle; it shows the page's sourceList through the page's adapter. */
    public static class SourceBottomPopupView extends BottomPopupView {
        public final VideoDetailActivity activity;
        public final List<VideoDetailBack.SourceDTO> sourceItems;
        public TextAdapter<VideoDetailBack.SourceDTO> sourceAdapter;

        public SourceBottomPopupView(VideoDetailActivity activity) {
            super(activity);
            this.activity = activity;
            this.sourceItems = activity.sourceList;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_video_source;
        }

        @Override
        protected void onCreate() {
            ImageView sortIcon = findViewById(R.id.iv_sort);
            TextView sortText = findViewById(R.id.tv_sort);
            // The sort icon and label reflect descending at the moment the popup is created.
            sortIcon.setImageResource(activity.descending ? R.drawable.icon_count_dao : R.drawable.icon_count_zheng);
            sortText.setText(activity.descending ? "倒序" : "正序");
            findViewById(R.id.ll_sort).setOnClickListener(new SortOrderToggleListener(this, sortIcon, sortText));
            findViewById(R.id.tv_close).setOnClickListener(new SourcePopupDismissListener(this));
            // The page's own adapter, so that a sort shows on the page too.
            RecyclerView list = findViewById(R.id.rv_list);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(sourceAdapter = activity.sourceAdapter);
        }
    }

    /** The side popup of the sources and the other top videos. */
    public static class SourceFullPopupView extends DrawerPopupView {
        public final VideoDetailActivity activity;

        public SourceFullPopupView(VideoDetailActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_video_source_full;
        }

        @Override
        protected void onCreate() {
            // These are new vertical adapters over the page's own source and other top lists;
            // click codes 0 and 1 tell them apart.
            list(findViewById(R.id.rv_source), activity.sourceList, s -> s.name, new SourceItemClickListener(this, 0), false);
            list(findViewById(R.id.rv_other_top), activity.otherTopList, o -> o.name, new SourceItemClickListener(this, 1), false);
        }
    }
}
