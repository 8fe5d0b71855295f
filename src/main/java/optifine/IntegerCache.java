/*
 * Hands out boxed Integers, reusing one shared instance for each value from 0 to 4095 and boxing
 * anything else anew. The cache is filled once in the static initializer. So valueOf(100) returns
 * the same object on every call, while valueOf(-1) or valueOf(4096) returns a new one each time.
 */
package optifine;

public class IntegerCache
{
    private static final int CACHE_SIZE;
    private static int[] constants;
    private static final Integer[] cache;
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static Integer[] makeCache(final int size) {
        final Integer[] array = new Integer[size];
        int i = IntegerCache.constants[" ".length()];
        "".length();
        if (0 < 0) {
            return null;
        }
        while (!isAtLeast(i, size)) {
            array[i] = new Integer(i);
            ++i;
        }
        return array;
    }
    
    public static Integer valueOf(final int n) {
        Integer value;
        if (isNonNegative(n) && isLessThan(n, IntegerCache.constants["".length()])) {
            value = IntegerCache.cache[n];
            "".length();
            if (3 != 3) {
                return null;
            }
        }
        else {
            value = new Integer(n);
        }
        return value;
    }
    
    private static void initConstants() {
        (IntegerCache.constants = new int[" ".length() << " ".length()])["".length()] = 4096;
        IntegerCache.constants[" ".length()] = 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    static {
        // initConstants must run first, since the size 4096 and the start index 0 come from its
        // table.
        initConstants();
        CACHE_SIZE = IntegerCache.constants["".length()];
        cache = makeCache(IntegerCache.constants["".length()]);
    }
}
