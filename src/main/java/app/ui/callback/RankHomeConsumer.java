/*
 * Handles the rank list response for RankHomement. Kind 0 takes a BaseResponse and any other kind
 * a Throwable, and both end by finishing the pull-to-refresh. On success, page 1 clears dataList
 * before the ListBack records are added and the adapter is given the list. The load service then
 * shows EmptyCallback for an empty list, or success with the recycler view made visible.
 */
package app.ui.callback;

import android.view.View;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.ListBack;
import com.weltatra.ztdh.app.base.EmptyCallback;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.RankHomement;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import store.ErrorManager;
import util.ToastHelper;

public final class RankHomeConsumer implements Consumer {
    public final int kind;
    public final RankHomement fragment;

    public RankHomeConsumer(RankHomement rankHomement, int i) {
        this.kind = i;
        this.fragment = rankHomement;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        RankHomement rankHomement = this.fragment;
        switch (kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                if (!ErrorManager.isSuccess(baseResponse)) {
                    rankHomement.loadService.showCallback(LoginFragment.class);
                    ErrorManager.handleError(baseResponse);
                } else {
                    int page = rankHomement.page;
                    ArrayList list = rankHomement.dataList;
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(((ListBack) baseResponse.getData()).records);
                    rankHomement.adapter.setList(list);
                    // Checked after appending, so an empty later page still shows success when
                    // earlier pages had rows.
                    if (list.size() == 0) {
                        rankHomement.loadService.showCallback(EmptyCallback.class);
                    } else {
                        rankHomement.loadService.showSuccess();
                        rankHomement.binding.recyclerview.setVisibility(View.VISIBLE);
                    }
                }
                // Reached after both success and failure, so the refresh spinner stops either way.
                rankHomement.binding.refreshLayout.finishRefresh();
                break;
            default:
                Throwable th = (Throwable) obj;
                rankHomement.getClass();
                th.printStackTrace();
                // The user sees the LoginFragment callback and a network-error toast, and the
                // spinner is stopped as well.
                rankHomement.loadService.showCallback(LoginFragment.class);
                ToastHelper.show(rankHomement.context, "网络异常，请稍后再试");
                rankHomement.binding.refreshLayout.finishRefresh();
                break;
        }
    }
}
