/*
 * Countdown that drives the floating widget's circular progress on each tick and runs a task check
 * when it finishes. It reads and uses WelfareManager's static container and floatView, so these
 * must be set before start.
 */
package app.sdk;

import android.os.CountDownTimer;

public final class RefreshCountDownTimer extends CountDownTimer {

    public RefreshCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
        // On finish the check runs with WelfareManager's current static style, animate flag and
        // container.
        if (WelfareManager.container != null) {
            WelfareManager.checkTasks(WelfareManager.style, WelfareManager.animate, WelfareManager.container);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        /********************************
         *判断当前界面是否还存在，如果不存在，就停止倒计时
         * ****************************/
        if (WelfareManager.container != null && WelfareManager.floatView != null) {
            // The update is posted to floatView so it runs on that view's thread. If the container
            // or view is gone, the timer cancels itself and no later ticks or updates happen.
            WelfareManager.floatView.post(new CircleProgressUpdater(millisUntilFinished));
        } else
            this.cancel();
    }
}
