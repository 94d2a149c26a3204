package task;

import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.CsjDetailClickListener;
import com.weltatra.ztdh.app.activity.video.LocalVipShortVideoActivity;
import com.weltatra.ztdh.app.activity.video.LockVideoPayPopupView;
import com.weltatra.ztdh.app.activity.video.LockVipClickListener;

/** A task that AppExecutor runs later; kind says what it does with owner. */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                CSJShortVideoDetailActivity.share(((CsjDetailClickListener) owner).activity);
                break;
            case 14:
                CSJShortVideoDetailActivity.share((CSJShortVideoDetailActivity) owner);
                break;
            case 18: {
                // 开通VIP: the pay sheet at the VIP price.
                LocalVipShortVideoActivity activity = ((LockVipClickListener) owner).popup.activity;
                LocalVipShortVideoActivity.handleItemAction(activity, 2, activity.videoDetail.shortFee.vipPrice);
                break;
            }
            case 19:
                // The pay sheet is up: the episode behind stays paused.
                ((LockVideoPayPopupView) owner).activity.videoView.pause();
                break;
            default:
                break;
        }
    }
}
