/*
 * Routes the visitor login's RxJava result to SplashActivity's static handlers. Kind 0 casts the
 * value to BaseResponse, and any other kind casts it to Throwable, so each instance must be
 * subscribed on the matching side.
 */
package splash;

import com.library.net.bean.BaseResponse;
import com.weltatra.ztdh.app.activity.SplashActivity;

import io.reactivex.functions.Consumer;

/** The visitor login's answer: 0 the response, 1 the failure. */
public final class VisitorConsumer implements Consumer<Object> {
    private final SplashActivity activity;
    private final int kind;

    public VisitorConsumer(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            SplashActivity.onVisitorLoaded(activity, (BaseResponse) value);
        } else {
            SplashActivity.onVisitorError(activity, (Throwable) value);
        }
    }
}
