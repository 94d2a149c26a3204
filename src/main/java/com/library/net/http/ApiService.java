package com.library.net.http;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.CountBean;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.VisitorBack;
import com.library.net.bean.WelfareBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app's server calls. */
public interface ApiService {
    @GET("api/config/task")
    Observable<BaseResponse<TaskConfigBean>> getTaskBaseConfig();

    @GET("api/ad/photo")
    Observable<BaseResponse<List<PicParamsBean>>> getPhotoAds();

    @GET("api/task/ids")
    Observable<BaseResponse<TaskIdsBack>> getTaskId();

    @POST("api/user/visitor")
    Observable<BaseResponse<VisitorBack>> getVisitorInfo();

    @GET("api/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    @GET("api/task/welfare")
    Observable<BaseResponse<WelfareBean>> getWelfareTasks();

    @FormUrlEncoded
    @POST("api/ad/record")
    Observable<BaseResponse<Object>> recordAd(@Field("kind") int kind, @Field("adId") int adId);

    // Area H
    @GET("api/drama/detail")
    Observable<BaseResponse<VideoDetailBack>> getDramaDetail(@Query("movieId") long movieId);

    @GET("api/drama/introduce")
    Observable<BaseResponse<VideoIntroduceBack>> getDramaIntroduce(@Query("movieId") long movieId);

    @GET("api/drama/episodes")
    Observable<BaseResponse<List<CountBean>>> getDramaEpisodes(@Query("movieId") long movieId);

    @GET("api/drama/praise")
    Observable<BaseResponse<PraiseBack>> getDramaPraise(@Query("movieId") long movieId);

    /** type 1 likes, 0 takes the like back. */
    @FormUrlEncoded
    @POST("api/drama/like")
    Observable<BaseResponse<Boolean>> likeDrama(@Field("movieId") long movieId, @Field("type") int type);

    /** type 1 collects, 0 takes the collect back. */
    @FormUrlEncoded
    @POST("api/drama/collect")
    Observable<BaseResponse<Boolean>> collectDrama(@Field("movieId") long movieId, @Field("type") int type);

    /** The last episode of the unbroken run from episode 1 that the user may watch. */
    @GET("api/drama/unlocked")
    Observable<BaseResponse<Integer>> getDramaUnlocked(@Query("movieId") long movieId);

    @FormUrlEncoded
    @POST("api/drama/unlock")
    Observable<BaseResponse<Integer>> unlockDrama(@Field("movieId") long movieId, @Field("index") int index);

    @FormUrlEncoded
    @POST("api/drama/record")
    Observable<BaseResponse<Object>> saveDramaRecord(@Field("movieId") long movieId, @Field("index") int index,
            @Field("position") long position);

    @FormUrlEncoded
    @POST("api/drama/history")
    Observable<BaseResponse<Object>> addDramaHistory(@Field("movieId") long movieId);
}
