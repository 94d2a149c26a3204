package app.sdk;

/** Holds the app's one ShortVideoHelper. */
public final class ShortVideoHelperHolder {
    public static final ShortVideoHelper instance = new ShortVideoHelper();

    private ShortVideoHelperHolder() {
    }
}
