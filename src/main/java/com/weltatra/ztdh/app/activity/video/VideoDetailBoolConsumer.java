package com.weltatra.ztdh.app.activity.video;

import com.library.net.bean.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Collect-request consumer. An i of 0 passes the BaseResponse, any other i passes a Throwable, and
 * flag is forwarded unchanged to both handlers.
 */
public final class VideoDetailBoolConsumer implements Consumer {
    
    public final int i;
    public final VideoDetailActivity activity;
    public final boolean flag;
    
    public VideoDetailBoolConsumer(int i, VideoDetailActivity activity, boolean z) {
        this.i = i;
        this.activity = activity;
        this.flag = z;
    }


    
    @Override
    public void accept(Object object) {
        switch(this.i) {
            case 0 -> VideoDetailActivity.handleCollectResponse(this.activity, this.flag,  (BaseResponse) object);
            default -> VideoDetailActivity.handleCollectError(this.activity, this.flag, (Throwable) object);
        }
    }
}
