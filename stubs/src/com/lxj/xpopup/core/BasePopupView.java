// Stand-in for XPopup's BasePopupView (not served here): the popup is a view laid over the activity's content.
// show() shows it, dismiss() dismisses it, onCreate() runs once the layout is in.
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

/**
 * Unlike the library's popup, show() here only adds this view over the activity's content view and
 * dismiss() only removes it, with no animation and no lifecycle callbacks. Of PopupInfo, this stub
 * reads only the shadow, navigation bar colour, width and the two dismiss flags, so
 * xPopupCallback, atView, autoDismiss and isDarkTheme have no effect.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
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
    protected void onCreate() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Shows the popup. */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = getActivity();
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            LayoutParams params = new LayoutParams(popupInfo.popupWidth > 0 ? popupInfo.popupWidth : content.getLayoutParams().width,
                    content.getLayoutParams().height, getPopupGravity());
            addView(content, params);
            setOnClickListener(v -> {
                if (!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
            });
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : 0x7F000000);
        if (popupInfo.navigationBarColor != 0) {
            activity.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    /** Dismisses the popup. */
    public void dismiss() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
