package app.download;

import okhttp3.OkHttpClient;

/** Holds the client builder last configured for downloads. */
public abstract class ClientHolder {
    /**
     * Static and unsynchronized; each download call overwrites it.
     */
    public static OkHttpClient.Builder sharedBuilder;
}
