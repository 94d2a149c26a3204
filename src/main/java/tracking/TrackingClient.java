/*
 * Groups a tracking client's set-up Config with its Engine, whose State holds a status code and a
 * Settings object with the auto-track flag. Every field is final and set in a constructor. Engine
 * builds its State, and State its Settings, from two plain values, so callers never build those
 * objects themselves.
 */
package tracking;

/** A tracking client: the config it was set up with and, once started, its engine's state. */
public final class TrackingClient {
    /** What the client collects. */
    public static final class Config {
        public final boolean isH5CollectEnable;
        public final boolean isHandleLifeCycle;
        public final boolean isPageMetaAnnotationEnable;
        /** Bit 1: track crashes. */
        public final int trackCrashType;
        /** Bit 8: track page views. */
        public final int autoTrackEventType;

        /**
         * Parameters follow the field order: three flags, then the crash type and event type bit
         * values.
         */
        public Config(boolean h5Collect, boolean handleLifeCycle, boolean pageMetaAnnotation,
                int trackCrashType, int autoTrackEventType) {
            this.isH5CollectEnable = h5Collect;
            this.isHandleLifeCycle = handleLifeCycle;
            this.isPageMetaAnnotationEnable = pageMetaAnnotation;
            this.trackCrashType = trackCrashType;
            this.autoTrackEventType = autoTrackEventType;
        }
    }

    public static final class Settings {
        public final boolean isAutoTrackEnabled;

        /**
         * Package-private, like State's constructor, so code outside this package reaches both
         * only through Engine.
         */
        Settings(boolean autoTrackEnabled) {
            this.isAutoTrackEnabled = autoTrackEnabled;
        }
    }

    public static final class State {
        /** 1 while running. */
        public final int status;
        public final Settings settings;

        State(int status, boolean autoTrackEnabled) {
            this.status = status;
            this.settings = new Settings(autoTrackEnabled);
        }
    }

    public static final class Engine {
        public final State state;

        public Engine(int status, boolean autoTrackEnabled) {
            this.state = new State(status, autoTrackEnabled);
        }
    }

    private final Config config;
    /** Null until the client is started. */
    public final Engine instance;

    public TrackingClient(Config config, Engine instance) {
        this.config = config;
        this.instance = instance;
    }

    public Config config() {
        return config;
    }
}
