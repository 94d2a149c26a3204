/*
 * Shows a paid short video as a pager of episodes that share one VideoView, and locks the episodes
 * this user may not watch. bodyMethod fetches the video's detail first; its handler then fetches
 * the episode list and the purchased episodes in parallel, and each of those handlers re-runs
 * onPageChosen. So whichever answer arrives last decides what the current page shows. onPageChosen
 * plays an episode if it is free, the user is VIP, everything is bought, or that episode is
 * bought; otherwise it shows the lock popup. Buying goes through handleItemAction, startPay, pay
 * and onPaid, and the server's order check feeds applyBought, which reopens the current page.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.sdk.ErrorToastConsumer;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.EpisodeBack;
import com.library.net.bean.OrderBack;
import com.library.net.bean.UnlockBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.ActivityViewPager2Binding;

import dialog.LoadingDialogHelper;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.lxj.xpopup.core.PopupInfo;
import scroll.ScrollStateHandler;
import store.ErrorManager;
import util.ToastHelper;
import xyz.doikki.videoplayer.player.VideoView;

/** A video that needs VIP or payment: the first freeCount episodes play for all, the others for a VIP or once bought. */
public class LocalVipShortVideoActivity extends BaseActivity<ActivityViewPager2Binding> {
    /**
     * Static, so it is one value for every instance; initHeadView resets it, onPageChosen sets it,
     * and startPay reads it to choose the episode it orders.
     */
    public static int sSelectedPage;
    public final String tag = "LocalVipShortVideoActivity";
    public final ScrollStateHandler scrollStateHandler = new ScrollStateHandler();
    public final List<EpisodeBack> videoList = new ArrayList<>();
    /** The episodes bought, 1-based. */
    public final Set<Integer> bought = new HashSet<>();
    /**
     * Replaced by each UnlockBack, while bought only grows; when true, every episode is open.
     */
    public boolean boughtAll;
    public TTNativeExpressAd bannerAd;
    public TTNativeExpressAd expressAd;
    public VideoView videoView;
    public VideoDetailBack videoDetail;
    /**
     * Taken from the video's detail; the open check in onPageChosen uses the user's own isVip
     * instead.
     */
    public boolean isVip;
    /**
     * Created on the first locked page and reused after that.
     */
    public LockVipPopupView lockPopup;
    public LockVideoPayPopupView payPopup;
    /**
     * Both come from the intent extras and go with every API call of this page.
     */
    public int movieId;
    public String typeId;

    public static void start(Context context, int movieId, String typeId) {
        context.startActivity(new Intent(context, LocalVipShortVideoActivity.class).putExtra("id", movieId).putExtra("typeId", typeId));
    }

    @Override
    public void initHeadView(Bundle bundle) {
        movieId = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getStringExtra("typeId");
        // The static field would otherwise keep the page of an earlier instance of this activity.
        sSelectedPage = 0;
    }

    @Override
    public void initView() {
        // There is one player for all pages; ShortVideoPagerAdapter.play moves it into whichever
        // page plays.
        videoView = new VideoView(this);
        videoView.addOnStateChangeListener(new VideoPageChangeListener(this, 1));
        mViewBinding.viewPager2.setAdapter(new ShortVideoPagerAdapter(videoList));
        mViewBinding.viewPager2.addOnPageChangeListener(new LocalVipPageChangeListener(this));
        // The codes handed to VipVideoResponseConsumer are 9 for a result and 10 for an error.
        mViewBinding.tvCollect.setOnClickListener(v -> request(getApiService().collectShortVideo(movieId, typeId), 9, 10));
    }

    @Override
    public void bodyMethod() {
        LoadingDialogHelper.show(this);
        // The detail must come first, because onPageChosen returns early while videoDetail is
        // null.
        request(getApiService().getShortVideoDetail(movieId, typeId), 0, 1);
        TTAdSdk.getAdManager().createAdNative(this).loadNativeExpressAd(LocalShortVideoActivity.bannerSlot(), new ShortVideoAdLoadListener(this));
    }

    /**
     * The first consumer gets each response and the second gets any error; both are
     * VipVideoResponseConsumer, told apart only by the code passed in.
     */
    void request(Observable<?> call, int success, int failure) {
        AppLogs.onMain(call).subscribe(new VipVideoResponseConsumer(this, success), new VipVideoResponseConsumer(this, failure)).isDisposed();
    }

    /** Plays the episode at position if it is open to this user, else pauses and shows the lock popup. */
    public void onPageChosen(int position) {
        sSelectedPage = position;
        // This guards the calls made before the detail or the episodes arrive; with an empty list,
        // any position returns here, and the label is not set either.
        if (videoDetail == null || position >= videoList.size()) {
            return;
        }
        UserInfoBean user = AppExecutor.instance.userInfo;
        // For example, with freeCount 3, positions 0 to 2 are open to all, and position 3 needs
        // VIP, boughtAll, or its episode's own index in bought. The check uses that index, not the
        // position.
        boolean open = position < videoDetail.freeCount || (user != null && user.isVip == 1) || boughtAll
                || bought.contains(videoList.get(position).index);
        if (open) {
            // A page that has become open, for example after a purchase, removes the lock that was
            // still showing.
            if (lockPopup != null) {
                lockPopup.dismiss();
            }
            ShortVideoPagerAdapter.play(mViewBinding.viewPager2, videoView, videoList, position);
            int episode = videoList.get(position).index;
            request(getApiService().recordShortVideo(movieId, typeId, episode), 11, 12);
            // The record and report calls share 12 as their error code.
            request(getApiService().reportShortVideo(movieId, typeId, episode), 6, 12);
        } else {
            // The player stops before the lock covers the page, so the previous episode does not
            // keep playing under it.
            videoView.pause();
            if (lockPopup == null) {
                lockPopup = new LockVipPopupView(this, this);
                PopupInfo options = new PopupInfo();
                // Back and outside taps cannot close it; onPageChosen dismisses it once an open
                // page is chosen.
                options.isDismissOnBackPressed = Boolean.FALSE;
                options.isDismissOnTouchOutside = Boolean.FALSE;
                lockPopup.popupInfo = options;
            }
            lockPopup.show();
        }
        // Position 2 of a 10-episode list shows as episode 3 of 10 after the name.
        mViewBinding.tvEpisode.setText(videoDetail.name + " 第" + (position + 1) + "集/共" + videoList.size() + "集");
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the express ad destroyed once the page goes away.
        videoView.release();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /** A price button (0 one episode, 1 all, 2 VIP): the pay sheet for it. */
    public static void handleItemAction(LocalVipShortVideoActivity act, int type, String price) {
        // Each tap makes a new sheet; it is kept in payPopup so that onUnlockResponse can dismiss
        // it after a successful payment.
        act.payPopup = new LockVideoPayPopupView(act, act, price, type);
        act.payPopup.show();
    }

    /** Asks the server for an order, then pays it through WeChat (channel 0) or Alipay (1). */
    public static void startPay(LocalVipShortVideoActivity act, int payType, int channel) {
        LoadingDialogHelper.show(act);
        // The current page's episode index goes with every order, whatever the payType.
        int episode = act.videoList.get(sSelectedPage).index;
        AppLogs.onMain(act.getApiService().createShortOrder(act.movieId, act.typeId, payType, episode, channel))
                .subscribe(response -> act.pay(response, channel), new ErrorToastConsumer(act, 0)).isDisposed();
    }

    void pay(BaseResponse<OrderBack> response, int channel) {
        // This closes the loading dialog opened in startPay.
        LoadingDialogHelper.dismiss();
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        OrderBack order = response.getData();
        // Only channel 0 uses WeChat; any other value goes to Alipay.
        if (channel == 0) {
            PayReq request = new PayReq();
            request.appId = order.appId;
            request.prepayId = order.prepayId;
            request.packageValue = "Sign=WXPay";
            // WeChat answers a sent request on its own screen; one it did not take is not paid.
            if (!WXAPIFactory.createWXAPI(this, order.appId).sendReq(request)) {
                onPaid(order, false);
            }
        } else {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the UI thread, and
            // its result comes back through runOnUiThread.
            AppExecutor.instance.execute(() -> {
                Map<String, String> result = new PayTask(this).payV2(order.orderInfo, true);
                // Only a resultStatus of "9000" counts as paid; any other status, or none at all,
                // leads to the unpaid toast.
                runOnUiThread(() -> onPaid(order, "9000".equals(result.get("resultStatus"))));
            }, true);
        }
    }

    /** A paid order unlocks what the server says it bought. */
    void onPaid(OrderBack order, boolean paid) {
        // An unpaid order shows a toast and skips the server check.
        if (!paid) {
            ToastHelper.show(this, "支付未完成");
            return;
        }
        // The server's check of the order, with codes 7 and 8, decides what unlocks, not the local
        // payment result.
        request(getApiService().checkShortOrder(order.orderId), 7, 8);
    }

    public static void showExpressAd(LocalVipShortVideoActivity act) {
        // This assumes expressAd has already been loaded.
        act.expressAd.setExpressInteractionListener(new ShortVideoAdInteractionListener(act));
        LocalShortVideoActivity.showAd(act, act.mViewBinding.fmContent, act.mViewBinding.rlBanner, act.expressAd, new LocalVipDislikeCallback(act));
    }

    /**
     * These accessors only hand out the activity or its binding to helper classes.
     */
    public static Context getImageContext(LocalVipShortVideoActivity act) { return act; }
    public static Context getDisplayContext(LocalVipShortVideoActivity act) { return act; }
    public static Object bindingForDislikeContent(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForDislikeBanner(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForScrollIdle(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForScrolling(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForScrolled(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForScrollDirection(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForCompletionCheck(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForNextPage(LocalVipShortVideoActivity act) { return act.mViewBinding; }
    public static Object bindingForNextIndex(LocalVipShortVideoActivity act) { return act.mViewBinding; }

    /** The video, its VIP terms and prices; then its episodes and what the user bought of them. */
    public static void onVipInfoResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        // This closes the loading dialog opened in bodyMethod.
        LoadingDialogHelper.dismiss();
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        act.videoDetail = (VideoDetailBack) response.getData();
        act.isVip = act.videoDetail.isVip == 1;
        // The two requests run in parallel and may answer in either order, because both handlers
        // re-check the current page.
        act.request(act.getApiService().getShortVideoEpisodes(act.movieId, act.typeId), 2, 3);
        act.request(act.getApiService().getBoughtEpisodes(act.movieId, act.typeId), 4, 5);
    }

    public static void onVipInfoError(LocalVipShortVideoActivity act, Throwable error) { LocalShortVideoActivity.failed(act, error); }

    public static void onVideoListResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        // The episodes are appended to the list that the pager adapter holds.
        act.videoList.addAll((List<EpisodeBack>) response.getData());
        act.mViewBinding.viewPager2.getAdapter().notifyDataSetChanged();
        // Choosing the current page right after the refresh plays or locks the first shown
        // episode.
        act.onPageChosen(act.mViewBinding.viewPager2.getCurrentItem());
    }

    public static void onVideoListError(LocalVipShortVideoActivity act, Throwable error) { LocalShortVideoActivity.failed(act, error); }

    public static void onEpisodeResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        // A failed answer is dropped quietly, so bought stays as it was and only free or VIP
        // access opens episodes.
        if (ErrorManager.isSuccess(response)) {
            act.applyBought((UnlockBack) response.getData());
        }
    }

    public static void onEpisodeError(LocalVipShortVideoActivity act, Throwable error) { LocalShortVideoActivity.failed(act, error); }

    public static void onUnlockResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            ToastHelper.show(act, "支付成功");
            act.payPopup.dismiss();
            AppExecutor.instance.refreshUser(null, null, true);
            act.applyBought((UnlockBack) response.getData());
        } else {
            ErrorManager.handleError(response);
        }
    }

    public static void onUnlockError(LocalVipShortVideoActivity act, Throwable error) { LocalShortVideoActivity.failed(act, error); }

    void applyBought(UnlockBack unlock) {
        // boughtAll takes the server's latest value, while bought only gains episodes.
        boughtAll = unlock.all;
        bought.addAll(unlock.episodes);
        // Re-checking the current page makes a just-bought episode play at once.
        onPageChosen(mViewBinding.viewPager2.getCurrentItem());
    }

    public static void onReportResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        LocalShortVideoActivity.onReportLoaded(null, response);
    }

    public static void onCollectResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        // The collect state is shown through the short-video page's helper, using this page's
        // binding.
        LocalShortVideoActivity.showCollect(act, act.mViewBinding, response);
    }

    public static void onCollectError(LocalVipShortVideoActivity act, Throwable error) { LocalShortVideoActivity.failed(act, error); }

    public static void onHistoryResponse(LocalVipShortVideoActivity act, BaseResponse response) {
        LocalShortVideoActivity.onRecordLoaded(null, response);
    }

    public static void onHistoryError(LocalVipShortVideoActivity act, Throwable error) { LocalShortVideoActivity.failed(act, error); }
}
