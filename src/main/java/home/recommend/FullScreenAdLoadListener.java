/*
 * Receives the load results for a full-screen video ad requested by the recommend fragment.
 * Errors, the plain load event and the cached event with no argument are ignored. When the video
 * has been cached, the ad is stored on the fragment and shown over the fragment's activity.
 */
package home.recommend;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.weltatra.ztdh.app.fragment.recommend.RecommendFragment;

/**
 * 全屏视频广告加载监听器
 */
public final class FullScreenAdLoadListener implements TTAdNative.FullScreenVideoAdListener {
	/**
	 * 父容器
	 */
	public final RecommendFragment fragment;
	
	/**
	 * 构造函数
	 */
	public FullScreenAdLoadListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * 广告失败回调
	 */
	@Override
	public final void onError(int code, String message) {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
	
	/**
	 * 广告加载回调
	 */
	@Override
	public final void onFullScreenVideoAdLoad(
		TTFullScreenVideoAd ad
	) {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
	
	/**
	 * 广告缓存完成回调
	 */
	@Override
	public final void onFullScreenVideoCached() {
		int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
	}
	
	/**
	 * 视频缓存完成回调
	 */
	@Override
	public final void onFullScreenVideoCached(
		TTFullScreenVideoAd ad
	) {
		final int initFlag = RecommendFragment.INIT_FLAG;
		String tag = fragment.tag;
		// Keeping the ad on the fragment lets the fragment's other code reach the ad that is on
		// screen.
		fragment.fullScreenAd = ad;
		// The interaction listener is attached before the ad is shown, so close and click events
		// from this showing reach the fragment's listener.
		fragment.fullScreenAd.setFullScreenVideoAdInteractionListener(fragment.adInteractionListener);
		fragment.fullScreenAd.showFullScreenVideoAd(fragment.getActivity());
	}
}
