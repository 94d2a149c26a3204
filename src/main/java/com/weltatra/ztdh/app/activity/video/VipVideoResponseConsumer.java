/*
 * One RxJava Consumer serves the success and error callbacks of several VIP short-drama requests.
 * The action code set at construction picks the activity handler. Pairs are VIP info (0 and 1),
 * video list (2 and 3), episode (4 and 5), unlock (7 and 8), collect (9 and 10) and history (11
 * and default), and report has only its response, 6.
 */
package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * VIP短剧页 - 请求结果处理消费者
 */
public final class VipVideoResponseConsumer implements Consumer {

    public final int action;
    public final LocalVipShortVideoActivity activity;

    public VipVideoResponseConsumer(LocalVipShortVideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The raw Consumer type gives an Object, so the action must match the callback it is
     * registered on; a BaseResponse sent to an error action, or a Throwable sent to a response
     * action, fails the cast.
     */
    @Override
    public final void accept(final Object response) {
        switch (this.action) {
            case 0:
                LocalVipShortVideoActivity.onVipInfoResponse(this.activity, (BaseResponse) response);
                break;
            case 1:
                LocalVipShortVideoActivity.onVipInfoError(this.activity, (Throwable) response);
                break;
            case 2:
                LocalVipShortVideoActivity.onVideoListResponse(this.activity, (BaseResponse) response);
                break;
            case 3:
                LocalVipShortVideoActivity.onVideoListError(this.activity, (Throwable) response);
                break;
            case 4:
                LocalVipShortVideoActivity.onEpisodeResponse(this.activity, (BaseResponse) response);
                break;
            case 5:
                LocalVipShortVideoActivity.onEpisodeError(this.activity, (Throwable) response);
                break;
            // Report has no error case here, so a Throwable built with action 6 fails the cast to
            // BaseResponse.
            case 6:
                LocalVipShortVideoActivity.onReportResponse(this.activity, (BaseResponse) response);
                break;
            case 7:
                LocalVipShortVideoActivity.onUnlockResponse(this.activity, (BaseResponse) response);
                break;
            case 8:
                LocalVipShortVideoActivity.onUnlockError(this.activity, (Throwable) response);
                break;
            case 9:
                LocalVipShortVideoActivity.onCollectResponse(this.activity, (BaseResponse) response);
                break;
            case 10:
                LocalVipShortVideoActivity.onCollectError(this.activity, (Throwable) response);
                break;
            case 11:
                LocalVipShortVideoActivity.onHistoryResponse(this.activity, (BaseResponse) response);
                break;
            // Any value above 11 or below 0 lands here and is treated as a history error.
            default:
                LocalVipShortVideoActivity.onHistoryError(this.activity, (Throwable) response);
        }
    }
}
