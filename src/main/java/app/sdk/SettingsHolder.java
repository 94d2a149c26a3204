package app.sdk;

import T0.AuthCloseAction;

/**
 * One shared AuthCloseAction, created when this class is loaded.
 */
public abstract class SettingsHolder {
    public static final AuthCloseAction instance = new AuthCloseAction();
}
