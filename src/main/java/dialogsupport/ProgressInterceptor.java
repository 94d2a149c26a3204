package dialogsupport;

/** Told when a CancelCollectDialog closes. */
public interface ProgressInterceptor {
    void onCancelCollect();
}
