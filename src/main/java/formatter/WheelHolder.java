package formatter;

/** A formatter that owns a wheel layout's labels. */
public interface WheelHolder {
}
