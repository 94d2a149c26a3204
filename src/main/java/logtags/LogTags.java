package logtags;

/** Log tags of the tracking SDK. */
public final class LogTags {
    public static final String DEVICE_META = "DeviceMeta";

    private LogTags() {
    }
}
