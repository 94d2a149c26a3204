package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Collect-request consumer. A kind of 0 passes the BaseResponse, any other kind passes a Throwable,
 * and collect is forwarded unchanged to both handlers.
 */
public final class VideoDetailBoolConsumer implements Consumer {
    
    public final int kind;
    public final VideoDetailActivity activity;
    public final boolean collect;
    
    public VideoDetailBoolConsumer(int kind, VideoDetailActivity activity, boolean collect) {
        this.kind = kind;
        this.activity = activity;
        this.collect = collect;
    }


    
    @Override
    public void accept(Object object) {
        switch(this.kind) {
            case 0 -> VideoDetailActivity.handleCollectResponse(this.activity, this.collect,  (BaseResponse) object);
            default -> VideoDetailActivity.handleCollectError(this.activity, this.collect, (Throwable) object);
        }
    }
}
