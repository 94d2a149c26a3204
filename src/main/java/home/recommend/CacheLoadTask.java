/*
 * run reads the chip list on its own thread, because chips may block on a network call, then posts
 * to the main looper to fill the fragment's chip tabs and, if that worked, request page 1. chips
 * prefers the type list cached as JSON in the default shared preferences and fetches only when
 * nothing is stored, caching a successful answer; this code never refreshes a stored list.
 * showChips is the shared check: no chips means a toast and the error page.
 */
package home.recommend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadService;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypeBack.ChildrenDTO.ChildrenBean;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.LoginFragment;
import com.weltatra.ztdh.app.fragment.recommend.JCDJFragment;

import java.util.List;

import store.ErrorManager;
import util.ToastHelper;

/** Off the main thread reads the chips of the page's type (argument "index"), then shows them and loads page 1. */
public final class CacheLoadTask implements Runnable {
    public static final String TYPES_KEY = "checkTypeList";
    private final JCDJFragment fragment;

    public CacheLoadTask(JCDJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<ChildrenBean> chips = chips(fragment.mContext, fragment.getArguments().getInt("index", 0));
        new Handler(Looper.getMainLooper()).post(() -> {
            // pageNum is set to 1 only when chips were shown; otherwise the error page stays and
            // no list request is made.
            if (showChips(fragment.mContext, chips, fragment.typeTabs, fragment.topTabAdapter, fragment.loadService)) {
                fragment.pageNum = 1;
                fragment.requestCheckList();
            }
        });
    }

    /** The first filter group of the type at index, from the types cached under TYPES_KEY (else fetched); or null. */
    public static List<ChildrenBean> chips(Context context, int index) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(TYPES_KEY, null);
        List<CheckTypeBack> types;
        if (json != null) {
            types = new Gson().fromJson(json, new TypeToken<List<CheckTypeBack>>() { }.getType());
        } else {
            try {
                // blockingFirst waits for the answer on the calling thread, so this branch must
                // not run on the main thread.
                BaseResponse<List<CheckTypeBack>> response = AppExecutor.instance.getApiService().getCheckTypes().blockingFirst();
                types = ErrorManager.isSuccess(response) ? response.getData() : null;
            } catch (RuntimeException e) {
                types = null;
            }
            if (types != null) {
                prefs.edit().putString(TYPES_KEY, new Gson().toJson(types)).apply();
            }
        }
        // Returns null for an index past the list or a type with no filter groups; the first
        // group's chips may themselves be null, which showChips also treats as none.
        if (types == null || index >= types.size() || types.get(index).children == null || types.get(index).children.isEmpty()) {
            return null;
        }
        return types.get(index).children.get(0).children;
    }

    /** Shows the chips, the first selected; without chips, the error page. */
    public static boolean showChips(Context context, List<ChildrenBean> chips,
            List<ChildrenBean> tabs, TopTabAdapter adapter, LoadService loadService) {
        if (chips == null || chips.isEmpty()) {
            ToastHelper.show(context, "网络异常，请稍后再试");
            loadService.showCallback(LoginFragment.class);
            return false;
        }
        tabs.clear();
        tabs.addAll(chips);
        adapter.select(0);
        return true;
    }
}
