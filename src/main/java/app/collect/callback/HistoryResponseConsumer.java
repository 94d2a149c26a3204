/*
 * Applies the results of a HistoryHomement paged list request to its data list, adapter, refresh
 * layout and first-load state. A successful page replaces or extends dataList with the returned
 * records. A failed response or a thrown error shows the login state only while firstLoad is still
 * set.
 */
package app.collect.callback;

import android.os.Looper;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.collect.HistoryHomement;

import task.RefreshIdleTask;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;

/** List request callbacks of {@link HistoryHomement}: kind 0 handles the response, any other kind the error. */
public final class HistoryResponseConsumer implements Consumer {
    public final int kind;
    public final HistoryHomement host;

    public HistoryResponseConsumer(HistoryHomement host, int kind) { this.kind = kind; this.host = host; }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                BaseResponse bd = (BaseResponse) obj;
                HistoryHomement self = host;
                int r = HistoryHomement.logLevel;
                if (ErrorManager.isSuccess(bd)) {
                    ListBack tBean = (ListBack) bd.getData();
                    List list = tBean.records;
                    // Page 1 replaces the list and refreshes the adapter before ending the
                    // refresh. With pageSize 10, an empty first page adds no footer, while a first
                    // page of 4 records reports no more data and adds the footer.
                    if (self.page == 1) {
                        self.dataList.clear();
                        self.dataList.addAll(list);
                        self.adapter.notifyDataSetChanged();
                        self.binding.refreshLayout.finishRefresh();
                        if (self.dataList.size() != 0 && list.size() < self.pageSize) {
                            self.binding.refreshLayout.finishRefreshWithNoMoreData();
                            self.adapter.addFooterView(self.footerView);
                        }
                    } else {
                        // Later pages append their records and refresh the adapter first. A page
                        // shorter than pageSize, an empty one included, reports no more data and
                        // adds the footer.
                        self.dataList.addAll(list);
                        self.adapter.notifyDataSetChanged();
                        self.binding.refreshLayout.finishLoadMore();

                        if (list.size() < self.pageSize) {
                            self.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            self.adapter.addFooterView(self.footerView);
                        }
                    }

                    // The first success shows the content state and queues RefreshIdleTask with
                    // value 4 to run once this thread's message queue goes idle.
                    if (self.firstLoad) {
                        self.stateManager.showSuccess();
                        Looper.myQueue().addIdleHandler(new RefreshIdleTask(self, 4));
                    }
                    self.firstLoad = false;
                } else {
                    ErrorManager.handleError(bd);
                    // A failure leaves firstLoad set, so a later success still runs the first-load
                    // step. The refresh or load-more in progress is finished.
                    if (self.firstLoad) {
                        self.stateManager.showCallback(LoginFragment.class);
                    }
                    self.binding.refreshLayout.finishRefresh();
                    self.binding.refreshLayout.finishLoadMore();
                }
                return;
            }
            default: {
                Throwable th = (Throwable) obj;
                HistoryHomement self = host;
                int r = HistoryHomement.logLevel;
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
