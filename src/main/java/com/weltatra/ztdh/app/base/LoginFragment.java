package com.weltatra.ztdh.app.base;

import com.kingja.loadsir.callback.Callback;
import com.weltatra.ztdh.app.R;

/** The page a list shows when its request failed; a tap on it reloads. */
public class LoginFragment extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
