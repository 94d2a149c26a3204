// Stand-in for XPopup's BasePopupView (not served here): the popup is a view laid over the activity's content.
// Members under the names the app calls: a (options), o() shows, b() dismisses, k() runs once the layout is in.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import popup.PopupOptions;

public abstract class BasePopupView extends FrameLayout {
    public PopupOptions a = new PopupOptions();
    private View content;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Where the popup's layout sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Runs once the popup's layout is inflated. */
    protected void k() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Shows the popup. */
    public BasePopupView o() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = getActivity();
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            LayoutParams params = new LayoutParams(a.width > 0 ? a.width : content.getLayoutParams().width,
                    content.getLayoutParams().height, getPopupGravity());
            addView(content, params);
            setOnClickListener(v -> {
                if (!Boolean.FALSE.equals(a.dismissOnOutsideTouch)) {
                    b();
                }
            });
            k();
        }
        setBackgroundColor(Boolean.FALSE.equals(a.shadowBackground) ? 0 : 0x7F000000);
        if (a.navigationBarColor != 0) {
            activity.getWindow().setNavigationBarColor(a.navigationBarColor);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(a.dismissOnBack)) {
                        b();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    /** Dismisses the popup. */
    public void b() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
