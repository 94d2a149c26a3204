/*
 * Runs the click on a view the app adds to an SDK page, choosing what to do by kind. Only kind 23
 * acts: it closes the one-tap login page and its activity. Every other kind ignores the click.
 */
package app.callback;

import android.content.Context;

import app.login.listener.NewLoginPhoneAuthUiCallback;

import com.mobile.auth.gatewayauth.CustomInterface;
import com.weltatra.ztdh.app.activity.login.NewLoginPhoneActivity;

/** Clicks on views the app adds to SDK pages; kind 23 is the one-tap page's close. */
public final class IndexedCallback implements CustomInterface {
    public final int kind;
    public final Object owner;

    /**
     * The payload is not kept, so a click can only reach its activity through owner.
     */
    public IndexedCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(Context context) {
        switch (kind) {
            case 23:
                // For kind 23, owner must be a NewLoginPhoneAuthUiCallback, or the cast throws a
                // ClassCastException.
                NewLoginPhoneActivity activity = ((NewLoginPhoneAuthUiCallback) owner).activity;
                // The SDK scene is stopped with the same templateId it was started with, and only
                // then is the activity finished.
                activity.fusionAuth.stopSceneWithTemplateId(activity.templateId);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
