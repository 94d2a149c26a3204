/*
 * Shows the watch history, using the paging and ad header of CollectListFragment and asking
 * getHistoryList for the current page and page size. A tap on the last row of the favourites list
 * opens this page. Each hook builds the history callback of the same kind and passes this fragment
 * in.
 */
package com.weltatra.ztdh.app.fragment.collect;

import android.view.View;

import app.collect.callback.HistoryAdLoadListener;
import app.collect.callback.HistoryHeaderClickListener;
import app.collect.callback.HistoryPicClickListener;
import app.collect.callback.HistoryResponseConsumer;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.VideoBack;
import com.library.net.http.ApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/** 浏览历史: the videos the user watched. */
public class HistoryHomement extends CollectListFragment {
    @Override
    protected Observable<BaseResponse<ListBack<VideoBack>>> request(ApiService api) {
        return api.getHistoryList(page, pageSize);
    }

    @Override
    protected Consumer<Object> consumer(int kind) {
        // kind is passed through unchanged: 0 for the list's answer, 1 for its error.
        return new HistoryResponseConsumer(this, kind);
    }

    @Override
    protected TTAdNative.NativeExpressAdListener adLoadListener() {
        return new HistoryAdLoadListener(this);
    }

    @Override
    protected View.OnClickListener headerClickListener(int kind) {
        return new HistoryHeaderClickListener(this, kind);
    }

    @Override
    protected View.OnClickListener picClickListener(PicParamsBean pic) {
        return new HistoryPicClickListener(this, pic);
    }
}
