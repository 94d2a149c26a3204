package rx;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.base.AppLogs;

import io.reactivex.functions.Consumer;

import store.ErrorManager;

/** The answer to a request that shows nothing: kind 27 the response (a refusal is logged), 28 the error. */
public final class SimpleConsumer implements Consumer<Object> {
    private final int kind;

    public SimpleConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 28) {
            AppLogs.logger.warn("request failed", (Throwable) value);
        } else if (!ErrorManager.isSuccess((BaseResponse) value)) {
            AppLogs.logger.warn("request refused: {}", ((BaseResponse) value).msg);
        }
    }
}
