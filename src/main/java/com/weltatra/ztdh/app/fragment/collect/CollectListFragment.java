/*
 * Pages a list of videos for a subclass that supplies the request and every callback. The base
 * class inflates the binding and calls initView, then onCreateView wraps the root in a state
 * layout, and lazyLoad fetches the first page when the page is first shown. Every load goes
 * through loadData, which asks request for the current page and hands the answer and any error to
 * consumer(0) and consumer(1). refresh goes back to page 1 and load-more moves on one page. loadAd
 * builds the ad header and hands an express ad's result to adLoadListener.
 */
package com.weltatra.ztdh.app.fragment.collect;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import adconfig.AdConfigLoader;
import adconfig.AdConfigReader;
import adconfig.ConfigReader;

import app.sdk.ClickGuard;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoBack;
import com.library.net.http.ApiService;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.databinding.FmCollectBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import store.PageIdBuilder;

/**
 * A page of the user's videos (favourites, likes or history): paged with pull-to-refresh and load-more, an error
 * page that reloads when tapped, and once idle after the first load an ad header: an express ad where the base
 * config's COLLECT_APP_ID is "1", else the own picture ad AD_SET_COLLECT if there is one.
 */
public abstract class CollectListFragment extends LazyViewPager2BaseFragment<FmCollectBinding> {
    public static int logLevel;
    public final String tag = getClass().getSimpleName();
    public final int pageSize = 10;
    /**
     * Counts from 1. Load-more raises it before asking, and refresh puts it back to 1.
     */
    public int page = 1;
    public boolean firstLoad = true;
    public final List<VideoBack> dataList = new ArrayList<>();
    public BaseQuickAdapter<VideoBack, BaseViewHolder> adapter;
    public View footerView;
    public LoadService stateManager;
    public TTNativeExpressAd expressAd;
    public View adHeaderView;
    public ViewGroup adContainer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // A tap on the state page starts over from page 1 through refresh.
        stateManager = LoadSir.getDefault().register(root, v -> refresh());
        return stateManager.getLoadLayout();
    }

    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<VideoBack, BaseViewHolder>(R.layout.item_other_video, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, VideoBack item) {
                holder.setText(R.id.tv_name, item.name);
                Glide.with(holder.itemView).load(item.cover).into((ImageView) holder.getView(R.id.iv_video));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> onItemClick(position));
        // Inflated with no parent; refresh takes it off the list again.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerview.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            // The page rises before the request is built, so from page 1 the next call asks for
            // page 2 with 10 per page.
            page++;
            loadData();
        });
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    /** Loads page 1 again, without the footer and the no-more state of the last load. */
    public void refresh() {
        // The footer and the no-more flag are cleared before the reload, so load-more works again
        // after a list that had run out.
        adapter.removeFooterView(footerView);
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        loadData();
    }

    public void loadData() {
        // request reads page at the time of the call, so it uses whatever page was set just
        // before. consumer(0) gets the answer and consumer(1) gets any error.
        AppLogs.onMain(request(getApi())).subscribe(consumer(0), consumer(1)).isDisposed();
    }

    /** Opens the tapped video. */
    protected void onItemClick(int position) {
        ClickGuard.openVideo(mContext, dataList.get(position));
    }

    public void loadAd() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        UserInfoBean user = AppExecutor.instance.userInfo;
        // Comparing from the literal side gives false when no value is configured, so only an
        // exact "1" picks the express ad.
        boolean express = "1".equals(ConfigReader.read(user, "COLLECT", "COLLECT_APP_ID", PageIdBuilder.getAppConfig(prefs)));
        PicParamsBean pic = AdConfigLoader.load(user, "AD_SET_COLLECT", PageIdBuilder.getPhotoAdConfig(prefs));
        // With neither ad configured, no header is added.
        if (!express && pic == null) {
            return;
        }
        adHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_collect_ad, null);
        adContainer = adHeaderView.findViewById(R.id.adContainer);
        // The header goes in before any ad loads. Its close button gets listener kind 0 for the
        // express ad and kind 1 for the picture ad.
        adapter.addHeaderView(adHeaderView);
        View close = adHeaderView.findViewById(R.id.iv_close);
        if (express) {
            close.setOnClickListener(headerClickListener(0));
            AdSlot slot = new AdSlot.Builder().setCodeId(AdConfigReader.read("COLLECT", "COLLECT_AD_ID",
                    PageIdBuilder.getTaskIds(prefs))).build();
            TTAdSdk.getAdManager().createAdNative(mContext).loadNativeExpressAd(slot, adLoadListener());
        } else {
            close.setOnClickListener(headerClickListener(1));
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(picClickListener(pic));
            Glide.with(this).load(pic.ad.url).into(image);
            // The picture fills the width and is 100 dp high: at a density of 3.0 that is 300 px.
            adContainer.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * getResources().getDisplayMetrics().density));
        }
    }

    /** The request for the current page. */
    protected abstract Observable<BaseResponse<ListBack<VideoBack>>> request(ApiService api);

    /** The list's response (kind 0) or error (kind 1) consumer. */
    protected abstract Consumer<Object> consumer(int kind);

    /**
     * Receives the result of the express ad request; each subclass passes itself to its own
     * listener.
     */
    protected abstract TTAdNative.NativeExpressAdListener adLoadListener();

    protected abstract View.OnClickListener headerClickListener(int kind);

    protected abstract View.OnClickListener picClickListener(PicParamsBean pic);
}
