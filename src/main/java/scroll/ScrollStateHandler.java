package scroll;

/** The scroll hooks of a short-video player's pager; nothing reads the scroll state yet. */
public final class ScrollStateHandler {
    public void onScrollIdle(boolean backward) {
    }

    public void onScrolling(boolean backward) {
    }
}
