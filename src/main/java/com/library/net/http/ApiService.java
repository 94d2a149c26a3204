package com.library.net.http;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.CashInfoBack;
import com.library.net.bean.HelpBack;
import com.library.net.bean.ListBack;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.SignInBack;
import com.library.net.bean.SwitchConfig;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoBack;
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

    // Area K
    @GET("api/config/switch")
    Observable<BaseResponse<SwitchConfig>> getSwitchConfig();

    @GET("api/sign/list")
    Observable<BaseResponse<SignInBack>> getSignInDays();

    @POST("api/sign/in")
    Observable<BaseResponse<Object>> signIn();

    @GET("api/cash/info")
    Observable<BaseResponse<CashInfoBack>> getCashInfo();

    @FormUrlEncoded
    @POST("api/cash/bindAlipay")
    Observable<BaseResponse<Object>> bindAlipay(@Field("authCode") String authCode);

    @GET("api/help/list")
    Observable<BaseResponse<HelpBack>> getHelpList();

    // Area F
    @GET("api/collect/list")
    Observable<BaseResponse<ListBack<VideoBack>>> getCollectList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/like/list")
    Observable<BaseResponse<ListBack<VideoBack>>> getDzList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/history/list")
    Observable<BaseResponse<ListBack<VideoBack>>> getHistoryList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/collect/cancel")
    Observable<BaseResponse<Object>> cancelCollect(@Field("movieId") int movieId);
}
