/*
 * Builds one RankHomement page per rank type under a tab strip. The types come first from the
 * rankListImg JSON cached in default preferences, then from getRankTypes, whose results
 * RankContentConsumer handles. The same load fetches share data into shareData for the share
 * popup. initTabs can run more than once, so it rebuilds the pages and re-registers the single tab
 * listener each time. LoadSir's retry reruns load.
 */
package com.weltatra.ztdh.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.callback.RankContentConsumer;
import app.ui.callback.RankTabListener;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.ShareBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.activity.video.SharePopupView;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.databinding.FragmentRankBinding;

import java.util.ArrayList;
import java.util.List;

import store.ErrorManager;

/** The rank tab: one page per rank type (kept as JSON under rankListImg), and the share popup. */
public class RankContentFragment extends LazyViewPager2BaseFragment<FragmentRankBinding> {
    public Context context;
    public LoadService loadService;
    /**
     * A raw list whose elements must be CheckTypeBack, since initTabs casts each one. It is null
     * until the cache or a load fills it.
     */
    public List typeList;
    /**
     * Starts as an empty ShareBack, so it is non-null before loadShareData succeeds.
     */
    public ShareBack shareData = new ShareBack();
    public SharePopupView sharePopup;
    public final List<Fragment> pages = new ArrayList<>();
    /**
     * A single instance, so initTabs can remove it before adding it and never register it twice.
     */
    private final RankTabListener tabListener = new RankTabListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        loadService = LoadSir.getDefault().register(root, v -> load());
        return loadService.getLoadLayout();
    }

    @Override
    public void initView() {
        context = getContext();
        binding.tvShare.setOnClickListener(v -> share());
        // With cached types the tabs appear at once, before the network load; without them no tabs
        // are built here.
        String types = PreferenceManager.getDefaultSharedPreferences(context).getString("rankListImg", null);
        if (types != null) {
            typeList = new Gson().fromJson(types, new TypeToken<List<CheckTypeBack>>() { }.getType());
            binding.hit.setVisibility(View.VISIBLE);
            initTabs();
        }
    }

    /** Opens the share popup over the app's share link (the 我的 page's 分享好友 opens it too). */
    public void share() {
        // Built on first use and reused, so later calls reopen the same popup.
        if (sharePopup == null) {
            sharePopup = new SharePopupView(1, requireContext(), this);
        }
        sharePopup.show();
    }

    @Override
    public void lazyLoad() {
        load();
    }

    /** Loads the rank types and the share data. */
    public void load() {
        AppLogs.onMain(AppExecutor.instance.getApiService().getRankTypes())
                .subscribe(new RankContentConsumer(this, 0), new RankContentConsumer(this, 1)).isDisposed();
        loadShareData();
    }

    public void loadShareData() {
        AppLogs.onMain(AppExecutor.instance.getApiService().getShareData()).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                // A failed response or an error keeps the previous shareData.
                shareData = response.getData();
            }
        }, Throwable::printStackTrace).isDisposed();
    }

    /** Builds a tab and a RankHomement for each of typeList, the first selected. */
    public void initTabs() {
        // Clearing first keeps a rebuild from appending to the previous set of pages.
        pages.clear();
        for (Object type : typeList) {
            Bundle args = new Bundle();
            args.putString("typeId", ((CheckTypeBack) type).id);
            pages.add(new RankHomement());
            pages.get(pages.size() - 1).setArguments(args);
        }
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // setupWithViewPager creates one tab per adapter page, so tab i matches typeList entry i
        // in the loop below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.removeOnTabSelectedListener(tabListener);
        binding.tabLayout.addOnTabSelectedListener(tabListener);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_phb_tablayout, null);
            ((TextView) view.findViewById(R.id.tab_title)).setText(((CheckTypeBack) typeList.get(i)).name);
            tab.setCustomView(view);
            // The custom views are set after a tab is already selected, so the listener is called
            // by hand to style each tab for its current state.
            if (tab.isSelected()) {
                tabListener.onTabSelected(tab);
            } else {
                tabListener.onTabUnselected(tab);
            }
        }
    }
}
