package formatter;

/** Labels of a wheel picker's items, by index. */
public interface LabelSource {
    String primaryLabel(int index);

    String secondaryLabel(int index);
}
