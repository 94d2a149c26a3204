/*
 * Builds the first recommend page from three requests that run side by side. Each request is
 * answered by a HomeRecommendResponseConsumer with its own kind, and a tap on the state layout
 * runs them all again. Banners cached under homeListImg show at once, before any answer arrives.
 * Taps on topic rows and banners go to a HomeBannerClickListener, and openTarget fetches a drama's
 * info under a loading dialog before opening it.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.sdk.ClickGuard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.WatchRecordBack;
import com.library.net.http.ApiService;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FmHomerecommendBinding;

import dialog.LoadingDialogHelper;

import home.recommend.HomeBannerAdapter;
import home.recommend.HomeBannerClickListener;
import home.recommend.HomeRecommendResponseConsumer;
import home.recommend.HomeScrollListener;
import home.recommend.HomeTypeListAdapter;
import home.recommend.PreloadLinearLayoutManager;

import io.reactivex.Observable;

import java.util.List;

import store.ErrorManager;

/** The first recommend page: banners, the topics with their first videos, and the continue-watching bar. */
public class HomeRecommendFragment extends Fragment {
    public static int INIT_FLAG;
    public Context context;
    public FmHomerecommendBinding binding;
    public List bannerList;
    public List typeList;
    public HomeTypeListAdapter typeListAdapter;
    public View footerView;
    public LoadService loadService;
    public WatchRecordBack watchRecord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        binding = FmHomerecommendBinding.inflate(inflater);
        typeListAdapter = new HomeTypeListAdapter(this);
        typeListAdapter.setOnItemClickListener(new HomeBannerClickListener(this));
        binding.recyclerview.setLayoutManager(new PreloadLinearLayoutManager(context));
        binding.recyclerview.setAdapter(typeListAdapter);
        binding.recyclerview.addOnScrollListener(new HomeScrollListener(this));
        // Inflated against the list so it gets that parent's layout parameters, but not attached
        // here.
        footerView = inflater.inflate(R.layout.layout_footview, binding.recyclerview, false);
        String banners = PreferenceManager.getDefaultSharedPreferences(context).getString("homeListImg", null);
        // The cached JSON is read as a list of RecommendBannerBack, so the banner shows before the
        // request returns. Without a cache, initBanner is not called here.
        if (banners != null) {
            bannerList = new Gson().fromJson(banners, new TypeToken<List<RecommendBannerBack>>() { }.getType());
            initBanner();
        }
        loadService = LoadSir.getDefault().register(binding.getRoot(), v -> loadData());
        loadData();
        return loadService.getLoadLayout();
    }

    /** Loads the banners, the topics and the last watched video. */
    public void loadData() {
        ApiService api = AppExecutor.instance.getApiService();
        // The success and error kinds are: banners 0 and 4, topics 1 and 2, the watch record 3 and
        // 4. So banner and watch-record errors reach the same branch.
        load(api.getRecommendBanner(), 0, 4);
        load(api.getRecommendList(), 1, 2);
        load(api.getLastWatchRecord(), 3, 4);
    }

    /**
     * answer is the consumer kind for the result and error the kind for a failure. Each call
     * subscribes on its own, so the answers can arrive in any order.
     */
    private void load(Observable<?> call, int answer, int error) {
        AppLogs.onMain(call).subscribe(new HomeRecommendResponseConsumer(this, answer), new HomeRecommendResponseConsumer(this, error)).isDisposed();
    }

    /** Shows bannerList in the banner. */
    public void initBanner() {
        // A new adapter is set on each call, over whatever bannerList holds at that moment.
        binding.banner.setAdapter(new HomeBannerAdapter(this, bannerList));
        binding.banner.setOnBannerListener(new HomeBannerClickListener(this));
    }

    /** Opens the short drama targetId of a banner, once the server has told where it plays. */
    public void openTarget(int targetId, String typeId) {
        // When a reply comes, the dialog is dismissed first. Success then opens the video, and any
        // other status goes to ErrorManager. A failed request goes to the kind 5 consumer instead.
        LoadingDialogHelper.show(getActivity());
        AppLogs.onMain(AppExecutor.instance.getApiService().getVideoInfo(targetId)).subscribe(response -> {
            LoadingDialogHelper.dismiss();
            if (ErrorManager.isSuccess(response)) {
                ClickGuard.openVideo(context, response.getData());
            } else {
                ErrorManager.handleError(response);
            }
        }, new HomeRecommendResponseConsumer(this, 5)).isDisposed();
    }
}
