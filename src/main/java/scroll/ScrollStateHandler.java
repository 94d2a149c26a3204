package scroll;

/** Follows the pager of a short-video player: whether it is still or moving, and whether towards earlier episodes. */
public final class ScrollStateHandler {
    public boolean scrolling;
    public boolean backward;

    public void onScrollIdle(boolean backward) {
        this.scrolling = false;
        this.backward = backward;
    }

    public void onScrolling(boolean backward) {
        this.scrolling = true;
        this.backward = backward;
    }
}
