/*
 * Handles interaction events from a full-screen video ad that is shown on the recommend page. Only
 * closing the ad has an effect. On close it rereads the insert interval from the app config, then
 * restarts or clears the fragment's countdown timer so the next ad waits that long. The other
 * callbacks only read the fragment's flag and tag and change nothing.
 */
package home.recommend;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.fragment.recommend.RecommendFragment;

import adconfig.ConfigReader;
import store.PageIdBuilder;

import org.slf4j.Logger;

/**
 * 全屏视频广告互动监听器
 */
public final class FullScreenAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
	/**
	 * 父容器
	 */
	public final RecommendFragment fragment;
	
	/**
	 * 构造函数
	 */
	public FullScreenAdInteractionListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * 广告关闭回调
	 */
	@Override
	public final void onAdClose() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
		// Both branches of this token check perform the same config read and assignment, so the
		// result does not depend on whether a token is present.
		if (TextUtils.isEmpty(PageIdBuilder.getToken(fragment.pageInfo))) {
			Logger logger = AppLogs.logger;
			try {
				final int index = Integer.parseInt(
					ConfigReader.read(
						AppExecutor.instance.userInfo,
						"APP_INSERT",
						"INDEX",
						PageIdBuilder.getAppConfig(fragment.pageInfo)
					)
				);
				fragment.insertInterval = index;
			} catch (NumberFormatException e) {
				// A null or non-numeric config value keeps the interval as it was.
			}
		} else {
			Logger logger = AppLogs.logger;
			try {
				final int index = Integer.parseInt(
					ConfigReader.read(
						AppExecutor.instance.userInfo,
						"APP_INSERT",
						"INDEX",
						PageIdBuilder.getAppConfig(fragment.pageInfo)
					)
				);
				fragment.insertInterval = index;
			} catch (NumberFormatException e) {
				// A null or non-numeric config value keeps the interval as it was.
			}
		}
		// The interval is in minutes and the timer runs in seconds; for example, an interval of 5
		// gives 300 seconds. Reset runs before start so a previous countdown does not keep
		// running. Zero clears the timer without restarting it, and a negative value leaves the
		// timer untouched.
		if (fragment.insertInterval > 0) {
			fragment.resetTimer();
			fragment.timerSeconds = fragment.insertInterval * 60;
			fragment.startTimer();
		} else if (fragment.insertInterval == 0) {
			fragment.resetTimer();
		}
	}
	
	/**
	 * 广告展示回调
	 */
	@Override
	public final void onAdShow() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
	
	/**
	 * 广告点击回调
	 */
	@Override
	public final void onAdVideoBarClick() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
	
	/**
	 * 广告跳过回调
	 */
	@Override
	public final void onSkippedVideo() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
	
	/**
	 * 广告完成回调
	 */
	@Override
	public final void onVideoComplete() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
}
