/*
 * Bottom popup that shows a share card: a thumbnail, a QR code for the share link, and close, copy
 * and share actions. The kind given at construction decides what the source object is. Kind 0
 * expects a VideoTypeListActivity and wires SharePopupClickListener; any other kind expects a
 * RankContentFragment and wires ShareClickListener. The long-press listener on the QR code gets 0
 * or 1 to match. onCreate looks up the views first and then calls loadShareImage, which reads
 * shareImg and shareUrl from the source's shareData.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sdk.QrAndDeviceUtil;
import app.ui.callback.ShareClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

import util.ScreenUtils;

public final class SharePopupView extends BottomPopupView {
    /**
     * Kind for a popup backed by a VideoTypeListActivity, as passed by VideoTypeListClickListener.
     */
    public static final int TYPE_DEFAULT = 0;
    public LinearLayout contentLayout;
    public ImageView thumbView;
    public ImageView qrView;
    public final int kind;
    /**
     * Cast without checks according to kind, so a kind and source that do not match throw
     * ClassCastException.
     */
    public final Object source;

    public SharePopupView(int kind, Context context, Object source) {
        super(context);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Loads the share image into thumbView with Glide. Only when the share URL is non-empty, it
     * builds a QR bitmap from 90 dp converted to pixels and the URL, and loads it into qrView.
     * With an empty URL, qrView is left untouched.
     */
    public final void loadShareImage() {
        switch (this.kind) {
            case 0:
                RequestManager requestManager = Glide.with(getContext());
                VideoTypeListActivity videoTypeListActivity = (VideoTypeListActivity) this.source;
                requestManager.load(videoTypeListActivity.shareData.shareImg).into(this.thumbView);
                this.thumbView.requestLayout();
                if (!TextUtils.isEmpty(videoTypeListActivity.shareData.shareUrl)) {
                    String shareUrl = videoTypeListActivity.shareData.shareUrl;
                    Bitmap qrCode = QrAndDeviceUtil.createQrCode(ScreenUtils.dpToPx(getContext(), 90.0f), shareUrl);
                    Glide.with(getContext()).load(qrCode).into(this.qrView);
                    break;
                }
                break;
            default:
                RequestManager requestManager2 = Glide.with(getContext());
                RankContentFragment rankContentFragment = (RankContentFragment) this.source;
                requestManager2.load(rankContentFragment.shareData.shareImg).into(this.thumbView);
                this.thumbView.requestLayout();
                if (!TextUtils.isEmpty(rankContentFragment.shareData.shareUrl)) {
                    String shareUrl2 = rankContentFragment.shareData.shareUrl;
                    Bitmap qrCode2 = QrAndDeviceUtil.createQrCode(ScreenUtils.dpToPx(getContext(), 90.0f), shareUrl2);
                    Glide.with(getContext()).load(qrCode2).into(this.qrView);
                    break;
                }
                break;
        }
    }

    @Override // com.lxj.xpopup.core.BottomPopupView
    public final int getImplLayoutId() {
        switch (this.kind) {
            case 0:
                return R.layout.dialog_sharetask;
            default:
                return R.layout.dialog_sharetask;
        }
    }

    @Override
    public final void onCreate() {
        switch (this.kind) {
            case 0:
                this.contentLayout = findViewById(R.id.ll_content);
                this.thumbView = findViewById(R.id.iv_thumb);
                this.qrView = findViewById(R.id.iv_code);
                findViewById(R.id.iv_close).setOnClickListener(new SharePopupClickListener(this, 0));
                findViewById(R.id.iv_code).setOnLongClickListener(new ShareCodeLongClickListener(this, 0));
                findViewById(R.id.tv_copy).setOnClickListener(new SharePopupClickListener(this, 1));
                findViewById(R.id.tv_share).setOnClickListener(new SharePopupClickListener(this, 2));
                // Called after thumbView and qrView are assigned, since loadShareImage draws into
                // both.
                loadShareImage();
                return;
            default:
                this.contentLayout = findViewById(R.id.ll_content);
                this.thumbView = findViewById(R.id.iv_thumb);
                this.qrView = findViewById(R.id.iv_code);
                findViewById(R.id.iv_close).setOnClickListener(new ShareClickListener(this, 0));
                findViewById(R.id.iv_code).setOnLongClickListener(new ShareCodeLongClickListener(this, 1));
                findViewById(R.id.tv_copy).setOnClickListener(new ShareClickListener(this, 1));
                findViewById(R.id.tv_share).setOnClickListener(new ShareClickListener(this, 2));
                loadShareImage();
                return;
        }
    }
}
