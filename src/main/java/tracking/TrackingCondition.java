package tracking;

/** Whether one kind of tracking is on for a tracking client. */
public interface TrackingCondition {
    boolean isTrackingEnabled(TrackingClient client);
}
