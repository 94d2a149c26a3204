/*
 * Static helpers that join text and an integer into one string; the builder overload appends onto
 * the caller's builder and keeps its earlier contents.
 */
package util;

/** Joins text. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
