/*
 * Passes a rank request's result to RankRequestCallback.showPage, along with the fragment's
 * refresh layout, load service, adapter, footer, pageNum and pageSize. The last argument is true
 * only for kind 0, which marks the value as a response rather than an error.
 */
package recommend;

import com.weltatra.ztdh.app.fragment.recommend.JCPHBCommonFragment;

import home.recommend.RankRequestCallback;

import io.reactivex.functions.Consumer;

/** The answer to a rank page's request: kind 0 the response, 1 the error. */
public final class RankResponseCallback implements Consumer<Object> {
    private final JCPHBCommonFragment fragment;
    private final int kind;

    public RankResponseCallback(JCPHBCommonFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        JCPHBCommonFragment f = fragment;
        RankRequestCallback.showPage(f.mContext, f.binding.refreshLayout, f.loadService, f.listAdapter, f.footView, f.pageNum,
                f.pageSize, value, kind == 0);
    }
}
