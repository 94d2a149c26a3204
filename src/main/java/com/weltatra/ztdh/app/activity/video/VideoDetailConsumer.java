/*
 * Case 3 carries the only logic of its own, turning a successful play-address response into either
 * playback or a watch-ad gate. The gate compares the "movie_ad_time" value in MMKV, which
 * VideoDetailRewardInteractionListener writes when a valid reward arrives, with the activity's ad
 * interval. It shares watchAdView with that listener, which removes the view and starts playback
 * once a rewarded ad closes.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.video.YJWatchAdView;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;

/**
 * Rx Consumer for VideoDetailActivity requests, selected by kind. Cases 0, 2, 3, 4, 6 and 8 cast to
 * BaseResponse. Cases 1, 5, 7, 9 and the default cast to Throwable. Pairing an index with the
 * wrong stream type throws ClassCastException.
 */
public final class VideoDetailConsumer implements Consumer {
    
    public final int kind;
    public final VideoDetailActivity activity;
    
    public VideoDetailConsumer(VideoDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                VideoDetailActivity.handleDetailResponse(this.activity, (BaseResponse) object);
                break;
            case 1:
                VideoDetailActivity.handleDetailError(this.activity, (Throwable) object);
                break;
            case 2:
                VideoDetailActivity.handleSourceResponse(this.activity, (BaseResponse) object);
                break;
            case 3:
                BaseResponse baseResp = (BaseResponse)object;
                
                // Any other code leaves the play address and the player unchanged.
                if (baseResp.getCode() == 200) {
                    this.activity.playUrl = (String) baseResp.getData();

                    // A missing key reads as 0, so the first check finds the full epoch time
                    // elapsed and the ad is due.
                    long savedAdTime = MMKV.defaultMMKV().getLong("movie_ad_time", 0L);
                    long currentTime = System.currentTimeMillis();
                    // Example: with a 30-minute interval the threshold is 1,800,000 ms; a reward
                    // 20 minutes ago gives 1,200,000 ms, so showAd is false and playback starts.
                    boolean showAd = currentTime - savedAdTime >= this.activity.adIntervalMinutes * 60000L;

                    if (this.activity.adEnabled && showAd) {
                        // An existing watch view is left alone, so a repeat response while the
                        // gate is up neither adds a second view nor starts playback.
                        if (this.activity.watchAdView == null) {

                            this.activity.watchAdView = new YJWatchAdView(this.activity);
                            this.activity.watchAdView.setup(true, (int) this.activity.adIntervalMinutes, new VideoDetailCallback(this.activity, 5));
                            this.activity.videoController.addControlComponent(this.activity.watchAdView);
                            // The prepare view is hidden so the watch-ad view takes its place;
                            // playback is not started on this path.
                            this.activity.prepareView.setVisibility(View.GONE);
                        }
                    } else {
                        this.activity.startPlay();
                    }
                }
                break;
            case 4:
                VideoDetailActivity.handleOtherTopResponse(this.activity, (BaseResponse) object);
                break;
            case 5:
                VideoDetailActivity.handleOtherTopError(this.activity, (Throwable) object);
                break;
            case 6:
                VideoDetailActivity.handleRecommendResponse(this.activity, (BaseResponse) object);
                break;
            case 7:
                VideoDetailActivity.handleRecommendError(this.activity, (Throwable) object);
                break;
            case 8:
                VideoDetailActivity.handleHistoryResponse(this.activity, (BaseResponse) object);
                break;
            case 9:
                VideoDetailActivity.handleHistoryError(this.activity, (Throwable) object);
                break;
            default:
                VideoDetailActivity.handlePlayUrlError(this.activity, (Throwable) object);
                break;
        }
    }
}
