/*
 * Narrows SmartRefreshLayout's refresh callback so implementers receive the concrete
 * SmartRefreshLayout.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Pull to refresh on a SmartRefreshLayout. */
public interface RefreshCallback extends OnRefreshListener {
    void onRefresh(SmartRefreshLayout layout);

    @Override
    default void onRefresh(@NonNull RefreshLayout layout) {
        // The cast throws ClassCastException if this listener is attached to another RefreshLayout
        // implementation.
        onRefresh((SmartRefreshLayout) layout);
    }
}
