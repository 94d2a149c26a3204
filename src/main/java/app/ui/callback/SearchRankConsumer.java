/*
 * Handles the search rank list request for SearchRankFragment. Kind 0 takes a BaseResponse,
 * replaces dataList with the ListBack records without paging, then shows EmptyCallback or success.
 * Kind 1 takes a Throwable, swaps in the LoginFragment callback and shows a network-error toast.
 * Any other kind also toasts a Throwable but dismisses the loading dialog instead of changing the
 * load service.
 */
package app.ui.callback;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.weltatra.ztdh.app.base.EmptyCallback;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.SearchRankFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import dialog.LoadingDialogHelper;
import store.ErrorManager;
import util.ToastHelper;

public final class SearchRankConsumer implements Consumer {
    public final int kind;
    public final SearchRankFragment fragment;

    public SearchRankConsumer(SearchRankFragment searchRankFragment, int i) {
        this.kind = i;
        this.fragment = searchRankFragment;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        SearchRankFragment searchRankFragment = this.fragment;
        switch (kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                if (!ErrorManager.isSuccess(baseResponse)) {
                    searchRankFragment.loadService.showCallback(LoginFragment.class);
                    ErrorManager.handleError(baseResponse);
                    break;
                } else {
                    List list = ((ListBack) baseResponse.getData()).records;
                    List list2 = searchRankFragment.dataList;
                    // The whole list is replaced on each response, because this consumer reads no
                    // page number.
                    list2.clear();
                    list2.addAll(list);
                    searchRankFragment.adapter.setList(list2);
                    if (list2.size() == 0) {
                        searchRankFragment.loadService.showCallback(EmptyCallback.class);
                        break;
                    } else {
                        searchRankFragment.loadService.showSuccess();
                        break;
                    }
                }
            case 1:
                Throwable th = (Throwable) obj;
                searchRankFragment.getClass();
                th.printStackTrace();
                searchRankFragment.loadService.showCallback(LoginFragment.class);
                ToastHelper.show(searchRankFragment.context, "网络异常，请稍后再试");
                break;
            default:
                Throwable th2 = (Throwable) obj;
                searchRankFragment.getClass();
                th2.printStackTrace();
                ToastHelper.show(searchRankFragment.context, "网络异常，请稍后再试");
                // Only this branch dismisses LoadingDialogHelper's dialog. The other kinds leave
                // it open.
                LoadingDialogHelper.dismiss();
                break;
        }
    }
}
