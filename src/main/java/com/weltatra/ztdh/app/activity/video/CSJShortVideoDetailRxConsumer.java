/*
 * Dispatches RxJava items to the short-video detail activity's static handlers, choosing one by
 * the kind fixed at construction. Kinds 0, 1 and 3, and any other kind, cast the item to
 * BaseResponse for the detail, episode, unlock and record-saved handlers. Kind 2 casts it to
 * Throwable for onRequestFailed, so that instance acts as an error consumer.
 */
package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

public final class CSJShortVideoDetailRxConsumer implements Consumer {
    public final int kind;
    public final CSJShortVideoDetailActivity activity;

    public CSJShortVideoDetailRxConsumer(CSJShortVideoDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CSJShortVideoDetailActivity.onDetailLoaded(this.activity, (BaseResponse) obj);
                break;
            case 1:
                CSJShortVideoDetailActivity.onEpisodesLoaded(this.activity, (BaseResponse) obj);
                break;
            case 2:
                CSJShortVideoDetailActivity.onRequestFailed(this.activity, (Throwable) obj);
                break;
            case 3:
                CSJShortVideoDetailActivity.onUnlockLoaded(this.activity, (BaseResponse) obj);
                break;
            default:
                CSJShortVideoDetailActivity.onRecordSaved(this.activity, (BaseResponse) obj);
                break;
        }
    }
}
