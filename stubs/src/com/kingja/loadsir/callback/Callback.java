// Stand-in for LoadSir's Callback (not served here): a page (error, empty, ...) shown in place of the content.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    /** The page's layout. */
    protected abstract int onCreateView();

    public int getLayoutId() {
        return onCreateView();
    }

    public interface OnReloadListener {
        void onReload(View view);
    }
}
