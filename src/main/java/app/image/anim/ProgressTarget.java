package app.image.anim;

/** What shows an image's load time. */
public interface ProgressTarget {
}
