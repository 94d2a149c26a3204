/*
 * Handles a rank page's chip taps, video taps, pull to refresh and load more, with kind choosing
 * what an item tap does. Chip taps reload the list from page one, and other taps open the tapped
 * video. Refresh sets the fragment's pageNum back to 1 and load more advances it, each before
 * requestRank reads it.
 */
package recommend;

import android.view.View;

import androidx.annotation.NonNull;

import app.sdk.ClickGuard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltatra.ztdh.app.fragment.recommend.JCPHBCommonFragment;

import listener.ItemClickCallback;
import refresh.LoadMoreCallback;
import refresh.RefreshCallback;

/** A rank page's events, by kind: 0 chip tap, 1 video tap, 2 pull to refresh, 3 load more. */
public final class ListEventListener implements ItemClickCallback, RefreshCallback, LoadMoreCallback {
    private final JCPHBCommonFragment fragment;
    private final int kind;

    public ListEventListener(JCPHBCommonFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kind == 0) {
            fragment.topTypeAdapter.select(position);
            // Goes through the refresh path, so a chip change restarts paging at 1 and clears the
            // no-more-data mark.
            onRefresh(fragment.binding.refreshLayout);
        } else {
            ClickGuard.openVideo(fragment.mContext, fragment.listItems.get(position));
        }
    }

    @Override
    public void onRefresh(SmartRefreshLayout layout) {
        fragment.pageNum = 1;
        // Without this, a list that had reached its end would keep load more switched off after
        // the refresh.
        layout.setNoMoreData(false);
        fragment.requestRank();
    }

    @Override
    public void onLoadMore() {
        // pageNum goes up before the request, for example from 2 to 3, so requestRank asks for the
        // next page.
        fragment.pageNum++;
        fragment.requestRank();
    }
}
