package task;

import android.os.MessageQueue;

import com.weltatra.ztdh.app.fragment.collect.CollectListFragment;

/** Runs once the main thread is idle after a list's first load: kinds 2 favourites, 3 likes, 4 history load their ad header. */
public final class RefreshIdleTask implements MessageQueue.IdleHandler {
    private final Object host;
    private final int kind;

    public RefreshIdleTask(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean queueIdle() {
        switch (kind) {
            case 2:
            case 3:
            case 4:
                ((CollectListFragment) host).loadAd();
                break;
            default:
                break;
        }
        return false;
    }
}
