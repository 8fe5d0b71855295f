/*
 * Keeps a three-dimensional grid of byte values, addressed by coordinates shifted by a per-axis
 * offset, so that a caller can read a cell with get and then overwrite that same cell with setLast
 * without working out its indices again. The constructor sizes the grid and clears it through
 * resetCache. setOffset moves the window and clears it the same way. Call get before setLast,
 * because setLast writes through the row and index that get last recorded.
 */
package optifine;

public class CacheLocalByte
{
    private byte[][][] cache = null;
    private int offsetX = constants[2];
    private int offsetY = constants[2];
    private int offsetZ = constants[2];
    private int maxX = constants[0];
    private int maxY = constants[1];
    private int maxZ = constants[0];
    private byte[] lastZs = null;
    private int lastDz = constants[2];
    /**
     * Shared table that supplies the field defaults and the fill value; the static block fills it
     * before any instance field initialiser reads it.
     */
    private static int[] constants;

    static
    {
        initConstants();
    }

    private static boolean isAtLeast(final int n, final int n2)
    {
        return n >= n2;
    }

    /**
     * Subtracts each offset from its coordinate, so x=17 with offsetX=16 reads index 1. A
     * coordinate outside the window throws inside the try, prints the trace and returns the fill
     * value instead.
     */
    public byte get(final int x, final int y, final int z)
    {
        try
        {
            // Stores the Z row and the Z index so that setLast can write back without another
            // lookup; both are set before the final index is checked.
            this.lastZs = this.cache[x - this.offsetX][y - this.offsetY];
            this.lastDz = z - this.offsetZ;
            return this.lastZs[this.lastDz];
        }
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException)
        {
            arrayIndexOutOfBoundsException.printStackTrace();
            return (byte) constants[3];
        }
    }

    public CacheLocalByte(final int maxX, final int maxY, final int maxZ)
    {
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.cache = new byte[maxX][maxY][maxZ];
        this.resetCache();
    }

    /**
     * Writes into the cell located by the latest get. Before any get, lastZs is null, so the
     * exception is only printed and nothing is stored.
     */
    public void setLast(final byte b)
    {
        try
        {
            this.lastZs[this.lastDz] = b;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void resetCache()
    {
        int i = constants[2];
        "".length();
        if (-"  ".length() > 0)
        {
            return;
        }

        // Visits every X, Y and Z index below the max sizes and writes the fill value, so a new or
        // moved cache holds no earlier data.
        while (!isAtLeast(i, this.maxX))
        {
            final byte[][] array = this.cache[i];
            int j = constants[2];

            "".length();
            if ("   ".length() <= "  ".length())
            {
                return;
            }

            while (!isAtLeast(j, this.maxY))
            {
                final byte[] array2 = array[j];
                int k = constants[2];

                "".length();
                if ((0x9d ^ 0x99) <= 0)
                {
                    return;
                }

                while (!isAtLeast(k, this.maxZ))
                {
                    array2[k] = (byte) constants[3];
                    ++k;
                }
                ++j;
            }
            ++i;
        }
    }

    public void setOffset(final int offsetX, final int offsetY, final int offsetZ)
    {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        // Cells stored under the old offset would now map to different coordinates, so they are
        // all cleared.
        this.resetCache();
    }

    private static void initConstants()
    {
        (CacheLocalByte.constants = new int[4])[0] = 0x29 ^ 0x3b;
        CacheLocalByte.constants[1] = 23 + 40 - -45 + 20;
        CacheLocalByte.constants[2] = (102 + 175 - 174 + 87 ^ 124 + 72 - 72 + 5) & (205 + 233 - 354 + 169 ^ 173 + 91 - 127 + 57 ^ -" ".length());
        CacheLocalByte.constants[3] = -" ".length();
    }
}
