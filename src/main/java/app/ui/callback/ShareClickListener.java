/*
 * Handles the buttons of a SharePopupView, with taps debounced by DebouncedClickListener. Kind 0
 * dismisses the popup. Kind 1 copies the share URL of the RankContentFragment held in popup.source
 * to the clipboard. Any other kind starts a share with 11 through ShareManager, using a
 * LoginAndShareCallback built with the same 11.
 */
package app.ui.callback;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.weltatra.ztdh.app.activity.video.SharePopupView;
import com.weltatra.ztdh.app.app.ShareManager;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

import app.login.listener.LoginAndShareCallback;
import app.sdk.DebouncedClickListener;
import util.ToastHelper;

public final class ShareClickListener extends DebouncedClickListener {
    public final int kind;
    public final SharePopupView popup;

    public ShareClickListener(SharePopupView sharePopupView, int i) {
        this.kind = i;
        this.popup = sharePopupView;
    }

    @Override
    public final void onSingleClick(View view) {
        int kind = this.kind;
        SharePopupView popup = this.popup;
        switch (kind) {
            case 0:
                popup.dismiss();
                break;
            case 1:
                // popup.source must be a RankContentFragment with shareData set, or the cast
                // fails. A null or empty URL only shows a toast.
                if (TextUtils.isEmpty(((RankContentFragment) popup.source).shareData.shareUrl)) {
                    ToastHelper.show(popup.getContext(), "链接为空,请稍后重试");
                } else {
                    ((ClipboardManager) popup.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(((RankContentFragment) popup.source).shareData.shareUrl.trim());
                    ToastHelper.show(popup.getContext(), "已复制");
                }
                break;
            default:
                popup.getClass();
                ShareManager.getInstance().share(popup.getActivity(), 11, new LoginAndShareCallback(popup, 11));
                break;
        }
    }
}
