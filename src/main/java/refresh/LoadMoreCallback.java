package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Load more at the end of a SmartRefreshLayout's list. */
public interface LoadMoreCallback extends OnLoadMoreListener {
    void onLoadMore();

    @Override
    default void onLoadMore(@NonNull RefreshLayout layout) {
        onLoadMore();
    }
}
