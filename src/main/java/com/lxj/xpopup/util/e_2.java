package com.lxj.xpopup.util;

import app.sdk.QrAndDeviceUtil;

import com.library.net.bean.ShareBack;
import com.weltatra.ztdh.app.activity.video.ShareCodeLongClickListener;
import com.weltatra.ztdh.app.activity.video.SharePopupView;
import com.weltatra.ztdh.app.activity.video.VideoTypeListActivity;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

import V0.ShareContent;

/** The app's own actions (merged under this name), by kind: 11 shares a share popup's poster to a WeChat chat. */
public final class e_2 implements Runnable {
    public final Object b_3;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.b_3 = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                SharePopupView popup = (SharePopupView) b_3;
                ShareBack data = popup.kind == SharePopupView.TYPE_DEFAULT
                        ? ((VideoTypeListActivity) popup.source).shareData : ((RankContentFragment) popup.source).shareData;
                ShareContent content = new ShareContent();
                content.url = data.shareUrl;
                content.title = data.title;
                content.description = data.desc;
                content.thumb = ShareCodeLongClickListener.drawPoster(popup.contentLayout);
                QrAndDeviceUtil.wechatShare.shareWebPage(true, content);
                popup.b();
                break;
            }
            default:
                break;
        }
    }
}
