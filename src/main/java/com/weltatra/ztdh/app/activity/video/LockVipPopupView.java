/*
 * Shows a centred lock dialog for a short video, built from data held by
 * LocalVipShortVideoActivity. onCreate binds the views, then either hides both unlock buttons for
 * a VIP user or labels them with the single-episode and whole-series prices from the activity's
 * videoDetail.shortFee. It then loads the cover, sets title and description, and wires the VIP and
 * close buttons to LockVipClickListener codes 0 and 1.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.library.net.bean.VideoDetailBack;
import com.lxj.xpopup.core.CenterPopupView;
import com.weltatra.ztdh.app.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import util.ScreenUtils;

public final class LockVipPopupView extends CenterPopupView {
    public final LocalVipShortVideoActivity activity;
    public ImageView coverView;
    public TextView titleView;
    public TextView descView;
    public View closeView;
    public TextView unlockAllView;
    public TextView unlockOneView;
    public TextView vipPayView;
    public LockVipPopupView(LocalVipShortVideoActivity localVipShortVideoActivity, Context context) {
        super(context);
        this.activity = localVipShortVideoActivity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lock_vip_short_video;
    }

    @Override
    public void onCreate() {
        this.coverView = findViewById(R.id.img);
        this.titleView = findViewById(R.id.title);
        this.descView = findViewById(R.id.desc);

        this.unlockOneView = findViewById(R.id.lock_single);
        this.unlockAllView = findViewById(R.id.lock_all);
        this.vipPayView = findViewById(R.id.lock_vip);
        this.closeView = findViewById(R.id.close);

        // The activity's isVip and videoDetail must be set before the dialog is created;
        // videoDetail is read on both branches, shortFee only for non-VIP users.
        LocalVipShortVideoActivity local_video = this.activity;
        boolean isVip = local_video.isVip;
        if (isVip) {
            this.unlockOneView.setVisibility(View.GONE);
            this.unlockAllView.setVisibility(View.GONE);
        } else {
            // Each unlock listener is handed the same price string its button displays; for
            // unlockOne "3" the label reads "单集解锁3元".
            VideoDetailBack.ShortFeeBean shortFeeBean = local_video.videoDetail.shortFee;
            String str = shortFeeBean.unlockOne;
            String str2 = shortFeeBean.unlockAll;
            this.unlockOneView.setText("单集解锁" + str + "元");
            this.unlockAllView.setText("解锁全集" + str2 + "元");
            this.unlockOneView.setOnClickListener(new LocalVipActionClickListener(this, str, 0));
            this.unlockAllView.setOnClickListener(new LocalVipActionClickListener(this, str2, 1));
        }
        // CenterCrop runs before RoundedCorners, so the 6 dp corners are cut on the already
        // cropped image and stay visible at the view's edges.
        RequestBuilder request = Glide.with(LocalVipShortVideoActivity.getImageContext(local_video)).load(local_video.videoDetail.cover).transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(LocalVipShortVideoActivity.getDisplayContext(local_video), 6.0f)));
        // The cover fades in over 300 ms once loaded.
        request.transition(DrawableTransitionOptions.withCrossFade(300)).into(this.coverView);
        this.titleView.setText(local_video.videoDetail.name);
        // TextUtils.isEmpty covers both null and an empty string, so either shows the fallback
        // text.
        if (TextUtils.isEmpty(local_video.videoDetail.desc)) {
            this.descView.setText("暂无简介");
        } else {
            this.descView.setText(local_video.videoDetail.desc);
        }
        this.vipPayView.setOnClickListener(new LockVipClickListener(this, 0));
        this.closeView.setOnClickListener(new LockVipClickListener(this, 1));
    }
}
