/*
 * Must be hosted by HomeActivity: every row and lazyLoad reach other pages through home(), which
 * casts the host activity. On resume, AppExecutor.refreshUser runs, and showUser draws the result
 * when it succeeds; a failure leaves the last values on screen. lazyLoad preloads the rank page's
 * share data ahead of the share row's popup.
 */
package com.weltatra.ztdh.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.sdk.ClickGuard;
import app.sdk.ResultCallback;

import com.library.net.bean.UserInfoBean;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;
import com.weltatra.ztdh.app.activity.setting.CooperateActivity;
import com.weltatra.ztdh.app.activity.setting.HelpFeedBackActivity;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.databinding.FragmentMineBinding;
import com.weltatra.ztdh.app.fragment.collect.CollectHomement;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

/**
 * 我的: the user's name, id and VIP state, asked for each time the page is shown; a visitor's tap on the
 * header opens the one-tap login. The rows lead to home's collect, history and like pages, the rank page's
 * share popup, help and cooperation; 邀请好友, 联系客服 and the VIP and 权益 cards have no screen here.
 */
public class MineFragment extends LazyViewPager2BaseFragment<FragmentMineBinding> {
    @Override
    public void initView() {
        binding.titleLayout.title.setText("我的");
        binding.titleLayout.leftIv.setVisibility(View.GONE);
        // Only a visitor is sent to the login screen; a logged-in user's tap does nothing.
        binding.loginLl.setOnClickListener(v -> {
            if (!ClickGuard.isLoggedIn()) {
                startActivity(new Intent(mContext, NewLoginPhoneActivity.class));
            }
        });
        binding.llCollect.setOnClickListener(v -> home().showPage(CollectHomement.class));
        binding.llHistory.setOnClickListener(v -> home().showPage(HistoryHomement.class));
        binding.llDz.setOnClickListener(v -> home().showPage(DzHomement.class));
        // The share popup belongs to RankContentFragment, so this row uses that page's instance
        // rather than building its own.
        binding.llShare.setOnClickListener(v -> home().page(RankContentFragment.class).share());
        binding.llFeedback.setOnClickListener(v -> startActivity(new Intent(mContext, HelpFeedBackActivity.class)));
        binding.llCooperate.setOnClickListener(v -> startActivity(new Intent(mContext, CooperateActivity.class)));
    }

    @Override
    public void lazyLoad() {
        home().page(RankContentFragment.class).loadShareData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback can arrive after the view is gone, which is why showUser checks binding.
        AppExecutor.instance.refreshUser(new ResultCallback() {
            @Override
            public void onSuccess() {
                showUser(AppExecutor.instance.userInfo);
            }

            @Override
            public void onError(String msg) {
            }
        }, mContext, true);
    }

    private HomeActivity home() {
        return (HomeActivity) requireActivity();
    }

    private void showUser(UserInfoBean user) {
        // A null binding means the view has been destroyed; a null user leaves the previous text.
        if (binding == null || user == null) {
            return;
        }
        binding.tvName.setText(user.nickName);
        // For example, id 1001 with no phone gives "ID：1001"; a phone, when present, is appended
        // after two spaces.
        binding.tvId.setText("ID：" + user.id + (TextUtils.isEmpty(user.phone) ? "" : "  " + user.phone));
        // Only isVip 1 counts as VIP. Any other value shows the ordinary-user label and hides vip.
        binding.vipTitle.setText(user.isVip == 1 ? "VIP会员" : "普通用户");
        binding.vip.setVisibility(user.isVip == 1 ? View.VISIBLE : View.GONE);
    }
}
