// Stand-in for LoadSir's LoadService (not served here): switches a wrapped view between its content and a page.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final LoadLayout layout;

    LoadService(LoadLayout layout) {
        this.layout = layout;
    }

    public void showCallback(Class<? extends Callback> type) {
        layout.show(type);
    }

    public void showSuccess() {
        layout.show(null);
    }

    public LoadLayout getLoadLayout() {
        return layout;
    }
}
