/*
 * Centered XPopup dialog shown for a locked episode, built from dialog_lock_short_video. onCreate
 * binds the tip and both buttons, then wires back to action 0 and watch to action 1. The episode
 * index is carried on to the reward flow.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.weltatra.ztdh.app.R;

/**
 * 锁定短剧弹窗
 */
public final class LockShortVideoPopup extends CenterPopupView {

    public final LocalShortVideoActivity activity;
    public final int index;
    public TextView tipText;
    public View watchButton;
    public View backButton;

    /**
     * The activity arrives twice: one copy goes to the superclass as the context, and the other is
     * kept for unlockCount and the click handlers.
     */
    public LockShortVideoPopup(LocalShortVideoActivity activity, LocalShortVideoActivity context, int index) {
        super(context);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final int getImplLayoutId() {
        return R.layout.dialog_lock_short_video;
    }

    @Override
    public final void onCreate() {
        this.tipText = this.findViewById(R.id.tip2);
        this.watchButton = this.findViewById(R.id.watch);
        this.backButton = this.findViewById(R.id.back);
        // Shows the activity's unlockCount in the prompt, e.g. 5 gives 看激励视频解锁5集剧情.
        this.tipText.setText("看激励视频解锁" + this.activity.unlockCount + "集剧情");
        this.backButton.setOnClickListener(new LockPopupClickListener(this, 0));
        this.watchButton.setOnClickListener(new LockPopupClickListener(this, 1));

    }

}
