package app.sdk;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.RequestCallback;
import com.weltatra.ztdh.app.view.CircleProgressBar;

import store.ErrorManager;

/**
 * The welfare float: a ring that fills over a 60 s countdown. When it ends, the task list decides: a task
 * not done leaves the float waiting, all done starts the next countdown.
 */
public final class WelfareManager {
    public static final long COUNTDOWN_MS = 60_000;
    public static ViewGroup container;
    public static int style;
    public static boolean animate;
    public static View floatView;
    private static CountDownTimer timer;

    private WelfareManager() {
    }

    /** Asks the server's welfare switch; WelfareConfigCallback shows the float in container if it is on. */
    public static void load(int style, boolean animate, ViewGroup container) {
        RequestCallback callback = new WelfareConfigCallback(style, animate, container);
        AppLogs.onMain(AppExecutor.instance.getApiService().getSwitchConfig()).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                callback.onSuccess(response.getData(), true);
            } else {
                callback.onFailure(new IllegalStateException(response.msg));
            }
        }, e -> callback.onFailure(e instanceof Exception ? (Exception) e : new Exception(e))).isDisposed();
    }

    /** Adds the float to container, unless it is there, and starts the countdown. */
    public static void show(int style, boolean animate, ViewGroup container) {
        WelfareManager.style = style;
        WelfareManager.animate = animate;
        if (floatView == null || floatView.getParent() != container) {
            floatView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_welfare_float, container, false);
            container.addView(floatView);
            if (animate) {
                floatView.setAlpha(0f);
                floatView.animate().alpha(1f);
            }
        }
        restart(container);
    }

    /** Starts the countdown again from an empty ring; a tap meanwhile posts fuli_task. */
    public static void restart(ViewGroup container) {
        WelfareManager.container = container;
        if (container == null || floatView == null) {
            return;
        }
        ((TextView) floatView.findViewById(R.id.tv_welfare)).setText(R.string.welfare_running);
        ((CircleProgressBar) floatView.findViewById(R.id.circle)).setProgress(0f);
        floatView.setOnClickListener(new FuliTaskClickListener(1));
        if (timer != null) {
            timer.cancel();
        }
        timer = new RefreshCountDownTimer(COUNTDOWN_MS, 1000).start();
    }

    /** Fetches the task list; TaskResponseHandler 1 weighs it, 2 restarts when it cannot be had. */
    @SuppressWarnings("unchecked")
    public static void checkTasks(int style, boolean animate, ViewGroup container) {
        WelfareManager.style = style;
        WelfareManager.animate = animate;
        WelfareManager.container = container;
        AppLogs.onMain(AppExecutor.instance.getApiService().getWelfareTasks())
                .subscribe(new TaskResponseHandler(1), new TaskResponseHandler(2)).isDisposed();
    }

    /** A task is not done: the float waits with a full ring until a tap starts the next countdown. */
    public static void onTaskPending() {
        if (floatView == null) {
            return;
        }
        ((TextView) floatView.findViewById(R.id.tv_welfare)).setText(R.string.welfare_pending);
        ((CircleProgressBar) floatView.findViewById(R.id.circle)).setProgress(1f);
        floatView.setOnClickListener(new FuliTaskClickListener(0));
    }
}
