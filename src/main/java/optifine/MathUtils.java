/*
 * Computes the integer mean of an int array, taking its starting sum and index from the defaults
 * table that the static initializer fills.
 */
package optifine;

public class MathUtils {

    private static int[] defaults;
    
    static {
        initDefaults();
    }
    
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    public static int getAverage(int[] arr) {
        // An empty array returns defaults[0] instead of dividing by zero; a null array throws
        // NullPointerException on the length read.
        if(isNotPositive(arr.length)) {
            return defaults[0];
        }
        int sum = defaults[0];
        int i = defaults[0];
        "".length();
        if("  ".length() != "  ".length()) {
            return (0xAB ^ 0xBE) & ~(0x8E ^ 0x93);
        }
        while(!isGreaterOrEqual(i, arr.length)) {
            sum += arr[i];
            i++;
        }
        // Integer division truncates toward zero, for example {1, 2} gives 3 / 2 = 1; a sum past
        // Integer.MAX_VALUE wraps around.
        return sum / arr.length;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    // [0] holds 0
    private static void initDefaults() {
        (MathUtils.defaults = new int[0x19 ^ 0x18])[0] =
                (0xef ^ 0xc0 ^ (0xe4 ^ 0x83)) & (167 + 217 - 304 + 174 ^ 161 + 171 - 221 + 71 ^ -" ".length());
    }
    
}
