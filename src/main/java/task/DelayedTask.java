package task;

import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.CsjDetailClickListener;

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
            default:
                break;
        }
    }
}
