package com.library.net.http;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.EpisodeBack;
import com.library.net.bean.OrderBack;
import com.library.net.bean.ShortVideoCacheBean;
import com.library.net.bean.UnlockBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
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

    // Area I
    @GET("api/short/detail")
    Observable<BaseResponse<VideoDetailBack>> getShortVideoDetail(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @GET("api/short/episodes")
    Observable<BaseResponse<List<EpisodeBack>>> getShortVideoEpisodes(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @GET("api/short/feed")
    Observable<BaseResponse<VideoDetailBack>> getShortVideoFeed();

    @GET("api/short/unlock/list")
    Observable<BaseResponse<ShortVideoCacheBean>> getUnlockRanges(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/short/unlock")
    Observable<BaseResponse<ShortVideoCacheBean.NumLockBean>> unlockShortVideo(@Field("movieId") int movieId, @Field("typeId") String typeId, @Field("episode") int episode);

    @GET("api/short/bought")
    Observable<BaseResponse<UnlockBack>> getBoughtEpisodes(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/short/collect")
    Observable<BaseResponse<Boolean>> collectShortVideo(@Field("movieId") int movieId, @Field("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/short/record")
    Observable<BaseResponse<Object>> recordShortVideo(@Field("movieId") int movieId, @Field("typeId") String typeId, @Field("episode") int episode);

    @FormUrlEncoded
    @POST("api/short/report")
    Observable<BaseResponse<Object>> reportShortVideo(@Field("movieId") int movieId, @Field("typeId") String typeId, @Field("episode") int episode);

    @FormUrlEncoded
    @POST("api/short/order")
    Observable<BaseResponse<OrderBack>> createShortOrder(@Field("movieId") int movieId, @Field("typeId") String typeId, @Field("payType") int payType, @Field("episode") int episode, @Field("channel") int channel);

    @GET("api/short/order/check")
    Observable<BaseResponse<UnlockBack>> checkShortOrder(@Query("orderId") String orderId);
}
