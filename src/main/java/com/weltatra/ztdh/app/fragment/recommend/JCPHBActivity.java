/*
 * Hosts the ranking screen: a TabLayout linked to a ViewPager of four JCPHBCommonFragment pages,
 * each given a rank index and a title through its arguments. initView builds the fragments,
 * attaches MyFragmentAdapter and selects the default tab. It then gives every tab a custom view
 * whose colour, weight and marker follow the tab's selection. TabSelectedListener is registered
 * for later changes, and updateTabStyle reapplies the same styling to a single tab.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.FmHomePhbBinding;
import com.weltatra.ztdh.app.dialog.CloseClickListener;

import java.util.ArrayList;
import java.util.List;

import home.recommend.TabSelectedListener;

public class JCPHBActivity extends BaseActivity<FmHomePhbBinding> {

    public final ArrayList<Fragment> fragments=new ArrayList<>();
    public static final int DEFAULT_TAB=0;
    /**
     * Sized for five titles, but only indexes 0 to 3 are filled and read, matching the four pages
     * built below.
     */
    public final String[] titles=new String[5];
    @Override
    public final void initHeadView(Bundle savedInstanceState) {

    }

    @Override
    public final void initView() {

        mViewBinding.titleLl.leftIv.setImageResource(R.drawable.icon_back_white);
        mViewBinding.titleLl.leftIv.setOnClickListener(new CloseClickListener(this, 11));
        mViewBinding.titleLl.title.setText("排行榜");

        titles[0]="口碑榜";
        titles[1]="热搜榜";
        titles[2]="剧单榜";
        titles[3]="新剧榜";


        // Page i gets index i+1 and titles[i], so the first page gets index 1 with the first
        // title. In JCPHBCommonFragment, index 1 selects wordMouthRank and index 4 selects
        // newDramaRank, so the index-0 rank gets no page here.
        for(int i=0;i<4;i++){

            Fragment fragment=new JCPHBCommonFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("index",i+1);
            bundle.putString("name",titles[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. setOffscreenPageLimit(1) keeps one neighbour on each side created.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.fragments = fragments;
        mViewBinding.viewPagerList.setAdapter(adapter);
        mViewBinding.viewPagerList.setOffscreenPageLimit(1);
        // setupWithViewPager builds one tab per adapter page. getPageTitle is not overridden, so
        // these tabs have no text until the custom views below supply it.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPagerList);
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Selecting the tab before the styling loop means tab.isSelected() in the loop already
        // reflects the default tab.
        mViewBinding.tabLayout.getTabAt(DEFAULT_TAB).select();
        for(int i=0;i<mViewBinding.tabLayout.getTabCount();i++){
            TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(mContext).inflate(R.layout.item_phb_tablayout, null);
                TextView tabTitle = customView.findViewById(R.id.tab_title);
                View vwTag = customView.findViewById(R.id.vw_tag);
                tabTitle.setText(titles[i]);
                // Uses the same rules as updateTabStyle. The selected tab gets the accent colour,
                // bold text and a visible marker. The others use INVISIBLE, so the marker keeps
                // its space and the tab width does not change.
                if (tab.isSelected()) {
                    tabTitle.setTextColor(getColor(R.color.main_important_color));
                    tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    vwTag.setVisibility(View.VISIBLE);
                } else {
                    tabTitle.setTextColor(getColor(R.color.main_text_color_night));
                    tabTitle.setTypeface(Typeface.DEFAULT);
                    vwTag.setVisibility(View.INVISIBLE);
                }
                tab.setCustomView(customView);

            }
        }



    }


    @Override
    public final void bodyMethod() {

    }

    /**
     * Reads the selection from the tab itself and restyles its custom view the same way initView
     * does. A tab with no custom view is left unchanged. The custom view must contain tab_title
     * and vw_tag, because neither lookup is checked.
     */
    public static void updateTabStyle(JCPHBActivity activity, TabLayout.Tab tab) {

        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabTitle = customView.findViewById(R.id.tab_title);
            tabTitle.setTypeface(tab.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabTitle.setTextColor(activity.getColor(tab.isSelected() ? R.color.main_important_color:R.color.main_text_color_night));
            View vwTag = customView.findViewById(R.id.vw_tag);
            vwTag.setVisibility(tab.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Serves pages from the fragments list assigned after construction. That list must be set
     * before the ViewPager first calls getCount.
     */
    public class MyFragmentAdapter extends  FragmentStatePagerAdapter {
        public List<Fragment> fragments;
        public MyFragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        /**
         * The empty body does not call the superclass, so the adapter neither removes nor saves
         * pages that leave the offscreen range, and they keep their fragment instances.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
