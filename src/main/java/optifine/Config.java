package optifine;

import java.lang.reflect.Array;
import java.util.Arrays;

public class Config {
    public static void dbg(String s) {
        System.err.println("[Config] " + s);
    }

    public static void warn(String s) {
        System.err.println("[Config] [WARN] " + s);
    }

    public static int parseInt(String str, int defVal) {
        try {
            return str == null ? defVal : Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static String normalize(String s) {
        return s == null ? "" : s;
    }

    public static String arrayToString(Object[] arr) {
        return arr == null ? "" : String.join(", ", Arrays.stream(arr).map(String::valueOf).toArray(String[]::new));
    }

    /** A copy of the array one longer, with obj at its end; the copy keeps the array's element type. */
    public static Object[] addObjectToArray(Object[] arr, Object obj) {
        Object[] arrNew = (Object[]) Array.newInstance(arr.getClass().getComponentType(), arr.length + 1);
        System.arraycopy(arr, 0, arrNew, 0, arr.length);
        arrNew[arr.length] = obj;
        return arrNew;
    }
}
