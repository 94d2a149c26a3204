package com.library.net.http;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ChapterBack;
import com.library.net.bean.OtherTopBean;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VisitorBack;
import com.library.net.bean.WelfareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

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

    // Area J
    @GET("api/book/detail")
    Observable<BaseResponse<VideoDetailBack>> getBookDetail(@Query("id") int id, @Query("typeId") String typeId);

    @GET("api/book/chapter")
    Observable<BaseResponse<ChapterBack>> getChapter(@Query("id") int id, @Query("index") int index);

    @GET("api/platform")
    Observable<BaseResponse<PlatFormBack>> getPlatform();

    @GET("api/praise/total")
    Observable<BaseResponse<PraiseBack>> totalPraise(@QueryMap Map<String, Object> map);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Header("RANGE") String range, @Url String url);
    // Area G
    @GET("api/video/detail")
    Observable<BaseResponse<VideoDetailBack>> getVideoDetail(@Query("vid") int vid);

    @GET("api/video/sources")
    Observable<BaseResponse<List<VideoDetailBack.SourceDTO>>> getVideoSources(@Query("vid") int vid);

    @GET("api/video/otherTop")
    Observable<BaseResponse<List<OtherTopBean>>> getOtherTop(@Query("vid") int vid, @Query("movieType") String movieType);

    @GET("api/video/recommend")
    Observable<BaseResponse<List<VideoBack>>> getVideoRecommend(@Query("vid") int vid);

    /** The source the user last played of the video, or none. */
    @GET("api/video/history")
    Observable<BaseResponse<Integer>> getVideoHistory(@Query("vid") int vid);

    @GET("api/video/playUrl")
    Observable<BaseResponse<String>> getPlayUrl(@Query("vid") int vid, @Query("sourceId") int sourceId);

    @FormUrlEncoded
    @POST("api/video/collect")
    Observable<BaseResponse<Object>> collectVideo(@Field("vid") int vid, @Field("collect") int collect);
}
