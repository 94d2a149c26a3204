package util;

/** Joins text. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
