/*
 * Hosts the drama SDK's detail player for the DJXDrama passed in the intent, with a header, like
 * and collect buttons and a banner ad around it. initView reads the drama, fills
 * DJXWidgetDramaDetailParams from helper objects built on this activity, and puts the widget's
 * fragment into flContainer. bodyMethod then requests the drama's introduction, records a history
 * entry and loads the banner. It reads drama, which initView sets, so initView must run first.
 * Every request goes through subscribe, which pairs a success handler and an error handler, each
 * under its own kind number.
 */
package com.weltatra.ztdh.app.activity.video;

import android.os.Bundle;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.library.net.bean.CountBean;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.DramaActivityDetailBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import app.sdk.ShortVideoHelper;
import dialog.LoadingDialogHelper;

/**
 * A drama of the feed in the drama SDK's player, with its header (title, episodes, type, description, filing),
 * like, collect and share counts, and a banner ad. Extras: key_drama (the DJXDrama) and the key_drama_* settings.
 */
public class DramaDetailActivity extends BaseActivity<DramaActivityDetailBinding> implements ShortVideoHelper.EpisodePicker {
    public final String tag = "DramaDetailActivity";
    /**
     * Assigned outside this class. showBanner reads it without a null check, so it must hold a
     * loaded ad before showBanner runs; onDestroy destroys it only if it is set.
     */
    public TTNativeExpressAd mBannerAd;
    public boolean isPlaying;
    /** The playing episode, from 0. */
    public int current;
    /**
     * The episode entries that the episode list shows; its size is taken as the drama's total
     * episode count.
     */
    public final List<CountBean> list = new ArrayList<>();
    /** The drama id and the playing episode's group id, as the player tells them. */
    public int episodeId;
    public int group_id;
    /** The position (ms) the player last reported. */
    public int duration;
    public IDJXWidget dpWidget;
    public String adId;
    /**
     * Worked out once in initView and handed to the player as params.lockSet.
     */
    public int lockSet;
    public VideoIntroduceBack introduceBack;
    public VideoDetailBack videoDetail;
    /**
     * The id sent with the praise, like and collect requests; it is not the drama id used in
     * bodyMethod.
     */
    public int videoId;
    public PraiseBack praiseBack;
    /**
     * These two flags choose the action of the next toggle, and setZan and setCollect keep them
     * current.
     */
    public boolean isZan;
    public boolean isCollect;
    public boolean isRewardArrived;
    /**
     * The popup holder is only created on the first tap of tvMore.
     */
    public final Lazy<DramaPopupHolder> popupHolder = LazyKt.lazy(new CustomViewFactory(this));
    /**
     * Set from the key_drama extra in initView; bodyMethod reads drama.id, so a missing extra
     * fails there.
     */
    private DJXDrama drama;

    @Override
    public void initHeadView(Bundle bundle) {
        mViewBinding.title.leftIv.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        drama = (DJXDrama) getIntent().getSerializableExtra("key_drama");
        // lockSet is stored before the params are filled, so the field and the player share one
        // value.
        lockSet = new LockSetLambda(this).invoke();
        DJXWidgetDramaDetailParams params = new DJXWidgetDramaDetailParams();
        params.drama = drama;
        params.freeSet = new FreeEpisodeCountLambda(this).invoke();
        params.lockSet = lockSet;
        params.fromGid = new FromGidLambda(this).invoke();
        params.infiniteScrollEnabled = new InfinityEnabledLambda(this).invoke();
        params.insertDrawAd = new InsertDrawAdEnabledLambda(this).invoke();
        params.insertDrawAdConfig = new InsertDrawAdConfigLambda(this).invoke();
        // The supplier makes a new placeholder view each time the player asks for a draw ad view.
        params.drawAdView = () -> new PlaceholderCustomView(this);
        params.playDuration = new PlayDurationLambda(this).invoke();
        params.adMode = new UnlockAdModeProvider(this).invoke();
        params.listener = new DramaDetailListener(this, new DramaCustomViewListener(this));
        params.unlockListener = new DramaUnlockListenerFactory(this).invoke();
        // The widget is created only after every param is set, because the SDK receives the params
        // object at this call.
        dpWidget = DJXSdk.createDramaDetail(params);
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.flContainer.getId(), dpWidget.getFragment()).commit();
        // The kinds 0, 1 and 2 pick the branch in DramaDetailClickListener: episode list, like and
        // collect.
        mViewBinding.tvMore.setOnClickListener(new DramaDetailClickListener(this, 0));
        mViewBinding.ivZan.setOnClickListener(new DramaDetailClickListener(this, 1));
        mViewBinding.ivCollect.setOnClickListener(new DramaDetailClickListener(this, 2));
    }

    @Override
    public void bodyMethod() {
        // The introduction uses kinds 8 and 9 and the history record uses 10 and 11; the banner
        // load does not wait for either request.
        subscribe(getApiService().getDramaIntroduce(drama.id), 8, new IntroduceResponseHandler(this), 9, new IntroduceErrorHandler(this));
        subscribe(getApiService().addDramaHistory(drama.id), 10, new ResponseHandler(this), 11, ErrorLogHandler.INSTANCE);
        setBanner();
    }

    /** Hands a result to the handler through the Rx consumer of the given kind. */
    private void subscribe(Observable<?> call, int kind, Function1 handler, int errorKind, Function1 errorHandler) {
        AppLogs.onMain(call)
                .subscribe(new DramaDetailConsumer(kind, handler), new DramaDetailConsumer(errorKind, errorHandler));
    }

    public void getDetail() {
        // Asks for the detail of episodeId, the drama id as the player last reported it, so it
        // only makes sense after the player has reported one.
        subscribe(getApiService().getDramaDetail(episodeId), 0, new VideoDetailResponseHandler(this), 1, new NetworkErrorHandler(this));
    }

    public void getPraise() {
        subscribe(getApiService().getDramaPraise(videoId), 2, new PraiseResponseHandler(this), 3, ThrowableLogHandler.INSTANCE);
    }

    /** Likes the drama, or takes the like back. */
    public void toggleZan() {
        // When the drama is already liked, action 0 takes the like back, otherwise action 1 likes
        // it; PraiseResultHandler receives the same action to apply afterwards.
        int action = isZan ? 0 : 1;
        // The dialog stays open until a handler closes it, and LikeNetworkErrorHandler dismisses
        // it on failure.
        LoadingDialogHelper.show(this);
        subscribe(getApiService().likeDrama(videoId, action), 4, new PraiseResultHandler(this, action), 5, new LikeNetworkErrorHandler(this));
    }

    /** Collects the drama, or takes the collect back. */
    public void toggleCollect() {
        // Same rule as toggleZan: isCollect true sends 0 and false sends 1.
        int action = isCollect ? 0 : 1;
        LoadingDialogHelper.show(this);
        subscribe(getApiService().collectDrama(videoId, action), 6, new CollectResultHandler(this, action), 7, new NetworkErrorToastHandler(this));
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    @Override
    public void pickEpisode(int index) {
        // The index goes straight to the player widget, which switches to that episode.
        dpWidget.setCurrentDramaIndex(index);
    }

    public void startFadeIn() {
        // Fades the header back to full opacity in 300 ms; startFadeOut dims it to half opacity in
        // the same time.
        mViewBinding.llHeader.animate().alpha(1f).setDuration(300).start();
    }

    public void startFadeOut() {
        mViewBinding.llHeader.animate().alpha(0.5f).setDuration(300).start();
    }

    /** Loads a new banner ad under the player. */
    public void setBanner() {
        // The accepted width is the root view's current width in pixels and the height passed is
        // 0; each call loads a new ad through a new BannerAdLoadListener.
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(new AdSlot.Builder().setCodeId("drama_banner")
                .setExpressViewAcceptedSize(mViewBinding.getRoot().getWidth(), 0).build(), new BannerAdLoadListener(this));
    }

    public void showBanner() {
        TTNativeExpressAd ad = mBannerAd;
        // The interaction listener is attached before showAd renders the ad, so render events
        // reach it.
        ad.setExpressInteractionListener(new BannerAdInteractionListener(this));
        LocalShortVideoActivity.showAd(this, mViewBinding.fmContent, mViewBinding.rlBanner, ad, new BannerDislikeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner may never have loaded, so destroy is called only on a loaded ad.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    // The Rx consumers of DramaDetailConsumer hand each result to its handler.
    public static void initObserver$lambda$0(Function1 f, Object o) {
        // Twelve such methods, numbered 0 to 11 like the kind numbers passed to subscribe; each
        // one only invokes f with o.
        f.invoke(o);
    }

    public static void initObserver$lambda$1(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$2(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$3(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$4(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$5(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$6(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$7(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$8(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$9(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$10(Function1 f, Object o) {
        f.invoke(o);
    }

    public static void initObserver$lambda$11(Function1 f, Object o) {
        f.invoke(o);
    }
}
