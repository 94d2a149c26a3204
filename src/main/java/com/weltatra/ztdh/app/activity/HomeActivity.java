package com.weltatra.ztdh.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.sdk.WelfareManager;

import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcHomeBinding;
import com.weltatra.ztdh.app.fragment.ChargeListFragment;
import com.weltatra.ztdh.app.fragment.RankContentFragment;
import com.weltatra.ztdh.app.fragment.recommend.RecommendFragment;
import com.weltatra.ztdh.app.fragment.HomeFragment;
import com.weltatra.ztdh.app.fragment.LocalShortVideoFragment;
import com.weltatra.ztdh.app.fragment.collect.CollectHomement;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

import java.util.ArrayList;
import java.util.List;

/** The main screen: the app's top-level pages under a tab bar. */
public class HomeActivity extends BaseActivity<AcHomeBinding> {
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
        mViewBinding.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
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
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager);
    }

    @Override
    public void bodyMethod() {
        WelfareManager.load(0, true, findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WelfareManager.container = null;
    }
}
