package recommend;

import android.os.Handler;
import android.os.Looper;

import com.library.net.bean.CheckTypeBack.ChildrenDTO.ChildrenBean;
import com.weltatra.ztdh.app.fragment.recommend.JCPHBCommonFragment;

import home.recommend.CacheLoadTask;

import java.util.List;

/** Off the main thread: reads the chips of the first video type, then shows them and loads the rank's first page. */
public final class ListCacheTask implements Runnable {
    private final JCPHBCommonFragment fragment;

    public ListCacheTask(JCPHBCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<ChildrenBean> chips = CacheLoadTask.chips(fragment.mContext, 0);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (CacheLoadTask.showChips(fragment.mContext, chips, fragment.typeTabs, fragment.topTypeAdapter, fragment.loadService)) {
                fragment.pageNum = 1;
                fragment.requestRank();
            }
        });
    }
}
