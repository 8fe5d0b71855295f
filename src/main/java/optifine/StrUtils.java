package optifine;

public class StrUtils {
    public static String removePrefix(String str, String prefix) {
        if (str != null && prefix != null && str.startsWith(prefix)) {
            return str.substring(prefix.length());
        }
        return str;
    }

    /** The part of str from the first start up to and including the end that follows it; null when either is missing. */
    public static String getSegment(String str, String start, String end) {
        if (str == null || start == null || end == null) {
            return null;
        }
        int posStart = str.indexOf(start);
        if (posStart < 0) {
            return null;
        }
        int posEnd = str.indexOf(end, posStart + start.length());
        return posEnd < 0 ? null : str.substring(posStart, posEnd + end.length());
    }
}
