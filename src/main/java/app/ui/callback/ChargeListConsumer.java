/*
 * Handles the results of charge-list requests for a ChargeListFragment, reading and writing its
 * page, dataList, pageSize, firstLoad, adapter, binding and loadService. Kinds 0 and 2 take a
 * BaseResponse and merge its records into the list, while kind 1 and any other kind take a
 * Throwable. The fragment's page must be set before the response arrives, because page 1 replaces
 * the list and any other page appends to it. firstLoad stays true until the first success, so
 * error paths only swap in the LoginFragment callback while no list has been shown yet.
 */
package app.ui.callback;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.ChargeListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;

public final class ChargeListConsumer implements Consumer {
    /**
     * Picks which branch of accept runs. It is fixed when the consumer is built.
     */
    public final int kind;
    public final ChargeListFragment fragment;

    public ChargeListConsumer(ChargeListFragment chargeListFragment, int i) {
        this.kind = i;
        this.fragment = chargeListFragment;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ChargeListFragment chargeListFragment = this.fragment;
        switch (kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                // A failed response goes to ErrorManager. Once a list has loaded, the screen is
                // left unchanged.
                if (!ErrorManager.isSuccess(baseResponse)) {
                    ErrorManager.handleError(baseResponse);
                    if (chargeListFragment.firstLoad) {
                        chargeListFragment.loadService.showCallback(LoginFragment.class);
                        break;
                    }
                } else {
                    // The data is cast to ListBack, and its records are the items of this page
                    // only.
                    List list = ((ListBack) baseResponse.getData()).records;
                    int page = chargeListFragment.page;
                    List list2 = chargeListFragment.dataList;
                    int pageSize = chargeListFragment.pageSize;
                    // Page 1 is a refresh, so earlier rows are dropped before the new ones are
                    // added.
                    if (page == 1) {
                        list2.clear();
                        list2.addAll(list);
                        chargeListFragment.binding.refreshLayout.finishRefresh();
                        // No-more-data is only flagged when the first page is non-empty but short,
                        // e.g. pageSize 10 with 4 records. An empty first page just finishes the
                        // refresh and leaves load-more open.
                        if (list2.size() != 0 && list.size() < pageSize) {
                            chargeListFragment.binding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        list2.addAll(list);
                        chargeListFragment.binding.refreshLayout.finishLoadMore();
                        // On later pages any short page ends paging, an empty one included, since
                        // 0 < pageSize.
                        if (list.size() < pageSize) {
                            chargeListFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // The adapter is notified after either branch so the rows redraw with the
                    // changed dataList.
                    chargeListFragment.adapter.notifyDataSetChanged();
                    if (chargeListFragment.firstLoad) {
                        chargeListFragment.loadService.showSuccess();
                    }
                    // Cleared after every success, so later failures keep the list on screen
                    // instead of switching callbacks.
                    chargeListFragment.firstLoad = false;
                    break;
                }
                break;
            case 1:
                Throwable th = (Throwable) obj;
                chargeListFragment.getClass();
                // The error is only printed. After the first success nothing on screen changes.
                th.printStackTrace();
                if (chargeListFragment.firstLoad) {
                    chargeListFragment.loadService.showCallback(LoginFragment.class);
                    break;
                }
                break;
            case 2:
                // Runs the same steps as kind 0.
                BaseResponse baseResponse2 = (BaseResponse) obj;
                if (!ErrorManager.isSuccess(baseResponse2)) {
                    ErrorManager.handleError(baseResponse2);
                    if (chargeListFragment.firstLoad) {
                        chargeListFragment.loadService.showCallback(LoginFragment.class);
                        break;
                    }
                } else {
                    List list3 = ((ListBack) baseResponse2.getData()).records;
                    int page2 = chargeListFragment.page;
                    List list4 = chargeListFragment.dataList;
                    int pageSize2 = chargeListFragment.pageSize;
                    if (page2 == 1) {
                        list4.clear();
                        list4.addAll(list3);
                        chargeListFragment.binding.refreshLayout.finishRefresh();
                        if (list4.size() != 0 && list3.size() < pageSize2) {
                            chargeListFragment.binding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        list4.addAll(list3);
                        chargeListFragment.binding.refreshLayout.finishLoadMore();
                        if (list3.size() < pageSize2) {
                            chargeListFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    chargeListFragment.adapter.notifyDataSetChanged();
                    if (chargeListFragment.firstLoad) {
                        chargeListFragment.loadService.showSuccess();
                    }
                    chargeListFragment.firstLoad = false;
                    break;
                }
                break;
            default:
                // Same handling as kind 1.
                Throwable th2 = (Throwable) obj;
                chargeListFragment.getClass();
                th2.printStackTrace();
                if (chargeListFragment.firstLoad) {
                    chargeListFragment.loadService.showCallback(LoginFragment.class);
                    break;
                }
                break;
        }
    }
}
