/*
 * Builds the main screen's nine pages and their tab titles in two parallel lists, hands them to a
 * FragmentPagerAdapter and ties the tab bar to the pager. initView registers the screen with
 * EventBus so that a "fuli_task" post opens the sign-in dialog, and onDestroy unregisters it and
 * clears WelfareManager.container. bodyMethod loads the welfare float over the content view.
 * Through page and showPage, other code can find a page, or switch to it, by its class.
 */
package com.weltatra.ztdh.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.sdk.WelfareManager;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcHomeBinding;
import com.weltatra.ztdh.app.dialog.SignInDialog;
import com.weltatra.ztdh.app.fragment.ChargeListFragment;
import com.weltatra.ztdh.app.fragment.RankContentFragment;
import com.weltatra.ztdh.app.fragment.recommend.RecommendFragment;
import com.weltatra.ztdh.app.fragment.HomeFragment;
import com.weltatra.ztdh.app.fragment.LocalShortVideoFragment;
import com.weltatra.ztdh.app.fragment.MineFragment;
import com.weltatra.ztdh.app.fragment.collect.CollectHomement;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The main screen: the app's top-level pages under a tab bar. */
public class HomeActivity extends BaseActivity<AcHomeBinding> {
    /**
     * titles and pages must stay index-aligned, because getPageTitle(i) names pages.get(i); add to
     * both lists together.
     */
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> pages = new ArrayList<>();

    @Override
    public void initHeadView(Bundle bundle) {
    }

    @Override
    public void initView() {
        titles.add("推荐");
        pages.add(new RecommendFragment());
        titles.add("排行");
        pages.add(new RankContentFragment());
        titles.add("充值记录");
        pages.add(new ChargeListFragment());
        titles.add("短剧");
        pages.add(new HomeFragment());
        titles.add("短视频");
        pages.add(new LocalShortVideoFragment());
        titles.add("收藏");
        pages.add(new CollectHomement());
        titles.add("点赞");
        pages.add(new DzHomement());
        titles.add("浏览历史");
        pages.add(new HistoryHomement());
        titles.add("我的");
        pages.add(new MineFragment());
        // The limit equals the page count of 9, so every page stays alive off-screen instead of
        // being rebuilt when the user swipes. Math.max keeps the value at least 1.
        mViewBinding.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        // With this behavior only the visible page reaches the resumed state, and the other pages
        // stop at started.
        mViewBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
        });
        // Builds one tab for each page, titled by the adapter's getPageTitle.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager);
        EventBus.getDefault().register(this);
    }

    /** The first page of that type. */
    public <T extends Fragment> T page(Class<T> type) {
        // Searches in list order and returns the first match. isInstance also matches subclasses
        // of type.
        for (Fragment page : pages) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }

    public void showPage(Class<? extends Fragment> type) {
        // The position is the page's index in pages; for example, MineFragment.class gives 8, the
        // last tab.
        mViewBinding.viewPager.setCurrentItem(pages.indexOf(page(type)));
    }

    /** The welfare float tapped during its countdown: the daily sign-in. */
    @Subscriber(tag = "fuli_task")
    void onFuliTask(String event) {
        // Each event shows a newly built dialog under the tag "signIn".
        new SignInDialog().show(getSupportFragmentManager(), "signIn");
    }

    @Override
    public void bodyMethod() {
        WelfareManager.load(0, true, findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering "fuli_task" to this destroyed screen.
        EventBus.getDefault().unregister(this);
        WelfareManager.container = null;
    }
}
