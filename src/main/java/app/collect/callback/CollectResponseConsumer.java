/*
 * Applies the results of a CollectHomement paged list request to its data list, adapter, refresh
 * layout and first-load state. A successful page replaces or extends dataList and keeps one
 * synthetic entry at its end. A failed response or a thrown error shows the login state only on
 * the first load. Both paths end the refresh and the load-more in progress.
 */
package app.collect.callback;

import android.os.Looper;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.collect.CollectHomement;

import task.RefreshIdleTask;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;

/** List request callbacks of {@link CollectHomement}: kind 0 handles the response, any other kind the error. */
public final class CollectResponseConsumer implements Consumer {
    public final int kind;
    public final CollectHomement host;

    public CollectResponseConsumer(CollectHomement host, int kind) { this.kind = kind; this.host = host; }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                BaseResponse bd = (BaseResponse) obj;
                CollectHomement self = host;
                int r = CollectHomement.logLevel;
                if (ErrorManager.isSuccess(bd)) {
                    ListBack tBean = (ListBack) bd.getData();
                    List<VideoBack> list = tBean.records;

                    // trailing entry that leads to the browsing history
                    VideoBack vb = new VideoBack();
                    vb.name = "浏览历史";
                    // Page 1 rebuilds the list. For example, with 3 records and pageSize 10 the
                    // list holds 4 entries, and because 3 < 10 the layout reports no more data and
                    // the footer is added.
                    if (self.page == 1) {
                        self.dataList.clear();
                        self.dataList.addAll(list);
                        self.dataList.add(vb);
                        self.binding.refreshLayout.finishRefresh();
                        if (list.size() < self.pageSize) {
                            self.binding.refreshLayout.finishRefreshWithNoMoreData();
                            self.adapter.addFooterView(self.footerView);
                        }
                    } else {
                        // Later pages drop the trailing entry, append the records and add it back,
                        // so it stays last. This needs a non-empty dataList from an earlier page.
                        // For example, 4 entries plus 10 new records give 14 entries.
                        self.dataList.remove(self.dataList.size() - 1);
                        self.dataList.addAll(list);
                        self.dataList.add(vb);

                        if (list.size() < self.pageSize) {
                            self.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            self.adapter.addFooterView(self.footerView);
                        }
                    }

                    self.adapter.notifyDataSetChanged();
                    // The first successful load switches the state view to content and queues
                    // RefreshIdleTask with value 2 to run when this thread's message queue goes
                    // idle.
                    if (self.firstLoad) {
                        self.stateManager.showSuccess();
                        Looper.myQueue().addIdleHandler(new RefreshIdleTask(self, 2));
                    }
                    self.firstLoad = false;
                } else {
                    ErrorManager.handleError(bd);
                    if (self.firstLoad) {
                        self.stateManager.showCallback(LoginFragment.class);
                    }
                }
                // These run for every successful or failed response, even when a branch above
                // already ended the refresh or the load-more.
                self.binding.refreshLayout.finishRefresh();
                self.binding.refreshLayout.finishLoadMore();
                return;
            }
            default: {
                Throwable th = (Throwable) obj;
                CollectHomement self = host;
                int r = CollectHomement.logLevel;
                self.getClass();
                // A thrown error is printed. The login state is shown only while firstLoad is
                // still set, and the refresh and load-more are always finished.
                th.printStackTrace();
                if (self.firstLoad) {
                    self.stateManager.showCallback(LoginFragment.class);
                }
                self.binding.refreshLayout.finishRefresh();
                self.binding.refreshLayout.finishLoadMore();
                return;
            }
        }
    }
}
