/*
 * Handles the response listing the rank type tabs for a RankContentFragment. Kind 0 takes a
 * BaseResponse whose data is a list of CheckTypeBack. On success it keeps or replaces the
 * fragment's typeList, rebuilds the tabs only when the types differ, and saves typeList as JSON
 * under the "rankListImg" key of the default shared preferences. Any other kind takes a Throwable,
 * shows a network-error toast and swaps in the LoginFragment callback. Failed responses swap in
 * that callback too, before ErrorManager handles them.
 */
package app.ui.callback;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.CheckTypeBack;
import com.weltatra.ztdh.app.app.App;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import store.ErrorManager;
import util.ToastHelper;

public final class RankContentConsumer implements Consumer {
    public final int kind;
    public final RankContentFragment fragment;

    public RankContentConsumer(RankContentFragment rankContentFragment, int i) {
        this.kind = i;
        this.fragment = rankContentFragment;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        RankContentFragment rankContentFragment = this.fragment;
        switch (kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                if (!ErrorManager.isSuccess(baseResponse)) {
                    rankContentFragment.loadService.showCallback(LoginFragment.class);
                    ErrorManager.handleError(baseResponse);
                    break;
                } else {
                    ((List) baseResponse.getData()).toString();
                    // On the first successful load, the types are stored, the hit view is made
                    // VISIBLE and the tabs are built.
                    if (rankContentFragment.typeList == null) {
                        rankContentFragment.typeList = (List) baseResponse.getData();
                        rankContentFragment.binding.hit.setVisibility(View.VISIBLE);
                        rankContentFragment.initTabs();
                    } else {
                        // The tabs are only rebuilt when the returned types differ from the current ones
                        boolean unchanged = false;
                        // The types count as unchanged only when the sizes match and every new
                        // item has a match in typeList. Lookup ignores position, so the same items
                        // in a different list order keep the current tabs.
                        if (rankContentFragment.typeList.size() == ((List) baseResponse.getData()).size()) {
                            unchanged = true;
                            for (CheckTypeBack checkTypeBack : (List<CheckTypeBack>) baseResponse.getData()) {
                                boolean found = false;
                                for (CheckTypeBack checkTypeBack2 : (List<CheckTypeBack>) rankContentFragment.typeList) {
                                    // Items match on id, name and sort. Any other field can differ
                                    // without causing a rebuild.
                                    if (checkTypeBack2.id.equals(checkTypeBack.id) && checkTypeBack2.name.equals(checkTypeBack.name) && checkTypeBack2.sort == checkTypeBack.sort) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    unchanged = false;
                                    break;
                                }
                            }
                        }
                        if (!unchanged) {
                            rankContentFragment.typeList = (List) baseResponse.getData();
                            rankContentFragment.binding.hit.setVisibility(View.VISIBLE);
                            rankContentFragment.initTabs();
                        }
                    }
                    // Runs on both the changed and unchanged paths, so the stored JSON matches
                    // typeList after every success.
                    String json = new Gson().toJson(rankContentFragment.typeList);
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance);
                    SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                    editor.putString("rankListImg", json);
                    // apply writes the preferences in the background without blocking the main
                    // thread.
                    editor.apply();
                    break;
                }
            default:
                Throwable th = (Throwable) obj;
                rankContentFragment.getClass();
                // The failure is printed, then the user gets a toast and the LoginFragment
                // callback.
                th.printStackTrace();
                ToastHelper.show(rankContentFragment.context, "网络异常，请稍后再试");
                rankContentFragment.loadService.showCallback(LoginFragment.class);
                break;
        }
    }
}
