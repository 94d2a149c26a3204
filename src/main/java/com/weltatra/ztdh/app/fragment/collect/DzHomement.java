/*
 * Shows the videos the user liked, using the paging and ad header of CollectListFragment and
 * asking getDzList for the current page and page size. Each hook builds the like-list callback of
 * the same kind and passes this fragment in.
 */
package com.weltatra.ztdh.app.fragment.collect;

import android.view.View;

import app.collect.callback.DzAdLoadListener;
import app.collect.callback.DzHeaderClickListener;
import app.collect.callback.DzPicClickListener;
import app.collect.callback.DzResponseConsumer;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.VideoBack;
import com.library.net.http.ApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/** 点赞: the videos the user liked. */
public class DzHomement extends CollectListFragment {
    @Override
    protected Observable<BaseResponse<ListBack<VideoBack>>> request(ApiService api) {
        // page starts at 1 and pageSize is 10, so the first call is getDzList(1, 10).
        return api.getDzList(page, pageSize);
    }

    @Override
    protected Consumer<Object> consumer(int kind) {
        return new DzResponseConsumer(this, kind);
    }

    @Override
    protected TTAdNative.NativeExpressAdListener adLoadListener() {
        return new DzAdLoadListener(this);
    }

    @Override
    protected View.OnClickListener headerClickListener(int kind) {
        return new DzHeaderClickListener(this, kind);
    }

    @Override
    protected View.OnClickListener picClickListener(PicParamsBean pic) {
        return new DzPicClickListener(this, pic);
    }
}
