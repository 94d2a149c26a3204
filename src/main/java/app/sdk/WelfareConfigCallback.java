/*
 * Request callback that decides whether to show the welfare widget after fetching a switch config.
 * A failed fetch still shows it, and a successful fetch shows it only when the config enables it,
 * using the style, animate flag and container captured at construction.
 */
package app.sdk;

import android.view.ViewGroup;

import com.library.net.bean.SwitchConfig;
import com.weltatra.ztdh.app.base.RequestCallback;

public final class WelfareConfigCallback implements RequestCallback {
    public final int style;
    public final boolean animate;
    public final ViewGroup container;

    public WelfareConfigCallback(int style, boolean animate, ViewGroup container) {
        this.style = style;
        this.animate = animate;
        this.container = container;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A network failure shows the widget rather than hiding it.
        WelfareManager.show(style, animate, container);
    }

    @Override
    public final void onSuccess(Object object, boolean isSuccess) {
        // Expects the success payload to be a SwitchConfig. The isSuccess flag is not consulted,
        // so only welfareEnabled decides.
        SwitchConfig c = (SwitchConfig) object;
        if (c.welfareEnabled) {
            WelfareManager.show(style, animate, container);
        }
    }
}
