/*
 * Consumer for a type page's request: kind 0 receives the response, any other kind the error, and
 * both go to showPage with the fragment's refresh layout, load service, adapter, footer and page
 * numbers. showPage stops the refresh spinner, then either reports the failure or puts the records
 * in the adapter and settles the load-more state by comparing the page's size with pageSize.
 */
package home.recommend;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.core.LoadService;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.library.net.bean.VideoBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.recommend.JCDJFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;
import util.ToastHelper;

/** The answer to a type page's request: kind 0 the response, 1 the error. */
public final class RankRequestCallback implements Consumer<Object> {
    private final JCDJFragment fragment;
    private final int kind;

    public RankRequestCallback(JCDJFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        JCDJFragment f = fragment;
        showPage(f.mContext, f.binding.refreshLayout, f.loadService, f.listAdapter, f.footView, f.pageNum, f.pageSize, value, kind == 0);
    }

    /** Shows a page: page 1 replaces the rows, later pages add; a short page ends with the footer. A failure toasts (page 1: error page). */
    @SuppressWarnings("unchecked")
    public static void showPage(Context context, SmartRefreshLayout refresh, LoadService loadService, BaseQuickAdapter adapter,
            View footer, int pageNum, int pageSize, Object value, boolean answered) {
        // Done first so the pull spinner stops on every path, failures included.
        refresh.finishRefresh();
        BaseResponse<ListBack<VideoBack>> response = answered ? (BaseResponse<ListBack<VideoBack>>) value : null;
        if (!answered || !ErrorManager.isSuccess(response)) {
            if (answered) {
                ErrorManager.handleError(response);
            } else {
                ToastHelper.show(context, "网络异常，请稍后再试");
            }
            // Marks the load-more attempt failed; on page 1 the error page replaces the empty
            // list.
            refresh.finishLoadMore(false);
            if (pageNum == 1) {
                loadService.showCallback(LoginFragment.class);
            }
            return;
        }
        List<VideoBack> records = response.getData().records;
        if (pageNum == 1) {
            adapter.setList(records);
        } else {
            adapter.addData(records);
        }
        loadService.showSuccess();
        // With pageSize 10, seven records end the list: footer shown, no more loading. Ten records
        // keep load more open, so a list of exactly ten ends only after a further empty page.
        if (records.size() < pageSize) {
            // The parent check keeps the footer from being added twice when a later refresh again
            // ends short.
            if (footer.getParent() == null) {
                adapter.addFooterView(footer);
            }
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
    }
}
