/*
 * Sets up the recommend tab as a pager. Its first page is the home recommend page, and one more
 * page per type is added once getCheckTypes answers. A full-screen ad loads on the first resume
 * when APP_INSERT/INDEX is set. startTimer and tick count timerSeconds down on the main-thread
 * handler and load the next ad at 0, and resetTimer stops the count.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import adconfig.AdConfigReader;
import adconfig.ConfigReader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.library.net.bean.CheckTypeBack;
import com.weltatra.ztdh.app.activity.search.SearchActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FmRecommendBinding;

import home.recommend.CacheLoadTask;
import home.recommend.FullScreenAdInteractionListener;
import home.recommend.FullScreenAdLoadListener;

import java.util.ArrayList;
import java.util.List;

import store.ErrorManager;
import store.PageIdBuilder;
import util.ToastHelper;

/** The recommend tab: search, ranking, and pages of home and each type; a full-screen ad each APP_INSERT/INDEX minutes. */
public class RecommendFragment extends Fragment {
    public static int INIT_FLAG;
    public String tag = "RecommendFragment";
    public SharedPreferences pageInfo;
    public int insertInterval;
    public int timerSeconds;
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener = new FullScreenAdInteractionListener(this);
    public FmRecommendBinding binding;
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in resetTimer can find and drop the pending
     * tick.
     */
    private final Runnable tick = this::tick;
    /**
     * Limits the first ad load to the first resume, however often the fragment resumes.
     */
    private boolean adStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageInfo = PreferenceManager.getDefaultSharedPreferences(getContext());
        binding = FmRecommendBinding.inflate(inflater);
        binding.keyWords.setText("搜索短剧、视频、小说");
        binding.search.setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivity.class)));
        binding.phb.setOnClickListener(v -> startActivity(new Intent(getContext(), JCPHBActivity.class)));
        titles.add("推荐");
        pages.add(new HomeRecommendFragment());
        // Only the page on screen is resumed; the others are at most started.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        binding.viewPagerList.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPagerList);
        // A reply other than success goes to ErrorManager. A failed request only shows a toast,
        // and the tab keeps just the home page.
        AppLogs.onMain(AppExecutor.instance.getApiService().getCheckTypes()).subscribe(response -> {
            if (!ErrorManager.isSuccess(response)) {
                ErrorManager.handleError(response);
                return;
            }
            // The type list is stored as JSON under CacheLoadTask.TYPES_KEY before the pages are
            // built.
            pageInfo.edit().putString(CacheLoadTask.TYPES_KEY, new Gson().toJson(response.getData())).apply();
            for (CheckTypeBack type : response.getData()) {
                Bundle args = new Bundle();
                // index is the type's place among the types. The first type is added while only
                // the home page is in pages, so it gets 0, and the next gets 1.
                args.putInt("index", pages.size() - 1);
                pages.add(new JCDJFragment());
                pages.get(pages.size() - 1).setArguments(args);
                titles.add(type.name);
            }
            // Without this, the pager and the tabs set up from it would not see the added pages.
            adapter.notifyDataSetChanged();
        }, e -> ToastHelper.show(getContext(), "网络异常，请稍后再试")).isDisposed();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!adStarted) {
            adStarted = true;
            String interval = ConfigReader.read(AppExecutor.instance.userInfo, "APP_INSERT", "INDEX", PageIdBuilder.getAppConfig(pageInfo));
            // A missing or empty interval means no full-screen ad is loaded from here.
            if (!TextUtils.isEmpty(interval)) {
                loadInsertAd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending tick so no ad load starts after the view is gone.
        resetTimer();
        super.onDestroyView();
    }

    public void loadInsertAd() {
        // The code id comes from the task ids under APP_INSERT/INSERT_AD_ID, and
        // FullScreenAdLoadListener gets the result.
        String codeId = AdConfigReader.read("APP_INSERT", "INSERT_AD_ID", PageIdBuilder.getTaskIds(pageInfo));
        TTAdSdk.getAdManager().createAdNative(getActivity())
                .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).build(), new FullScreenAdLoadListener(this));
    }

    public void resetTimer() {
        handler.removeCallbacks(tick);
        timerSeconds = 0;
    }

    /** Counts timerSeconds down; at 0 the next ad loads. */
    public void startTimer() {
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        // The decrement comes first: from 3, the ticks leave 2, then 1, then 0, which loads the ad
        // three seconds after startTimer. From 0 or less, the first tick loads it.
        if (--timerSeconds <= 0) {
            loadInsertAd();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }
}
