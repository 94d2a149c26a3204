/*
 * Plays one drama in the Bytedance drama SDK's detail widget and keeps its state in step with the
 * server. bodyMethod starts four requests side by side (detail, episode list, unlocked count,
 * history entry) and loads a banner express ad. onDetailLoaded then fetches the introduction.
 * onUnlockLoaded builds the player with the server's freeSet and a lockSet of 2, so no widget
 * exists before that reply. Every request goes through request with one shared error consumer.
 * Record saves and reward unlocks use per-episode consumers. The static log methods write each
 * named event under tag, and the binding getters return mViewBinding typed as Object.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.CountBean;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcShortvideodetailBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import android.content.SharedPreferences;

import app.sdk.ErrorToastConsumer;
import app.sdk.ShortVideoHelper;
import dialog.LoadingDialogHelper;
import store.ErrorManager;
import util.ToastHelper;

/**
 * A drama of a ranking (extras typeId, movieId) in the drama SDK's player, with its header, collect, like, share,
 * the episode list and a banner ad; the server keeps its unlocked episodes and the watch records.
 */
public class CSJShortVideoDetailActivity extends BaseActivity<AcShortvideodetailBinding> implements ShortVideoHelper.EpisodePicker {
    /**
     * The log tag used by every log call in this class.
     */
    public final String tag = "CSJShortVideoDetailActivity";
    /**
     * showBannerAd reads this field, and onDestroy destroys it when it is set.
     */
    public TTNativeExpressAd bannerAd;
    /**
     * Both flags follow the icons: showCollected and showLiked set each one together with its
     * image.
     */
    public boolean collected;
    public boolean liked;
    /**
     * Set from a successful detail reply. introduce comes from the follow-up request, and share
     * reads its name and text.
     */
    public VideoDetailBack drama;
    public VideoIntroduceBack introduce;
    /**
     * Starts empty; a successful episodes reply replaces the list object itself.
     */
    public List<CountBean> episodes = new ArrayList<>();
    public final List<CountBean> episodeList = new ArrayList<>();
    public boolean isPlaying;
    public boolean skipNextRecord;
    public boolean rewardArrived;
    /** The playing episode's group id, its episode (from 1), and the position (ms) to resume it at. */
    public int videoId;
    public int currentIndex;
    public int lastPosition;
    /**
     * Sent with currentIndex by refreshHistory as the record's duration.
     */
    public long duration;
    /**
     * Episodes unlocked per reward. It is given to the player as lockSet and is the loop bound in
     * saveUnlocked.
     */
    public int lockSet = 2;
    /**
     * null until onUnlockLoaded creates it; pickEpisode calls into it.
     */
    public IDJXWidget dramaWidget;
    /**
     * From the "movieId" extra, 0 when missing. Every drama request here is keyed by it.
     */
    private int movieId;
    /**
     * The server's count of free episodes; unlock replies can only raise it.
     */
    private int freeSet;

    /**
     * Packs typeId, movieId, enterFrom and extra into the intent. enterFrom must be Serializable,
     * because onUnlockLoaded reads it back with getSerializableExtra.
     */
    public static void startActivity(Context context, String typeId, int movieId,
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom enterFrom, String extra) {
        Intent intent = new Intent(context, CSJShortVideoDetailActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("movieId", movieId);
        intent.putExtra("enterFrom", enterFrom);
        intent.putExtra("extra", extra);
        // A non-Activity context, such as the application, has no task to start into, so NEW_TASK
        // is added.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initHeadView(Bundle bundle) {
        movieId = getIntent().getIntExtra("movieId", 0);
    }

    @Override
    public void initView() {
        // The five header controls share CsjDetailClickListener, told apart by index.
        mViewBinding.ivCollect.setOnClickListener(new CsjDetailClickListener(this, 0));
        mViewBinding.ivZan.setOnClickListener(new CsjDetailClickListener(this, 1));
        mViewBinding.ivShare.setOnClickListener(new CsjDetailClickListener(this, 2));
        mViewBinding.tvMore.setOnClickListener(new CsjDetailClickListener(this, 3));
        mViewBinding.ivBack.setOnClickListener(new CsjDetailClickListener(this, 4));
    }

    @Override
    public void bodyMethod() {
        // Result consumer indexes are 0 detail, 1 episodes, 3 unlocked and 4 history. Index 2 is
        // the error consumer that request adds to each call.
        request(getApiService().getDramaDetail(movieId), new CSJShortVideoDetailRxConsumer(this, 0));
        request(getApiService().getDramaEpisodes(movieId), new CSJShortVideoDetailRxConsumer(this, 1));
        request(getApiService().getDramaUnlocked(movieId), new CSJShortVideoDetailRxConsumer(this, 3));
        request(getApiService().addDramaHistory(movieId), new CSJShortVideoDetailRxConsumer(this, 4));
        // The ad slot code id is "drama_banner", and the load result goes to
        // CSJShortVideoAdLoadListener.
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(
                new AdSlot.Builder().setCodeId("drama_banner").build(), new CSJShortVideoAdLoadListener(this));
    }

    /**
     * Every call observes through AppLogs.onMain with error consumer 2. result is a raw Consumer,
     * so typed lambdas are cast where they are passed in.
     */
    private void request(Observable<?> call, Consumer result) {
        AppLogs.onMain(call)
                .subscribe(result, new CSJShortVideoDetailRxConsumer(this, 2));
    }

    /**
     * On a failed reply, ErrorManager handles it and no introduce request is made.
     */
    public static void onDetailLoaded(CSJShortVideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        // The detail is stored before the introduce request starts. A failed introduce reply is
        // ignored and leaves introduce as it was.
        a.drama = (VideoDetailBack) response.data;
        a.request(a.getApiService().getDramaIntroduce(a.movieId), (Consumer<BaseResponse<VideoIntroduceBack>>) r -> {
            if (ErrorManager.isSuccess(r)) {
                a.introduce = r.data;
            }
        });
    }

    public static void onEpisodesLoaded(CSJShortVideoDetailActivity a, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            // An unchecked cast of the data to List<CountBean>; a failed reply keeps the earlier
            // list.
            a.episodes = (List<CountBean>) response.data;
        }
    }

    /** The unlocked episodes are known: the player starts with them free. */
    public static void onUnlockLoaded(CSJShortVideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        // The unlocked count arrives boxed as an Integer; unboxing null data would throw
        // NullPointerException.
        a.freeSet = (Integer) response.data;
        DJXWidgetDramaDetailParams params = new DJXWidgetDramaDetailParams();
        // Params: the drama by movieId, the entry source from the intent, the free and lock
        // counts, the play listener dispatcher and the unlock listener.
        params.drama = DJXSdk.drama(a.movieId);
        params.enterFrom = (DJXWidgetDramaDetailParams.DJXDramaEnterFrom) a.getIntent().getSerializableExtra("enterFrom");
        params.freeSet = a.freeSet;
        params.lockSet = a.lockSet;
        params.listener = new DramaListenerDispatcher(a, 0);
        params.unlockListener = new CsjDramaUnlockListener(a);
        // A new widget is built on each unlocked reply. Its fragment replaces whatever flContainer
        // holds.
        a.dramaWidget = DJXSdk.createDramaDetail(params);
        // commit is asynchronous, so the fragment attaches after this method returns.
        a.getSupportFragmentManager().beginTransaction().replace(a.mViewBinding.flContainer.getId(), a.dramaWidget.getFragment()).commit();
    }

    /**
     * A success needs nothing; only a failed save is passed to ErrorManager.
     */
    public static void onRecordSaved(CSJShortVideoDetailActivity a, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
        }
    }

    public static void onEpisodeUnlocked(CSJShortVideoDetailActivity a, int index, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            // max keeps freeSet from going down when replies arrive out of order. With freeSet 6,
            // a reply of 4 leaves 6 and a reply of 8 makes it 8.
            a.freeSet = Math.max(a.freeSet, (Integer) response.data);
        }
    }

    public static void onEpisodeRecorded(CSJShortVideoDetailActivity a, int index, BaseResponse response) {
        // A recorded episode is handled the same way as the history save.
        onRecordSaved(a, response);
    }

    public static void onRequestFailed(CSJShortVideoDetailActivity a, Throwable error) {
        // Builds a new ErrorToastConsumer with index 0 for each failure and hands it the error.
        new ErrorToastConsumer(a, 0).accept(error);
    }

    /** Saves on the server the episode just left. */
    public void refreshHistory() {
        // currentIndex is copied first, so the consumer keeps the episode that was sent even if
        // currentIndex changes before the reply.
        int index = currentIndex;
        // Consumer mode 1 is the record path; saveUnlocked uses mode 0.
        request(getApiService().saveDramaRecord(movieId, index, duration), new CSJShortVideoDetailIndexConsumer(this, index, 1));
    }

    /** Unlocks on the server the lockSet episodes from index (up to total) that a reward unlocked. */
    public void saveUnlocked(int index, int total) {
        // One request per episode from index to index+lockSet-1, stopping after total. With
        // lockSet 2 and index 5, total 6 unlocks 5 and 6, and total 5 unlocks only 5; an index
        // above total sends nothing.
        for (int i = index; i < index + lockSet && i <= total; i++) {
            request(getApiService().unlockDrama(movieId, i), new CSJShortVideoDetailIndexConsumer(this, i, 0));
        }
    }

    public void getPraise() {
        // Both icons are set from one reply. A failed reply leaves them unchanged and shows no
        // message.
        request(getApiService().getDramaPraise(movieId), (Consumer<BaseResponse<PraiseBack>>) r -> {
            if (ErrorManager.isSuccess(r)) {
                showCollected(r.data.isCollect);
                showLiked(r.data.isPraise);
            }
        });
    }

    /**
     * Keeps the flag and the icon together, so the flag always matches what is drawn.
     */
    private void showCollected(boolean value) {
        collected = value;
        mViewBinding.ivCollect.setImageResource(value ? R.drawable.icon_video_collected : R.drawable.icon_video_uncollect);
    }

    private void showLiked(boolean value) {
        liked = value;
        mViewBinding.ivZan.setImageResource(value ? R.drawable.icon_home_zan : R.drawable.icon_home_zan_default);
    }

    /** type 1 collects, 0 takes the collect back. */
    public static void updateCollect(CSJShortVideoDetailActivity a, int type) {
        // The dialog is closed inside the result lambda. The flag and icon change only after the
        // server accepts.
        LoadingDialogHelper.show(a);
        a.request(a.getApiService().collectDrama(a.movieId, type), (Consumer<BaseResponse<Boolean>>) r -> {
            LoadingDialogHelper.dismiss();
            if (!ErrorManager.isSuccess(r)) {
                ErrorManager.handleError(r);
                return;
            }
            // type 1 marks the drama collected; any other type shows the uncollected icon.
            a.showCollected(type == 1);
            ToastHelper.show(a, type == 1 ? "收藏成功" : "取消收藏");
        });
    }

    /** type 1 likes, 0 takes the like back. */
    public static void updateLike(CSJShortVideoDetailActivity a, int type) {
        LoadingDialogHelper.show(a);
        // Same flow as updateCollect, but for the like endpoint and icon.
        a.request(a.getApiService().likeDrama(a.movieId, type), (Consumer<BaseResponse<Boolean>>) r -> {
            LoadingDialogHelper.dismiss();
            if (!ErrorManager.isSuccess(r)) {
                ErrorManager.handleError(r);
                return;
            }
            a.showLiked(type == 1);
            ToastHelper.show(a, type == 1 ? "点赞成功" : "取消点赞");
        });
    }

    /** Shares the drama's name and introduction through the system's share sheet. */
    public static void share(CSJShortVideoDetailActivity a) {
        // The text is the introduction's name and body joined by a newline; introduce is set only
        // by a successful introduce reply.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, a.introduce.name + "\n" + a.introduce.introduce);
        a.startActivity(Intent.createChooser(send, "分享"));
    }

    @Override
    public void pickEpisode(int index) {
        // Passes the index straight to the widget built in onUnlockLoaded.
        dramaWidget.setCurrentDramaIndex(index);
    }

    public void startFadeIn() {
        // Brings the header to full opacity over 300 ms; startFadeOut takes it to half over the
        // same time.
        mViewBinding.llHeader.animate().alpha(1f).setDuration(300).start();
    }

    public void startFadeOut() {
        mViewBinding.llHeader.animate().alpha(0.5f).setDuration(300).start();
    }

    public static void showBannerAd(CSJShortVideoDetailActivity a) {
        TTNativeExpressAd ad = a.bannerAd;
        // The interaction listener is attached before the ad goes on screen.
        // LocalShortVideoActivity.showAd then places it in this page's content and banner
        // containers with a dislike callback.
        ad.setExpressInteractionListener(new CsjShortVideoAdListener(a));
        LocalShortVideoActivity.showAd(a, a.mViewBinding.fmContent, a.mViewBinding.rlBanner, ad, new CsjDislikeCallback(a));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy is only called when an ad was stored.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public static SharedPreferences getAdPageKey(CSJShortVideoDetailActivity a) {
        // Hands out the base class's mSetting preferences.
        return a.mSetting;
    }

    // The page's binding, as the listeners ask for it.
    public static Object getContentBinding(CSJShortVideoDetailActivity a) {
        // Typed as Object, so each caller casts it back to AcShortvideodetailBinding.
        return a.mViewBinding;
    }

    public static Object getBannerBinding(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForPlayStart(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForTitle(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForTotal(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForType(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForDesc(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForTitleClick(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForTitleVisible(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    public static Object bindingForMoreVisible(CSJShortVideoDetailActivity a) {
        return a.mViewBinding;
    }

    // What the banner ad and the player tell, logged.
    private static void log(CSJShortVideoDetailActivity a, String event) {
        // Every event is a single Log.d line under tag, and none of these methods changes any
        // state.
        Log.d(a.tag, event);
    }

    public static void onBannerAdError(CSJShortVideoDetailActivity a) {
        // Each banner method logs a fixed text; the ad's own error details are not passed in.
        log(a, "banner error");
    }

    public static void onBannerAdLoaded(CSJShortVideoDetailActivity a) {
        log(a, "banner loaded");
    }

    public static void onBannerAdEmpty(CSJShortVideoDetailActivity a) {
        log(a, "banner empty");
    }

    public static void onBannerAdClicked(CSJShortVideoDetailActivity a) {
        log(a, "banner clicked");
    }

    public static void onBannerAdShown(CSJShortVideoDetailActivity a) {
        log(a, "banner shown");
    }

    public static void onBannerRenderSuccess(CSJShortVideoDetailActivity a) {
        log(a, "banner rendered");
    }

    public static void onBannerRenderFail(CSJShortVideoDetailActivity a) {
        log(a, "banner render failed");
    }

    public static void onBannerDisliked(CSJShortVideoDetailActivity a) {
        // A dislike is only logged here; nothing on this page is hidden by this method.
        log(a, "banner disliked");
    }

    public static void logCustomView(CSJShortVideoDetailActivity a) {
        log(a, "createCustomView");
    }

    public static void logClose(CSJShortVideoDetailActivity a) {
        // The player events are logged under the SDK callback names they stand for.
        log(a, "onDJXClose");
    }

    public static void logPageChange(CSJShortVideoDetailActivity a) {
        log(a, "onDJXPageChange");
    }

    public static void logRecordUpdated(CSJShortVideoDetailActivity a) {
        log(a, "record updated");
    }

    public static void logRecordSaved(CSJShortVideoDetailActivity a) {
        log(a, "record saved");
    }

    public static void logRequestFail(CSJShortVideoDetailActivity a) {
        log(a, "onDJXRequestFail");
    }

    public static void logRequestStart(CSJShortVideoDetailActivity a) {
        log(a, "onDJXRequestStart");
    }

    public static void logRequestSuccess(CSJShortVideoDetailActivity a) {
        log(a, "onDJXRequestSuccess");
    }

    public static void logSeekTo(CSJShortVideoDetailActivity a) {
        log(a, "onDJXSeekTo");
    }

    public static void logVideoCompletion(CSJShortVideoDetailActivity a) {
        log(a, "onDJXVideoCompletion");
    }

    public static void logVideoContinue(CSJShortVideoDetailActivity a) {
        log(a, "onDJXVideoContinue");
    }

    public static void logVideoOver(CSJShortVideoDetailActivity a) {
        log(a, "onDJXVideoOver");
    }

    public static void logVideoPause(CSJShortVideoDetailActivity a) {
        log(a, "onDJXVideoPause");
    }

    public static void logRecordFound(CSJShortVideoDetailActivity a) {
        // Neither record line logs the episode or the position involved.
        log(a, "record found");
    }

    public static void logSeekToRecord(CSJShortVideoDetailActivity a) {
        log(a, "seek to record");
    }

    public static void logVideoPlay(CSJShortVideoDetailActivity a) {
        log(a, "onDJXVideoPlay");
    }

    public static void logGalleryClick(CSJShortVideoDetailActivity a) {
        log(a, "onDramaGalleryClick");
    }

    public static void logGalleryShow(CSJShortVideoDetailActivity a) {
        log(a, "onDramaGalleryShow");
    }

    public static void logDramaSwitch(CSJShortVideoDetailActivity a) {
        log(a, "onDramaSwitch");
    }

    public static void logRewardDialogShow(CSJShortVideoDetailActivity a) {
        log(a, "onRewardDialogShow");
    }

    public static void logUnlockDialogAction(CSJShortVideoDetailActivity a) {
        log(a, "onUnlockDialogAction");
    }

    public static void logUnlockFlowEnd(CSJShortVideoDetailActivity a) {
        // The unlock flow's start and end are logged, but freeSet and rewardArrived are left as
        // they are.
        log(a, "unlockFlowEnd");
    }

    public static void logUnlockFlowStart(CSJShortVideoDetailActivity a) {
        log(a, "unlockFlowStart");
    }
}
