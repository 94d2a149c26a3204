/*
 * Defines a single callback that turns any value into a string.
 */
package callback;

public interface Converter {
    String convert(Object value);
}
