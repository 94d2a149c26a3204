// Stand-in for LoadSir's LoadLayout (not served here): holds the content and shows at most one page over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadLayout extends FrameLayout {
    private final View content;
    private final Callback.OnReloadListener listener;
    private View page;
    private Class<? extends Callback> current;

    LoadLayout(Context context, View content, Callback.OnReloadListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    /** Shows the page of type, or the content when type is null. */
    void show(Class<? extends Callback> type) {
        if (type != null && type == current) {
            return;
        }
        if (page != null) {
            removeView(page);
            page = null;
        }
        current = type;
        content.setVisibility(type == null ? VISIBLE : INVISIBLE);
        if (type == null) {
            return;
        }
        try {
            page = LayoutInflater.from(getContext()).inflate(type.getDeclaredConstructor().newInstance().getLayoutId(),
                    this, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload(v);
            }
        });
        addView(page);
    }
}
