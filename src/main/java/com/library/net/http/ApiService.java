/*
 * Declares the server's endpoints as Retrofit methods, each returning an Observable that makes the
 * call when it is subscribed. Paths are relative to the base URL that ApiFactory builds the
 * service with, and that factory's interceptor adds the token header, so no method declares it.
 * Every reply except downloadFile's comes wrapped in BaseResponse, with the typed bean in its
 * data, and paged lists use ListBack. Form posts pair @FormUrlEncoded with @Field parameters,
 * while the check and rank lists send a CheckTypePageBean that Gson writes as a JSON body.
 */
package com.library.net.http;

import com.library.net.bean.AuthTokenBack;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.CashInfoBack;
import com.library.net.bean.ChapterBack;
import com.library.net.bean.ChargeRecordBack;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.CountBean;
import com.library.net.bean.EpisodeBack;
import com.library.net.bean.HelpBack;
import com.library.net.bean.ListBack;
import com.library.net.bean.OrderBack;
import com.library.net.bean.OtherTopBean;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.RankListBack;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.RecommendListBack;
import com.library.net.bean.SearchRecordBean;
import com.library.net.bean.ShareBack;
import com.library.net.bean.ShortVideoCacheBean;
import com.library.net.bean.SignInBack;
import com.library.net.bean.SwitchConfig;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UnlockBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.VisitorBack;
import com.library.net.bean.WatchRecordBack;
import com.library.net.bean.WelfareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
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
    /**
     * The configuration comes back as nested maps, from group to key to a string value, so callers
     * read it by two keys.
     */
    @GET("api/config/task")
    Observable<BaseResponse<TaskConfigBean>> getTaskBaseConfig();

    @GET("api/ad/photo")
    Observable<BaseResponse<List<PicParamsBean>>> getPhotoAds();

    /**
     * Ad slot ids use the same group-then-key map shape as the task configuration.
     */
    @GET("api/task/ids")
    Observable<BaseResponse<TaskIdsBack>> getTaskId();

    /**
     * A POST with no parameters. The token in its VisitorBack is the kind of value
     * ApiFactory.apiHeaderToken holds.
     */
    @POST("api/user/visitor")
    Observable<BaseResponse<VisitorBack>> getVisitorInfo();

    @GET("api/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    @GET("api/task/welfare")
    Observable<BaseResponse<WelfareBean>> getWelfareTasks();

    /**
     * kind and adId go as form fields, and the data is an untyped Object, so a caller can only
     * check whether the call succeeded.
     */
    @FormUrlEncoded
    @POST("api/ad/record")
    Observable<BaseResponse<Object>> recordAd(@Field("kind") int kind, @Field("adId") int adId);

    @GET("api/config/switch")
    Observable<BaseResponse<SwitchConfig>> getSwitchConfig();

    @GET("api/sign/list")
    Observable<BaseResponse<SignInBack>> getSignInDays();

    /**
     * Takes no parameters. The week and today's signed state come from getSignInDays.
     */
    @POST("api/sign/in")
    Observable<BaseResponse<Object>> signIn();

    @GET("api/cash/info")
    Observable<BaseResponse<CashInfoBack>> getCashInfo();

    /**
     * The Alipay auth code is sent as a single form field.
     */
    @FormUrlEncoded
    @POST("api/cash/bindAlipay")
    Observable<BaseResponse<Object>> bindAlipay(@Field("authCode") String authCode);

    @GET("api/help/list")
    Observable<BaseResponse<HelpBack>> getHelpList();

    @GET("api/recommend/banner")
    Observable<BaseResponse<List<RecommendBannerBack>>> getRecommendBanner();

    @GET("api/recommend/list")
    Observable<BaseResponse<List<RecommendListBack>>> getRecommendList();

    @GET("api/recommend/watch")
    Observable<BaseResponse<WatchRecordBack>> getLastWatchRecord();

    /**
     * The topic id is sent as the query parameter id.
     */
    @GET("api/recommend/topic")
    Observable<BaseResponse<List<VideoBack>>> getTypeVideoList(@Query("id") int id);

    @GET("api/video/info")
    Observable<BaseResponse<VideoBack>> getVideoInfo(@Query("id") int id);

    @GET("api/video/types")
    Observable<BaseResponse<List<CheckTypeBack>>> getCheckTypes();

    /**
     * Gson serializes the CheckTypePageBean as the request body. The five rank calls below take
     * the same body type and return the same paged ListBack of VideoBack.
     */
    @POST("api/video/check")
    Observable<BaseResponse<ListBack<VideoBack>>> checkList(@Body CheckTypePageBean body);

    @POST("api/rank/realHot")
    Observable<BaseResponse<ListBack<VideoBack>>> realHotRank(@Body CheckTypePageBean body);

    @POST("api/rank/wordMouth")
    Observable<BaseResponse<ListBack<VideoBack>>> wordMouthRank(@Body CheckTypePageBean body);

    @POST("api/rank/hotSearch")
    Observable<BaseResponse<ListBack<VideoBack>>> hotSearchRank(@Body CheckTypePageBean body);

    @POST("api/rank/dramaList")
    Observable<BaseResponse<ListBack<VideoBack>>> dramaListRank(@Body CheckTypePageBean body);

    @POST("api/rank/newDrama")
    Observable<BaseResponse<ListBack<VideoBack>>> newDramaRank(@Body CheckTypePageBean body);

    @GET("api/share/info")
    Observable<BaseResponse<ShareBack>> getShareData();

    /**
     * Retrofit URL-encodes the keyword, and the paging values go as plain query parameters.
     */
    @GET("api/search")
    Observable<BaseResponse<ListBack<VideoBack>>> searchVideo(@Query("keyword") String keyword, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    @GET("api/search/hot")
    Observable<BaseResponse<ListBack<VideoBack>>> getHotSearch();

    /**
     * The search record goes as a JSON body, and the reply's data is untyped.
     */
    @POST("api/search/record")
    Observable<BaseResponse<Object>> addSearchRecord(@Body SearchRecordBean record);

    @GET("api/rank/types")
    Observable<BaseResponse<List<CheckTypeBack>>> getRankTypes();

    /**
     * The rank type is passed as a String typeId, while most other lookups here take int ids.
     */
    @GET("api/rank/list")
    Observable<BaseResponse<ListBack<RankListBack>>> getRankList(@Query("typeId") String typeId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    @GET("api/charge/records")
    Observable<BaseResponse<ListBack<ChargeRecordBack>>> getChargeRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * BookDetailActivity reads this reply's name and episodeList, the list it counts as chapters.
     */
    @GET("api/book/detail")
    Observable<BaseResponse<VideoDetailBack>> getBookDetail(@Query("id") int id, @Query("typeId") String typeId);

    /**
     * Takes the title id and the chapter index.
     */
    @GET("api/book/chapter")
    Observable<BaseResponse<ChapterBack>> getChapter(@Query("id") int id, @Query("index") int index);

    @GET("api/platform")
    Observable<BaseResponse<PlatFormBack>> getPlatform();

    /**
     * Each map entry becomes its own query parameter.
     */
    @GET("api/praise/total")
    Observable<BaseResponse<PraiseBack>> totalPraise(@QueryMap Map<String, Object> map);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Header("RANGE") String range, @Url String url);

    /**
     * This and the next four video calls are keyed by the query parameter vid.
     */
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

    /**
     * The play URL arrives as a bare String in data.
     */
    @GET("api/video/playUrl")
    Observable<BaseResponse<String>> getPlayUrl(@Query("vid") int vid, @Query("sourceId") int sourceId);

    /**
     * Both vid and the collect flag are form fields.
     */
    @FormUrlEncoded
    @POST("api/video/collect")
    Observable<BaseResponse<Object>> collectVideo(@Field("vid") int vid, @Field("collect") int collect);

    /**
     * Asks the server to send a code to the phone, which phoneLogin then checks.
     * LoginPasswordActivity calls this when the user resends.
     */
    @FormUrlEncoded
    @POST("api/login/sendCode")
    Observable<BaseResponse<Object>> sendCode(@Field("phone") String phone);

    /**
     * On success the VisitorBack token is what LoginPasswordActivity passes to saveLogin.
     */
    @FormUrlEncoded
    @POST("api/login/phone")
    Observable<BaseResponse<VisitorBack>> phoneLogin(@Field("phone") String phone, @Field("code") String code);

    @POST("api/login/authToken")
    Observable<BaseResponse<AuthTokenBack>> getAuthToken();

    /**
     * Sends the token as a form field and receives a VisitorBack session, like the other login
     * calls.
     */
    @FormUrlEncoded
    @POST("api/login/oneTap")
    Observable<BaseResponse<VisitorBack>> oneTapLogin(@Field("token") String token);

    /** Logs in by the code that WeChat's auth reply carries. */
    @FormUrlEncoded
    @POST("api/login/wx")
    Observable<BaseResponse<VisitorBack>> wxLogin(@Field("code") String code);

    /**
     * Sends the phone and code as form fields, and the reply's data is untyped.
     */
    @FormUrlEncoded
    @POST("api/login/wxBind")
    Observable<BaseResponse<Object>> wxBindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * Returns the agreement text for the given type as a String.
     */
    @GET("api/config/agreement")
    Observable<BaseResponse<String>> getAgreement(@Query("type") String type);

    /**
     * The drama calls take movieId as a long, while the short-video calls below take it as an int.
     */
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

    /**
     * Sends the episode index to unlock, and an Integer comes back in data.
     */
    @FormUrlEncoded
    @POST("api/drama/unlock")
    Observable<BaseResponse<Integer>> unlockDrama(@Field("movieId") long movieId, @Field("index") int index);

    /**
     * Stores the episode index and the position within it for the drama.
     */
    @FormUrlEncoded
    @POST("api/drama/record")
    Observable<BaseResponse<Object>> saveDramaRecord(@Field("movieId") long movieId, @Field("index") int index,
            @Field("position") long position);

    /**
     * Adds the drama to the history by its movieId alone.
     */
    @FormUrlEncoded
    @POST("api/drama/history")
    Observable<BaseResponse<Object>> addDramaHistory(@Field("movieId") long movieId);

    /**
     * Each short-video call is keyed by a movieId and typeId pair.
     */
    @GET("api/short/detail")
    Observable<BaseResponse<VideoDetailBack>> getShortVideoDetail(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @GET("api/short/episodes")
    Observable<BaseResponse<List<EpisodeBack>>> getShortVideoEpisodes(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @GET("api/short/feed")
    Observable<BaseResponse<VideoDetailBack>> getShortVideoFeed();

    /**
     * The unlock state comes back as a ShortVideoCacheBean, and unlockShortVideo below replies
     * with one of its NumLockBean entries.
     */
    @GET("api/short/unlock/list")
    Observable<BaseResponse<ShortVideoCacheBean>> getUnlockRanges(@Query("movieId") int movieId, @Query("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/short/unlock")
    Observable<BaseResponse<ShortVideoCacheBean.NumLockBean>> unlockShortVideo(@Field("movieId") int movieId, @Field("typeId") String typeId, @Field("episode") int episode);

    /**
     * UnlockBack either sets all or lists the bought episodes.
     */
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

    /**
     * Creates an order from the pay type, episode and channel. The orderId that checkShortOrder
     * takes returns the same UnlockBack shape as getBoughtEpisodes.
     */
    @FormUrlEncoded
    @POST("api/short/order")
    Observable<BaseResponse<OrderBack>> createShortOrder(@Field("movieId") int movieId, @Field("typeId") String typeId, @Field("payType") int payType, @Field("episode") int episode, @Field("channel") int channel);

    @GET("api/short/order/check")
    Observable<BaseResponse<UnlockBack>> checkShortOrder(@Query("orderId") String orderId);

    /**
     * The collect, like and history lists all page with pageNum and pageSize, and each returns a
     * ListBack of VideoBack.
     */
    @GET("api/collect/list")
    Observable<BaseResponse<ListBack<VideoBack>>> getCollectList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/like/list")
    Observable<BaseResponse<ListBack<VideoBack>>> getDzList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/history/list")
    Observable<BaseResponse<ListBack<VideoBack>>> getHistoryList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Removes the collect by movieId alone, with no typeId.
     */
    @FormUrlEncoded
    @POST("api/collect/cancel")
    Observable<BaseResponse<Object>> cancelCollect(@Field("movieId") int movieId);
}
