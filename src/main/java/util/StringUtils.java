/*
 * Offers two small static string helpers: a 31-based hash and a null-or-empty check.
 */
package util;

import java.util.regex.Pattern;

public abstract class StringUtils {
    private static final Pattern INVALID_FILE_PATH_PATTERN = Pattern.compile("([\t\r\n])+");

    /**
     * Computes the same polynomial hash as String.hashCode, letting the int overflow wrap around.
     * For example, "ab" gives 97*31+98 = 3105. An empty string gives 0, and a null string throws
     * NullPointerException.
     */
    public static int javaHash(String str) {
        int hash = 0;
        if (str.length() > 0) {
            for (char c : str.toCharArray()) {
                hash = hash * 31 + c;
            }
        }
        return hash;
    }

    public static boolean isEmpty(String str) {
        // Returns true for null and for a string of length 0.
        return str == null || str.length() <= 0;
    }

}
