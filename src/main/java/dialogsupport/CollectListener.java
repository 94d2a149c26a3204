package dialogsupport;

/** Told when a CollectDialog closes by its ok button. */
public interface CollectListener {
    void onCollect();
}
