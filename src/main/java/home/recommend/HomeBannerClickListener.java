/*
 * Routes taps on the home page's banner and on its recommended-type list to the matching screens.
 * A banner tap reads the tapped banner's typeId and targetId and chooses a destination by the
 * first letter of typeId. A list tap opens the type-list screen and passes on the tapped item's
 * details.
 */
package home.recommend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.RecommendListBack;
import com.weltatra.ztdh.app.activity.book.BookDetailActivity;
import com.weltatra.ztdh.app.activity.book.ComicDetailActivity;
import com.weltatra.ztdh.app.activity.setting.H5WebviewActivity;
import com.weltatra.ztdh.app.activity.video.VideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.VideoTypeListActivity;
import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;
import com.youth.banner.listener.OnBannerListener;

import listener.ItemClickCallback;

public final class HomeBannerClickListener implements ItemClickCallback, OnBannerListener {
	public final HomeRecommendFragment fragment;
	
	public HomeBannerClickListener(HomeRecommendFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void OnBannerClick(Object bean, int position) {
		final HomeRecommendFragment homeFragment = fragment;
		// An empty typeId means the banner is a plain link. It opens the web view with the
		// banner's name as the title and jumpUrl as the address, and nothing happens if jumpUrl is
		// also empty.
		if (TextUtils.isEmpty(((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId)) {
			if (!TextUtils.isEmpty(((RecommendBannerBack) homeFragment.bannerList.get(position)).jumpUrl)) {
				Intent webIntent = new Intent(homeFragment.context, H5WebviewActivity.class);
				webIntent.putExtra("title", ((RecommendBannerBack) homeFragment.bannerList.get(position)).name);
				String jumpUrl = ((RecommendBannerBack) homeFragment.bannerList.get(position)).jumpUrl;
				webIntent.putExtra("url", jumpUrl);
				homeFragment.startActivity(webIntent);
			}
		} else if (!String.valueOf(((RecommendBannerBack) homeFragment.bannerList.get(position)).targetId).matches("\\d{1,9}")) {
			// A banner without a numeric target id opens nothing.
		} else if (((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId.startsWith("S")) {
			// typeId and targetId are already known non-empty here.
			if (!TextUtils.isEmpty(((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId) && !TextUtils.isEmpty(((RecommendBannerBack) homeFragment.bannerList.get(position)).targetId)) {
				String typeId = ((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId;
				int targetId = Integer.parseInt(((RecommendBannerBack) homeFragment.bannerList.get(position)).targetId);
				// A typeId starting with "S" is passed to the fragment's own openTarget instead of
				// opening an activity here.
				homeFragment.openTarget(targetId, typeId);
			}
		} else if (((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId.startsWith("N")) {
			// Example: typeId "N1" with targetId "42" opens BookDetailActivity with id 42 and
			// typeId "N1". Comic banners starting with "C" use the same extra keys.
			Intent intent = new Intent(homeFragment.context, BookDetailActivity.class);
			int targetId = Integer.parseInt(((RecommendBannerBack) homeFragment.bannerList.get(position)).targetId);
			intent.putExtra("id", targetId);
			String typeId = ((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId;
			intent.putExtra("typeId", typeId);
			homeFragment.startActivity(intent);
		} else if (((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId.startsWith("C")) {
			Intent intent2 = new Intent(homeFragment.context, ComicDetailActivity.class);
			int targetId2 = Integer.parseInt(((RecommendBannerBack) homeFragment.bannerList.get(position)).targetId);
			intent2.putExtra("id", targetId2);
			String typeId2 = ((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId;
			intent2.putExtra("typeId", typeId2);
			homeFragment.startActivity(intent2);
		} else {
			// Any other typeId is treated as a video. Note the different extra keys here, "vid"
			// and "movieType", which the video detail screen reads.
			Intent intent3 = new Intent(homeFragment.context, VideoDetailActivity.class);
			int targetId3 = Integer.parseInt(((RecommendBannerBack) homeFragment.bannerList.get(position)).targetId);
			intent3.putExtra("vid", targetId3);
			String typeId3 = ((RecommendBannerBack) homeFragment.bannerList.get(position)).typeId;
			intent3.putExtra("movieType", typeId3);
			homeFragment.startActivity(intent3);
		}
	}
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		int initFlag = HomeRecommendFragment.INIT_FLAG;
		final HomeRecommendFragment homeFragment = fragment;
		// Here the item comes from the adapter's own data, not from bannerList, and it must be a
		// RecommendListBack.
		Object beanObj = adapter.getData().get(position);
		RecommendListBack bean = (RecommendListBack) beanObj;
		Intent intent = new Intent(homeFragment.context, VideoTypeListActivity.class);
		intent.putExtra("title", bean.title);
		intent.putExtra("cover", bean.cover);
		intent.putExtra("id", bean.id);
		intent.putExtra("desc", bean.desc);
		homeFragment.startActivity(intent);
	}
}
