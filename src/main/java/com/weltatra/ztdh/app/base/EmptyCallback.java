package com.weltatra.ztdh.app.base;

import com.kingja.loadsir.callback.Callback;
import com.weltatra.ztdh.app.R;

/** The page a list shows when it has nothing. */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_common_empty;
    }
}
