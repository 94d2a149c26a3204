/*
 * Idle-time task that pre-creates view holders and puts them in the RecyclerView's recycled pool,
 * so the first scroll can reuse them instead of inflating. It runs once, when the main message
 * queue goes idle.
 */
package app.sdk;

import android.os.MessageQueue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PrefetchIdleHandler implements MessageQueue.IdleHandler {
    public final int prefetchCount;
    public final RecyclerView recyclerView;
    public final BaseQuickAdapter adapter;

    public PrefetchIdleHandler(int preCount, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.prefetchCount = preCount;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final boolean queueIdle() {
        // With a count of 0 or less nothing is created. A null RecyclerView is skipped on every
        // iteration.
        for (int i = 0; i < prefetchCount; i++) {
            if (recyclerView != null) {
                // View type 0 is the only type prefetched, so only items of that type benefit.
                recyclerView.getRecycledViewPool().putRecycledView(adapter.createViewHolder(recyclerView, 0));
            }
        }
        // Returning false tells the MessageQueue to remove this handler after one run.
        return false;
    }
}
