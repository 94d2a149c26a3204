package dialogsupport;

/** Told when a CollectDialog closes. */
public interface CollectListener {
    void onCollect();
}
