/*
 * Shows the user's favourites using the paging of CollectListFragment, asking getCollectList for
 * the current page and size and plugging in the collect callbacks. The last row of dataList is
 * handled apart from the others: a tap on it opens the history page in the host HomeActivity, and
 * a long press on it does nothing.
 */
package com.weltatra.ztdh.app.fragment.collect;

import android.os.Bundle;
import android.view.View;

import app.collect.callback.CollectAdLoadListener;
import app.collect.callback.CollectHeaderClickListener;
import app.collect.callback.CollectPicClickListener;
import app.collect.callback.CollectResponseConsumer;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.VideoBack;
import com.library.net.http.ApiService;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.dialog.CancelCollectDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 收藏: the user's favourites, then an entry that opens the history page. A long press on a favourite asks, with
 * CancelCollectDialog, to remove it; the list reloads when the dialog closes.
 */
public class CollectHomement extends CollectListFragment {
    @Override
    public void initView() {
        super.initView();
        adapter.setOnItemLongClickListener((a, v, position) -> {
            // With five rows, positions 0 to 3 are favourites and position 4 returns false here,
            // so that press is not consumed.
            if (position == dataList.size() - 1) {
                return false;
            }
            CancelCollectDialog dialog = new CancelCollectDialog();
            Bundle args = new Bundle();
            // The dialog gets the favourite's movieId as its argument, and its cancel listener
            // reloads page 1 through refresh.
            args.putInt("movieId", dataList.get(position).movieId);
            dialog.setArguments(args);
            dialog.setCancelListener(this::refresh);
            dialog.show(getChildFragmentManager(), "cancelCollect");
            return true;
        });
    }

    @Override
    protected void onItemClick(int position) {
        // Every row but the last opens its video. The last casts the host to HomeActivity, which
        // throws if the fragment sits in any other activity.
        if (position < dataList.size() - 1) {
            super.onItemClick(position);
            return;
        }
        ((HomeActivity) requireActivity()).showPage(HistoryHomement.class);
    }

    @Override
    protected Observable<BaseResponse<ListBack<VideoBack>>> request(ApiService api) {
        return api.getCollectList(page, pageSize);
    }

    @Override
    protected Consumer<Object> consumer(int kind) {
        return new CollectResponseConsumer(this, kind);
    }

    @Override
    protected TTAdNative.NativeExpressAdListener adLoadListener() {
        return new CollectAdLoadListener(this);
    }

    @Override
    protected View.OnClickListener headerClickListener(int kind) {
        return new CollectHeaderClickListener(this, kind);
    }

    @Override
    protected View.OnClickListener picClickListener(PicParamsBean pic) {
        return new CollectPicClickListener(this, pic);
    }
}
