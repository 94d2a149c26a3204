/*
 * Listens to a full-screen video ad but changes nothing. Each callback at most reads the
 * fragment's flag and tag. Closing the ad does nothing here, so, unlike
 * FullScreenAdInteractionListener, it never rereads the insert interval and never restarts the
 * fragment's timer.
 */
package home.recommend;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.weltatra.ztdh.app.fragment.recommend.RecommendFragment;

/**
 * 静默广告互动监听器
 */
public final class SilentAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
	/**
	 * 父容器
	 */
	public final RecommendFragment fragment;
	
	/**
	 * 构造函数
	 */
	public SilentAdInteractionListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * 广告展示回调
	 */
	@Override
	public final void onAdShow() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = this.fragment.tag;
	}
	
	/**
	 * 广告关闭回调
	 */
	@Override
	public final void onAdClose() {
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
	 * 广告完成回调
	 */
	@Override
	public final void onVideoComplete() {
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
}
