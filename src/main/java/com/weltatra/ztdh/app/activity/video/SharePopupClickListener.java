package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import app.sdk.DebouncedClickListener;

import com.weltatra.ztdh.app.app.ShareManager;

import util.ToastHelper;

/**
 * Kind 0 calls b() on the popup, kind 1 copies the share URL, and any other kind starts a share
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
        int kind = this.kind;
        SharePopupView sharePopupView = this.popup;
        switch (kind) {
            case 0:
                sharePopupView.b();
                break;
            case 1:
                // This casts source to VideoTypeListActivity, so kind 1 only fits a popup built
                // with that source. A null or empty URL shows a toast instead of copying.
                if (TextUtils.isEmpty(((VideoTypeListActivity) sharePopupView.source).shareData.shareUrl)) {
                    ToastHelper.show(sharePopupView.getContext(), "链接为空,请稍后重试");
                } else {
                    Context context = sharePopupView.getContext();
                    String shareUrl = ((VideoTypeListActivity) sharePopupView.source).shareData.shareUrl;
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(shareUrl.trim());
                    ToastHelper.show(sharePopupView.getContext(), "已复制");
                }
                break;
            default:
                ShareManager.getInstance().share(sharePopupView.getActivity(), 11, new com.lxj.xpopup.util.e_2(sharePopupView, 11));
                break;
        }
    }
}
