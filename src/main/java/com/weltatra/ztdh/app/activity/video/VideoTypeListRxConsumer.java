/*
 * Routes RxJava callbacks for the video type list request to the activity's static handlers. Kind
 * 0 treats the item as a BaseResponse for onTypeListLoaded, and any other kind treats it as a
 * Throwable for onTypeListFailed.
 */
package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

public final class VideoTypeListRxConsumer implements Consumer {
    public final int kind;
    public final VideoTypeListActivity activity;

    public VideoTypeListRxConsumer(VideoTypeListActivity videoTypeListActivity, int kind) {
        this.kind = kind;
        this.activity = videoTypeListActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VideoTypeListActivity.onTypeListLoaded(this.activity, (BaseResponse) obj);
                break;
            default:
                VideoTypeListActivity.onTypeListFailed(this.activity, (Throwable) obj);
                break;
        }
    }
}
