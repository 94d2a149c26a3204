/*
 * Runs the launch screen and decides how the app starts. initView first handles an optional order
 * deep link by sending a pay request, restores the saved API token, and either shows the agreement
 * popup or calls initAfterAgreement when the agreement is already stored. initAfterAgreement
 * starts three config requests, then uses values cached in preferences to pick one path: request
 * ad config for an existing token, load a splash ad, or log in as a visitor. loadSplashAd shows
 * either the app's own image ad through Glide or a mediated splash ad from the ad SDK. goToHome
 * ends the flow. The methods share codeId, splashAd, mSetting and the static
 * ApiFactory.apiHeaderToken.
 */
package com.weltatra.ztdh.app.activity;

import store.ErrorManager;
import store.PageIdBuilder;

import adconfig.AdConfigLoader;

import com.lxj.xpopup.core.PopupInfo;

import util.ScreenUtils;
import util.ToastHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.sdk.ClickGuard;

import splash.AgreementPopup;
import splash.OrderCallback;
import splash.PangleSplashRequestInfo;
import splash.SplashImageClickListener;
import splash.SplashImageListener;
import splash.SplashInteractionListener;
import splash.SplashLoadListener;
import splash.UserInfoCallback;
import splash.VisitorConsumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.VisitorBack;
import com.library.net.http.ApiFactory;
import com.lxj.xpopup.core.BasePopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.app.App;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.base.ConfigConsumer;
import com.weltatra.ztdh.app.base.ErrorConsumer;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.AcMediationSplashBinding;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import dialog.LoadingDialogHelper;

public class SplashActivity extends BaseActivity<AcMediationSplashBinding> {
    public final String simpleClassName = getClass().getSimpleName();
    public static final int DEFAULT_FLAG = 0;
    /**
     * Ad slot code id, set in initAfterAgreement before that method calls loadSplashAd, which
     * passes it to the AdSlot builder.
     */
    public String codeId;
    public boolean adShown;
    public CountDownTimer skipTimer;
    /**
     * Splash ad whose mediation manager onDestroy releases, but only when both the ad and its
     * manager are non-null.
     */
    public CSJSplashAd splashAd;
    public SplashInteractionListener splashAdListener;
    public FrameLayout contentFrame;

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme must be set before any view is inflated, so it comes before super.onCreate.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
    }

    @Override
    public final void bodyMethod() {
    }

    /**
     * Error path of the visitor-login request: it prints the trace and shows a network-error
     * toast, and nothing here moves on from the splash screen.
     */
    public static void onVisitorError(SplashActivity activity, Throwable e) {
        e.printStackTrace();
        ToastHelper.show(activity.mContext, "网络异常，请稍后再试");
    }

    /**
     * On success the token is stored in the API header and in preferences, and the cached data is
     * cleared before refreshUser runs. Otherwise the response goes to ErrorManager and no token
     * changes.
     */
    public static void onVisitorLoaded(SplashActivity activity, BaseResponse response) {
        if (ErrorManager.isSuccess(response)) {
            ((VisitorBack) response.getData()).toString();
            VisitorBack data = (VisitorBack) response.getData();
            // The chained assignment sets the request header token and the value to persist in one
            // step.
            String savedToken = ApiFactory.apiHeaderToken = data.token;
            PageIdBuilder.saveToken(activity.mSetting, savedToken);
            AppLogs appLogs = AppExecutor.instance;
            String token = data.token;
            // Data cached for the previous token is dropped
            appLogs.cachedUserData = null;
            appLogs.cachedAdData = null;
            appLogs.cachedTaskData = null;
            ApiFactory.apiHeaderToken = token;
            // The refresh runs only after the caches are cleared, so user data is fetched again
            // under the new token.
            appLogs.refreshUser(new UserInfoCallback(activity, 1), null, true);
        } else {
            ErrorManager.handleError(response);
        }
    }

    @Override
    public final void initView() {
        Uri data = getIntent().getData();
        // Order deep link: needs a numeric price and type, and a logged-in user with enough gold
        if (data != null && "ytf5u3".equals(data.getScheme()) && String.valueOf(data.getQueryParameter("price")).matches("\\d{1,9}")
                && String.valueOf(data.getQueryParameter("type")).matches("\\d{1,9}")) {
            String orderId = data.getQueryParameter("orderId");
            int price = Integer.parseInt(data.getQueryParameter("price"));
            int type = Integer.parseInt(data.getQueryParameter("type"));
            if (!ClickGuard.isLoggedIn()) {
                ToastHelper.show(this.mContext, "未登录");
            } else if (AppExecutor.instance.userInfo.goldBalance < price) {
                ToastHelper.show(mContext, "金币不足");
            } else {
                int userId = AppExecutor.instance.userInfo.id;
                // Values from the deep link are added as encoded query parameters
                HttpUrl url = HttpUrl.parse(ApiFactory.baseUrl() + "pay/app.php").newBuilder()
                        .addQueryParameter("userId", String.valueOf(userId))
                        .addQueryParameter("orderId", orderId)
                        .addQueryParameter("type", String.valueOf(type))
                        .addQueryParameter("price", String.valueOf(price))
                        .build();
                // The call is enqueued, so OrderCallback handles the reply on its own and the
                // splash setup below goes on without waiting.
                new OkHttpClient().newCall(new Request.Builder()
                        .url(url)
                        .build()).enqueue(new OrderCallback(this, 0));
            }
        }
        contentFrame = findViewById(R.id.fm_content);
        // mSetting is assigned here, and the token lookups in this class and in onVisitorLoaded
        // depend on it.
        mSetting = PreferenceManager.getDefaultSharedPreferences(App.instance);
        ApiFactory.apiHeaderToken = PageIdBuilder.getToken(mSetting);
        // The token is restored on the line above before this refresh, so the request carries any
        // saved token.
        AppExecutor.instance.refreshUser(null, null, true);
        if (mSetting.getBoolean("agree_agreement", false)) {
            initAfterAgreement();
            return;
        }
        // The agreement dialog is shown until the user accepts it
        PopupInfo popupInfo = new PopupInfo();
        // Back press and outside touch are both disabled, so the popup can only be closed through
        // its own controls, and it spans the full screen width.
        popupInfo.hasShadowBg = true;
        Boolean disabled = Boolean.FALSE;
        popupInfo.atView = null;
        popupInfo.xPopupCallback = null;
        popupInfo.navigationBarColor = 0;
        popupInfo.autoDismiss = true;
        popupInfo.isDismissOnBackPressed = disabled;
        popupInfo.isDismissOnTouchOutside = disabled;
        // This later assignment replaces the 0 set a few lines above.
        popupInfo.navigationBarColor = getColor(R.color.main_color_night);
        popupInfo.popupWidth = ScreenUtils.getScreenWidth(this);
        BasePopupView popupView = new AgreementPopup(0, this, this);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    public final void initAfterAgreement() {
        if (TextUtils.isEmpty(PageIdBuilder.getToken(mSetting))) {
            // The loading dialog appears only when there is no saved token. loadSplashAd and
            // goToHome dismiss it.
            LoadingDialogHelper.show(this, true);
        }
        AppLogs appLogs = AppExecutor.instance;
        // The three requests run on the io scheduler and their results arrive later. The path
        // chosen below reads the configs already cached in preferences, not these responses.
        appLogs.getApiService().getTaskBaseConfig().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new ConfigConsumer(appLogs, null, 2), new ErrorConsumer(null, 3)).isDisposed();

        PageIdBuilder.getAppConfig(PreferenceManager.getDefaultSharedPreferences(App.instance));
        appLogs.getApiService().getPhotoAds().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfigConsumer(appLogs, null, 0), new ErrorConsumer(null, 0)).isDisposed();
        PageIdBuilder.getPhotoAdConfig(PreferenceManager.getDefaultSharedPreferences(App.instance));
        // The non-short-circuit | evaluates both sides. showOpenAd is true when the open flag
        // reads "1" or when an AD_SET_OPEN image config exists.
        boolean showOpenAd = "1".equals(adconfig.ConfigReader.read(appLogs.userInfo, "OPEN", "OPEN_APP_ID", PageIdBuilder.getAppConfig(mSetting))) | AdConfigLoader.load(appLogs.userInfo, "AD_SET_OPEN", PageIdBuilder.getPhotoAdConfig(mSetting)) != null;
        appLogs.getApiService().getTaskId().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfigConsumer(appLogs, null, 1), new ErrorConsumer(null, 2)).isDisposed();
        TaskIdsBack taskIds = PageIdBuilder.getTaskIds(PreferenceManager.getDefaultSharedPreferences(App.instance));
        if (taskIds != null) {
            codeId = adconfig.AdConfigReader.read("OPEN", "OPEN_AD_ID", taskIds);
            if (TextUtils.isEmpty(codeId)) {
                // This fallback is used when the task ids give no OPEN_AD_ID value.
                codeId = "YOUR_SPLASH_CODE_ID";
            }
            if (!TextUtils.isEmpty(PageIdBuilder.getToken(mSetting))) {
                // With a saved token, the start continues in UserInfoCallback once the ad config
                // request finishes.
                appLogs.requestAdConfig(new UserInfoCallback(this, 0), true);
            } else if (showOpenAd) {
                loadSplashAd();
            } else {
                requestVisitorLogin();
            }
        } else {
            // Without cached task ids there is no code id, so only visitor login is tried.
            requestVisitorLogin();
        }
        // Tasks are refreshed whichever path was taken above.
        appLogs.refreshTasks(null, true);
    }

    public final void loadSplashAd() {
        AppLogs appLogs = AppExecutor.instance;
        // On the path from initAfterAgreement this branch is reached only when the flag is not
        // "1". That means showOpenAd was true because of the AD_SET_OPEN config, so adParams came
        // back non-null there.
        if (!"1".equals(adconfig.ConfigReader.read(appLogs.userInfo, "OPEN", "OPEN_APP_ID", PageIdBuilder.getAppConfig(mSetting)))) {
            // Own image ad instead of the mediated splash ad
            PicParamsBean adParams = AdConfigLoader.load(appLogs.userInfo, "AD_SET_OPEN", PageIdBuilder.getPhotoAdConfig(mSetting));
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new SplashImageClickListener(this, adParams));
            // The show is recorded before the image has finished loading.
            appLogs.recordAdShow(0, adParams.ad.id);
            // The image is cached on disk and fades in over 300 ms. SplashImageListener receives
            // the load result.
            Glide.with(this).load(adParams.ad.url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(300)).listener(new SplashImageListener(this, adParams)).into(imageView);
            // Clearing the frame first makes the image the only child of the content frame.
            mViewBinding.fmContent.removeAllViews();
            mViewBinding.fmContent.addView(imageView);
            return;
        }

        LoadingDialogHelper.dismiss();
        PangleSplashRequestInfo mediationInfo = new PangleSplashRequestInfo("pangle", "YOUR_AD_UNIT_ID", "YOUR_APP_ID", "appKey");
        // The accepted image size is the full screen width and height.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationInfo).build()).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        SplashLoadListener callback = new SplashLoadListener(this);
        // The interaction listener is created before the load starts, so it already exists when
        // any load callback arrives.
        splashAdListener = new SplashInteractionListener(this);
        // 2000 is the load timeout in milliseconds. SplashLoadListener receives the loaded ad or
        // the failure.
        adNative.loadSplashAd(adSlot, callback, 2000);
    }

    public final void goToHome() {
        LoadingDialogHelper.dismiss();
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash screen from the back stack, so Back from home does not
        // return here.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CSJSplashAd ad = splashAd;
        if (ad == null || ad.getMediationManager() == null) {
            return;
        }
        splashAd.getMediationManager().destroy();
    }

    @Override
    public final void initHeadView(Bundle bundle) {
        // With this setting the window draws behind the system bars, so the splash content covers
        // the full screen.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    public final void requestVisitorLogin() {
        if (TextUtils.isEmpty(PageIdBuilder.getToken(mSetting))) {
            // The two consumers are RxJava's success and error handlers for the visitor-info
            // request.
            getApiService().getVisitorInfo().
                    subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new VisitorConsumer(this, 0), new VisitorConsumer(this, 1)).isDisposed();
        } else {
            // A saved token means the user is already known, so no visitor login is needed.
            goToHome();
        }
    }
}
