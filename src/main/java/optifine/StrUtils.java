package optifine;

public class StrUtils {
    public static String removePrefix(String str, String prefix) {
        if (str.startsWith(prefix)) {
            str = str.substring(prefix.length());
        }
        return str;
    }

    /** The part of str from the first start to the next end after it, both included; null when there is none. */
    public static String getSegment(String str, String start, String end) {
        int posStart = str.indexOf(start);
        if (posStart < 0) {
            return null;
        }
        int posEnd = str.indexOf(end, posStart + start.length());
        return posEnd < 0 ? null : str.substring(posStart, posEnd + end.length());
    }
}
