/*
 * Debounced click handler whose type selects between restarting the welfare widget in its current
 * container and broadcasting a "fuli_task" event bus message.
 */
package app.sdk;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class FuliTaskClickListener extends DebouncedClickListener {
    public final int type;

    public FuliTaskClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onSingleClick(View v) {
        switch (type) {
            case 0:
                // Restarts using the container held statically by WelfareManager, not one passed
                // to this listener.
                WelfareManager.restart(WelfareManager.container);
                break;
            default:
                // Any type other than 0 lands here. The empty payload means only the tag carries
                // meaning for subscribers.
                EventBus.getDefault().post("", "fuli_task");
                break;
        }
    }
}
