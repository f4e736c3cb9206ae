/*
 * Turns small integer codes into status names and indexes. Codes 1 to 6 map to names, formatStatus
 * swaps the first underscore for a space for display, and the index helpers map a subset of codes
 * to numbers. Any code outside a method's range throws NullPointerException, because each method
 * ends with throw null.
 */
package app.status;

import kotlin.text.StringsKt;

public final class StatusMessages {

    public static final String formatStatus(int code) {
        if (StringsKt.contains(statusName(code), "_", false)) {
            String name = statusName(code);
            int start = name.indexOf("_");
            if (start >= 0) {
                int end = start + 1;
                if (end < start) {
                    throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                }
                // Replace the first underscore with a space
                name = new StringBuilder().append(name, 0, start).append(" ").append(name, end, name.length()).toString();
            }
            return name;
        } else {
            return statusName(code);
        }
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String appendBoth(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static long indexToLong(int code) {
        // Maps codes 1 to 5 onto 0 to 4, one lower each; code 6 is not covered and throws.
        if (code == 1) return 0;
        if (code == 2) return 1;
        if (code == 3) return 2;
        if (code == 4) return 3;
        if (code == 5) return 4;
        throw null;
    }

    public static int indexToInt(int code) {
        if (code == 1) return 1;
        if (code == 2) return 2;
        throw null;
    }

    public static String statusName(int code) {
        if (code == 1) return "SUCCESS";
        if (code == 2) return "ERROR";
        if (code == 3) return "WARNING";
        if (code == 4) return "INFO";
        if (code == 5) return "DELETE";
        if (code == 6) return "NO_INTERNET";
        throw null;
    }

}
