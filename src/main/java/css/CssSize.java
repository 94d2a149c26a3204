package css;

/** A CSS length: a value and its unit ("px", "em", ...). */
public final class CssSize {
    public final float value;
    public final String unit;

    public CssSize(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
