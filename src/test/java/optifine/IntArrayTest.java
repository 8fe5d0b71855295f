/*
 * Checks several small helpers: the int buffer with its position and limit, the cache of boxed
 * integers, typed reads and fixed-size arrays from Gson objects, the packed OpenGL version number,
 * and the sort orders for display modes and custom item properties.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.DisplayMode;

class IntArrayTest {
    @Test
    void intArrayPutsAtPositionAndKeepsLimit() {
        IntArray arr = new IntArray(8);
        arr.put(4);
        arr.put(new int[] {5, 6});
        assertEquals(3, arr.getPosition());
        assertEquals(3, arr.getLimit());
        assertEquals(6, arr.get(2));
        // Putting at index 6 leaves the position at 3 but raises the limit to one past that index,
        // 7.
        arr.put(6, 9);
        assertEquals(7, arr.getLimit());
        arr.position(1);
        arr.put(7);
        // Moving the position back to 1 overwrites the 5 with 7. Slots never written stay 0 in the
        // backing array of 8.
        assertArrayEquals(new int[] {4, 7, 6, 0, 0, 0, 9, 0}, arr.getArray());
        arr.clear();
        assertEquals(0, arr.getLimit());
        assertEquals(0, arr.getPosition());
    }

    @Test
    void integerCacheSharesSmallValues() {
        assertSame(IntegerCache.valueOf(5), IntegerCache.valueOf(5));
        // 5000 is boxed anew on each call, while 5 is shared.
        assertNotSame(IntegerCache.valueOf(5000), IntegerCache.valueOf(5000));
        assertEquals(-3, IntegerCache.valueOf(-3));
    }

    @Test
    void jsonReadsValuesAndArrays() {
        JsonObject obj = JsonParser.parseString("{\"s\":\"a\",\"b\":true,\"f\":1.5,\"fa\":[1,2,3],\"ia\":[4,5]}").getAsJsonObject();
        assertEquals("a", Json.getString(obj, "s"));
        assertEquals("d", Json.getString(obj, "x", "d"));
        assertTrue(Json.getBoolean(obj, "b", false));
        assertEquals(1.5F, Json.getFloat(obj, "f", 0.0F));
        assertEquals(2.0F, Json.getFloat(obj, "x", 2.0F));
        assertArrayEquals(new float[] {1, 2, 3}, Json.parseFloatArray(obj.get("fa"), 3));
        assertArrayEquals(new int[] {4, 5}, Json.parseIntArray(obj.get("ia"), 2));
        assertNull(Json.parseIntArray(obj.get("x"), 2));
        // Three floats where 2 are expected is refused with JsonParseException.
        assertThrows(JsonParseException.class, () -> Json.parseFloatArray(obj.get("fa"), 2));
        // the int array's size message starts with a hidden (null) text
        assertThrows(NullPointerException.class, () -> Json.parseIntArray(obj.get("ia"), 3));
    }

    @Test
    void glVersionToInt() {
        assertEquals(210, new GlVersion(2, 1).toInt());
        assertEquals(410, new GlVersion(4, 10).toInt());
        // A release of 12 still adds only 9, while a release of 5 adds 5.
        assertEquals(329, new GlVersion(3, 2, 12).toInt());
        assertEquals(325, new GlVersion(3, 2, 5, "x").toInt());
    }

    @Test
    void comparatorsAndModel() {
        List<DisplayMode> modes = new ArrayList<>(Arrays.asList(new DisplayMode(800, 600, 32, 60), new DisplayMode(640, 480, 32, 60),
            new DisplayMode(800, 600, 16, 60), new DisplayMode(800, 600, 32, 50)));
        // Modes sort by size, then bit depth, then refresh rate, all ascending. So 640 by 480
        // comes first, then the 16-bit mode, then the 50 Hz one.
        modes.sort(new DisplayModeComparator());
        assertEquals(640, modes.get(0).getWidth());
        assertEquals(16, modes.get(1).getBitsPerPixel());
        assertEquals(50, modes.get(2).getFrequency());
        assertEquals(0, new DisplayModeComparator().compare(modes.get(3), new DisplayMode(800, 600, 32, 60)));
        List<CustomItemProperties> items = new ArrayList<>();
        String[][] specs = {{"1", "b", "z"}, {"5", "c", "y"}, {"1", "a", "x"}, {"1", "b", "w"}};
        for (String[] spec : specs) {
            CustomItemProperties p = new CustomItemProperties();
            p.weight = Integer.parseInt(spec[0]);
            p.basePath = spec[1];
            p.name = spec[2];
            items.add(p);
        }
        // Items sort by weight descending, then by base path and name ascending. That gives y
        // (weight 5), then x (path a), then w before z under path b.
        items.sort(new CustomItemsComparator());
        StringBuilder order = new StringBuilder();
        items.forEach(p -> order.append(p.name));
        assertEquals("yxwz", order.toString());
    }
}
