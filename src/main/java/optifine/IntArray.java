/*
 * Wraps a fixed-size int array with a write cursor, position, and a limit one past the highest
 * index written. Sequential puts write at position and advance it, while indexed puts write
 * anywhere without moving it. Either kind raises limit when it passes the old value. clear resets
 * both to zero but keeps the stored values. Capacity never grows, so writing past the array's size
 * throws ArrayIndexOutOfBoundsException.
 */
package optifine;

public class IntArray
{
    private static int[] constants;
    private int[] array;
    private int limit;
    private int position;
    
    public IntArray(final int n) {
        this.array = null;
        this.position = IntArray.constants["".length()];
        this.limit = IntArray.constants["".length()];
        // Capacity is fixed here; a negative n throws NegativeArraySizeException.
        this.array = new int[n];
    }
    
    public void position(final int position) {
        this.position = position;
    }
    
    public int[] getArray() {
        return this.array;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    private static void initConstants() {
        (IntArray.constants = new int[" ".length() << " ".length()])["".length()] = 0;
        IntArray.constants[" ".length()] = " ".length();
    }
    
    public int getPosition() {
        return this.position;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    public void put(final int n, final int n2) {
        this.array[n] = n2;
        // This only raises limit: put(5, x) on an empty array sets limit to 6 while position stays
        // 0.
        if (isLessThan(this.limit, n + IntArray.constants[" ".length()])) {
            this.limit = n + IntArray.constants[" ".length()];
        }
    }
    
    public void clear() {
        this.limit = IntArray.constants["".length()];
        this.position = IntArray.constants["".length()];
    }
    
    public void put(final int[] array) {
        final int length = array.length;
        int n = IntArray.constants["".length()];
        "".length();
        if (" ".length() == 0) {
            return;
        }
        while (!isAtLeast(n, length)) {
            // Each element lands at the cursor, so copying 3 values from position 2 fills indexes
            // 2 to 4 and leaves position and limit at 5.
            this.array[this.position] = array[n];
            this.position += IntArray.constants[" ".length()];
            ++n;
        }
        if (isLessThan(this.limit, this.position)) {
            this.limit = this.position;
        }
    }
    
    public int get(final int n) {
        return this.array[n];
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    public void put(final int n) {
        this.array[this.position] = n;
        this.position += IntArray.constants[" ".length()];
        if (isLessThan(this.limit, this.position)) {
            this.limit = this.position;
        }
    }
    
    static {
        initConstants();
    }
}
