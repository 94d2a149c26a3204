package common;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.weltatra.ztdh.app.fragment.recommend.JCDJFragment;
import com.weltatra.ztdh.app.fragment.recommend.JCPHBCommonFragment;

/** A tap on a list's error page loads it again: kind 22 a type page, 23 a rank page. */
public final class RetryListener implements Callback.OnReloadListener {
    private final Object fragment;
    private final int kind;

    public RetryListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReload(View view) {
        if (kind == 22) {
            ((JCDJFragment) fragment).lazyLoad();
        } else {
            ((JCPHBCommonFragment) fragment).lazyLoad();
        }
    }
}
