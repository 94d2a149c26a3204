/*
 * Handles an RxJava result for one episode index of the short-video detail activity. It casts the
 * item to BaseResponse and passes it, with the stored index, to one of two static handlers: kind 0
 * goes to onEpisodeUnlocked and every other kind goes to onEpisodeRecorded.
 */
package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

public final class CSJShortVideoDetailIndexConsumer implements Consumer {
    public final int index;
    public final int kind;
    public final CSJShortVideoDetailActivity activity;

    public CSJShortVideoDetailIndexConsumer(CSJShortVideoDetailActivity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        switch (this.kind) {
            case 0:
                CSJShortVideoDetailActivity.onEpisodeUnlocked(this.activity, this.index, baseResponse);
                break;
            default:
                CSJShortVideoDetailActivity.onEpisodeRecorded(this.activity, this.index, baseResponse);
                break;
        }
    }
}
