/*
 * Handles the results of the home recommend page's network calls. The type passed to the
 * constructor fixes, once, which response this consumer handles. Types 0, 1 and 3 handle the
 * banner, type-list and watch-record responses. Types 2 and 4 and every other value expect a
 * Throwable and report a network error. Each path updates the fragment's data, its views and its
 * load-state display.
 */
package home.recommend;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.WatchRecordBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.app.App;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;

import dialog.LoadingDialogHelper;
import store.ErrorManager;
import util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 首页推荐响应消费者
 */
public final class HomeRecommendResponseConsumer implements Consumer {
	/**
	 * 首页推荐片段
	 */
	public final HomeRecommendFragment fragment;
	
	/**
	 * 构造函数
	 */
	public HomeRecommendResponseConsumer(
		HomeRecommendFragment fragment,
		int type
	) {
		super();
		this.type = type;
		this.fragment = fragment;
	}
	
	/**
	 * Only 0 to 4 have their own case. Any other value takes the default error path, so value must
	 * then be a Throwable.
	 */
	public final int type;
	
	@Override
	public final void accept(Object value) {
		final HomeRecommendFragment homeFragment = fragment;
		switch (type) {
			case 0: {
				BaseResponse resp = (BaseResponse) value;
				int initFlag = HomeRecommendFragment.INIT_FLAG;
				if (ErrorManager.isSuccess(resp)) {
					List data = (List) resp.getData();
					data.toString();
					// If there is no banner list yet, the response is adopted as the list and the
					// banner is built. Otherwise the banner is rebuilt only when the content has
					// changed.
					List list = homeFragment.bannerList;
					if (list == null) {
						List respData = (List) resp.getData();
						homeFragment.bannerList = respData;
						homeFragment.initBanner();
					} else {
						// 仅在轮播数据有变化时刷新
						boolean same = list.size() == ((List) resp.getData()).size();
						if (same) {
							outer:
							for (RecommendBannerBack banner : (List<RecommendBannerBack>) resp.getData()) {
								for (RecommendBannerBack banner2 : (List<RecommendBannerBack>) homeFragment.bannerList) {
									if (banner2.id == banner.id && banner2.name.equals(banner.name) && banner2.sort == banner.sort) {
										continue outer;
									}
								}
								same = false;
								break;
							}
						}
						if (!same) {
							List respData1 = (List) resp.getData();
							homeFragment.bannerList = respData1;
							homeFragment.initBanner();
						}
					}
					// The current banner list is saved as JSON under "homeListImg" after every
					// successful response, even when the banner is not rebuilt.
					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.instance);
					String json = new Gson().toJson(homeFragment.bannerList);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("homeListImg", json);
					editor.apply();
				} else {
					// On a failed response the page shows the LoginFragment callback state, and
					// the error is then passed to ErrorManager.
					homeFragment.loadService.showCallback(
						LoginFragment.class
					);
					ErrorManager.handleError(resp);
				}
				break;
			}
			case 1: {
				BaseResponse resp = (BaseResponse) value;
				int initFlag = HomeRecommendFragment.INIT_FLAG;
				if (ErrorManager.isSuccess(resp)) {
					List data2 = (List) resp.getData();
					data2.toString();
					List newList = (List) resp.getData();
					homeFragment.typeList = newList;
					homeFragment.typeListAdapter.setList(newList);
					// The footer is removed before it is added, so a repeated refresh leaves
					// exactly one footer at the end of the list.
					homeFragment.typeListAdapter.removeFooterView(homeFragment.footerView);
					homeFragment.typeListAdapter.addFooterView(homeFragment.footerView);
					// Only a successful type-list response switches the load state to success. A
					// successful banner response does not change it.
					homeFragment.loadService.showSuccess();
				} else {
					homeFragment.loadService.showCallback(
						LoginFragment.class
					);
					ErrorManager.handleError(resp);
				}
				break;
			}
			case 2: {
				Throwable tag = (Throwable) value;
				int initFlag = HomeRecommendFragment.INIT_FLAG;
				tag.printStackTrace();
				ToastHelper.show(
					homeFragment.context,
					"网络异常，请稍后再试"
				);
				homeFragment.loadService.showCallback(
					LoginFragment.class
				);
				break;
			}
			case 3: {
				BaseResponse resp = (BaseResponse) value;
				int initFlag = HomeRecommendFragment.INIT_FLAG;
				if (ErrorManager.isSuccess(resp)) {
					WatchRecordBack data3 = (WatchRecordBack) resp.getData();
					homeFragment.watchRecord = data3;
					// When there is no watch record, the bottom bar is hidden. Otherwise it shows
					// the last watched item's cover, name and progress.
					if (data3 == null) {
						homeFragment.binding.llBottom.setVisibility(View.GONE);
					} else {
						homeFragment.binding.llBottom.setVisibility(View.VISIBLE);
						RequestBuilder load = (RequestBuilder) Glide.with(homeFragment.context).load(
							homeFragment.watchRecord.cover
						).diskCacheStrategy(DiskCacheStrategy.ALL);
						RequestBuilder op = (RequestBuilder) load.placeholder(R.drawable.icon_list_default);
						op.into(homeFragment.binding.ivImage);
						TextView nameView = homeFragment.binding.tvName;
						String name3 = homeFragment.watchRecord.name;
						nameView.setText(name3);
						TextView countView = homeFragment.binding.tvCount;
						Object[] objArr = new Object[2];
						WatchRecordBack record = homeFragment.watchRecord;
						objArr[0] = record.watchEpisode;
						objArr[1] = record.totalEpisode;
						// The watched episode is formatted with %s and the total with %d, so the
						// total must be an integer type. For example, 3 and 12 give "3/12集".
						String format = String.format("%s/%d集", objArr);
						countView.setText(format);
					}
				} else {
					ErrorManager.handleError(
						resp
					);
				}
				break;
			}
			// Unlike type 2, this error path only shows the toast and leaves the page's load state
			// as it is.
			case 4: {
				Throwable tag2 = (Throwable) value;
				int initFlag = HomeRecommendFragment.INIT_FLAG;
				tag2.printStackTrace();
				ToastHelper.show(
					homeFragment.context,
					"网络异常，请稍后再试"
				);
				break;
			}
			default: {
				Throwable tag3 = (Throwable) value;
				int initFlag = HomeRecommendFragment.INIT_FLAG;
				tag3.printStackTrace();
				ToastHelper.show(
					homeFragment.context,
					"网络异常，请稍后再试"
				);
				// The default error path also closes the loading dialog that may have been opened
				// for the request.
				LoadingDialogHelper.dismiss();
				break;
			}
		}
	}
}
