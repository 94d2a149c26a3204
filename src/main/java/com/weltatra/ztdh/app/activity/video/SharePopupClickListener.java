/*
 * Handles the close, copy and share buttons of the default share popup, with clicks debounced by
 * DebouncedClickListener. Copying reads the share URL from the popup's source cast to
 * VideoTypeListActivity, so this listener fits only popups built for that activity. Sharing hands
 * the popup's activity to ShareManager with the value 11, which is also given to the
 * LoginAndShareCallback bound to the popup.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import app.login.listener.LoginAndShareCallback;
import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.app.ShareManager;

import util.ToastHelper;

/**
 * Kind 0 calls dismiss() on the popup, kind 1 copies the share URL, and any other kind starts a share
 * through ShareManager.
 */
public final class SharePopupClickListener extends DebouncedClickListener {
    public final int kind;
    public final SharePopupView popup;

    public SharePopupClickListener(SharePopupView sharePopupView, int kind) {
        this.kind = kind;
        this.popup = sharePopupView;
    }

    @Override // app.sdk.DebouncedClickListener
    public final void onSingleClick(View view) {
        switch (this.kind) {
            case 0:
                this.popup.dismiss();
                break;
            case 1:
                // A null or empty URL shows a toast saying the link is empty and to retry later,
                // and nothing is copied.
                if (TextUtils.isEmpty(((VideoTypeListActivity) this.popup.source).shareData.shareUrl)) {
                    ToastHelper.show(this.popup.getContext(), "链接为空,请稍后重试");
                } else {
                    Context context = this.popup.getContext();
                    String shareUrl = ((VideoTypeListActivity) this.popup.source).shareData.shareUrl;
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(shareUrl.trim());
                    ToastHelper.show(this.popup.getContext(), "已复制");
                }
                break;
            default:
                ShareManager.getInstance().share(this.popup.getActivity(), 11, new LoginAndShareCallback(this.popup, 11));
                break;
        }
    }
}
