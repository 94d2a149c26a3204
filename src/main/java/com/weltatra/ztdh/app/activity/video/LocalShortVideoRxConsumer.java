/*
 * Routes RxJava items to the static result handlers of the local short-video activity by the kind
 * fixed at construction, so one class serves as both success and error consumer for several
 * requests. Kinds 0, 2, 4 and 6 cast the item to a result: BaseResponse, or Serializable for the
 * cache. Kinds 1, 3, 5 and 7 cast it to Throwable for the matching failure handler. From kind 8
 * the pairing flips: 8 and 10 are the record and report failures, while 9 and any other kind are
 * their successes.
 */
package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

import java.io.Serializable;

public final class LocalShortVideoRxConsumer implements Consumer {
    public final int kind;
    public final LocalShortVideoActivity activity;

    public LocalShortVideoRxConsumer(LocalShortVideoActivity localShortVideoActivity, int kind) {
        this.kind = kind;
        this.activity = localShortVideoActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LocalShortVideoActivity.onVideoListLoaded(this.activity, (BaseResponse) obj);
                break;
            case 1:
                LocalShortVideoActivity.onVideoListFailed(this.activity, (Throwable) obj);
                break;
            case 2:
                LocalShortVideoActivity.onUnlockLoaded(this.activity, (BaseResponse) obj);
                break;
            case 3:
                LocalShortVideoActivity.onUnlockFailed(this.activity, (Throwable) obj);
                break;
            case 4:
                LocalShortVideoActivity.onCacheLoaded(this.activity, (Serializable) obj);
                break;
            case 5:
                LocalShortVideoActivity.onCacheFailed(this.activity, (Throwable) obj);
                break;
            case 6:
                LocalShortVideoActivity.onCollectLoaded(this.activity, (BaseResponse) obj);
                break;
            case 7:
                LocalShortVideoActivity.onCollectFailed(this.activity, (Throwable) obj);
                break;
            case 8:
                LocalShortVideoActivity.onRecordFailed(this.activity, (Throwable) obj);
                break;
            case 9:
                LocalShortVideoActivity.onRecordLoaded(this.activity, (BaseResponse) obj);
                break;
            case 10:
                LocalShortVideoActivity.onReportFailed(this.activity, (Throwable) obj);
                break;
            // Any kind outside 0 to 10 lands here and is treated as a report result.
            default:
                LocalShortVideoActivity.onReportLoaded(this.activity, (BaseResponse) obj);
                break;
        }
    }
}
