package app.sdk;

/** The app's one AuthCloseAction (SettingsHolder.instance); nothing in the app calls a member of it. */
public final class AuthCloseAction {
}
