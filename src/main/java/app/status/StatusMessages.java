package app.status;

import kotlin.text.StringsKt;

public final class StatusMessages {

    /**
     * Maps a status code from 1 to 6 to its name with the first underscore turned into a space, so
     * 6 gives "NO INTERNET"; other codes throw from statusName.
     */
    public static final String formatStatus(int i){
        if (StringsKt.contains(statusName(i), "_", false)) {
            String statusName=statusName(i);
            int start = statusName.indexOf("_");
            if (start >= 0) {
                int end = start + 1;
                // end is always start + 1 here, so this check never fires.
                if (end < start) {
                    throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                }
                // Replace the first underscore with a space
                statusName = new StringBuilder().append(statusName, 0, start).append((CharSequence) " ").append(statusName, end, statusName.length()).toString();
            }
            return statusName;
        } else {
            return statusName(i);
        }
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String appendBoth(StringBuilder builder,String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder builder =new StringBuilder().append(str);
        return builder;
    }

    /**
     * Shifts codes 1 to 5 down by one, so 3 gives 2; any other value throws a
     * NullPointerException.
     */
    public static long indexToLong(int i) {
        if (i == 1) return  0;
        if (i == 2) return  1;
        if (i == 3) return  2;
        if (i == 4) return  3;
        if (i == 5) return  4;
        throw null;
    }

    /**
     * Only 1 and 2 are accepted and returned unchanged; anything else throws.
     */
    public static int indexToInt(int i) {
        if (i == 1) return  1;
        if (i == 2) return  2;
        throw null;
    }

    /**
     * Code 6 is the only name containing an underscore.
     */
    public static String statusName(int i) {
        if (i == 1) return  "SUCCESS";
        if (i == 2) return  "ERROR";
        if (i == 3) return  "WARNING";
        if (i == 4) return  "INFO";
        if (i == 5) return  "DELETE";
        if (i == 6) return  "NO_INTERNET";
        throw null;
    }

}
