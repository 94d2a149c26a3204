/*
 * Holds one shared AuthCloseAction, created when the class first loads.
 */
package app.sdk;


public abstract class SettingsHolder {
    public static final AuthCloseAction instance = new AuthCloseAction();
}
