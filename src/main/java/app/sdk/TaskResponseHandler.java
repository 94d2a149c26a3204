/*
 * RxJava consumer whose taskType selects how a network result is handled by WelfareManager's
 * static state. Several types simply restart the widget. Types 1 and 3 inspect a welfare task list
 * and either restart or mark a task as pending. Type 9 treats the value as an error, and type 10
 * broadcasts a team refresh event.
 */
package app.sdk;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.WelfareBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.simple.eventbus.EventBus;

public final class TaskResponseHandler implements Consumer {
    public final int taskType;

    public TaskResponseHandler(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void accept(Object value) {
        // The value's runtime type depends on taskType: types 1 and 3 expect a BaseResponse of
        // WelfareBean, and type 9 expects a Throwable. The other types ignore it.
        switch (taskType) {
            case 0:
                WelfareManager.restart(WelfareManager.container);
                break;
            case 1:
                // The unchecked cast means a mismatched value fails here with ClassCastException.
                BaseResponse<WelfareBean> response1 = ((BaseResponse<WelfareBean>) value);
                if (response1.getCode() == 200) {
                    WelfareBean data = response1.getData();
                    List<WelfareBean.TaskBean> taskList = data.taskList;
                    // Starts true and becomes false on the first unfinished task. An empty task
                    // list therefore counts as no pending task and leads to a restart.
                    boolean noTask = true;
                    for (WelfareBean.TaskBean taskBean : taskList) {
                        if (!taskBean.isDone) {
                            noTask = false;
                            break;
                        }
                    }
                    if (noTask) {// 没有任务 或者左右任务都完成
                        WelfareManager.restart(WelfareManager.container);
                    } else {
                        // Reached only when at least one task has isDone false.
                        WelfareManager.onTaskPending();
                    }
                } else {
                    // Any code other than 200 restarts instead of reporting pending tasks.
                    WelfareManager.restart(WelfareManager.container);
                }
                break;
            case 2:
                WelfareManager.restart(WelfareManager.container);
                break;
            case 3:
                // Same logic as type 1: restart unless some task is unfinished.
                BaseResponse<WelfareBean> response3 = ((BaseResponse<WelfareBean>) value);
                if (response3.getCode() == 200) {
                    WelfareBean data = response3.getData();
                    List<WelfareBean.TaskBean> taskList = data.taskList;
                    boolean noTask = true;
                    for (WelfareBean.TaskBean taskBean : taskList) {
                        if (!taskBean.isDone) {
                            noTask = false;
                            break;
                        }
                    }
                    if (noTask) {// 没有任务 或者左右任务都完成
                        WelfareManager.restart(WelfareManager.container);
                    } else {
                        WelfareManager.onTaskPending();
                    }
                } else {
                    WelfareManager.restart(WelfareManager.container);
                }
                break;
            case 4:
                WelfareManager.restart(WelfareManager.container);
                break;
            // Types 5 through 8 and any unknown type are accepted and ignored.
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                ((Throwable) value).printStackTrace();
                break;
            case 10:
                // The empty payload means only the "refresh_team" tag matters to subscribers.
                EventBus.getDefault().post("", "refresh_team");
                break;
            default:
                break;
        }
    }
}
