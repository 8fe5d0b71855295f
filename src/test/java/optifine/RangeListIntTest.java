/*
 * Checks integer ranges and range lists, the parser for number lists and ranges, the metadata,
 * biome and block matchers, and integer averaging.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;
import org.junit.jupiter.api.Test;

class RangeListIntTest {
    @Test
    void rangesAndLists() {
        // Bounds given in either order are stored as min 3 and max 9, both inclusive.
        RangeInt r = new RangeInt(9, 3);
        assertEquals(3, r.getMin());
        assertEquals(9, r.getMax());
        assertTrue(r.isInRange(3) && r.isInRange(9));
        assertFalse(r.isInRange(2) || r.isInRange(10));
        RangeListInt list = new RangeListInt();
        assertFalse(list.isInRange(0));
        list.addRange(r);
        list.addRange(new RangeInt(20, 20));
        assertEquals(2, list.getCountRanges());
        assertTrue(list.isInRange(20));
        assertFalse(list.isInRange(15));
        // 3-5 expands to every number in between, giving 1, 3, 4, 5. A word that is not a number
        // makes the whole range list null.
        assertArrayEquals(new int[] {1, 3, 4, 5}, new ConnectedParser("t").parseIntList("1 3-5"));
        assertNull(new ConnectedParser("t").parseRangeListInt("1 x"));
    }

    @Test
    void matchesAndAverage() {
        // A null metadata list matches any value.
        assertTrue(Matches.metadata(3, null));
        assertTrue(Matches.metadata(3, new int[] {1, 3}));
        assertFalse(Matches.metadata(2, new int[] {1, 3}));
        assertTrue(Matches.biome(BiomeGenBase.plains, new ConnectedParser("t").parseBiomes("Desert plains")));
        assertFalse(Matches.biome(BiomeGenBase.ocean, new BiomeGenBase[0]));
        // "1:1,2" means block id 1 with metadata 1 or 2, so metadata 0 does not match.
        MatchBlock[] stone = new ConnectedParser("t").parseMatchBlocks("1:1,2");
        assertTrue(Matches.blockId(1, stone));
        assertTrue(Matches.block(1, 2, stone));
        assertFalse(Matches.block(1, 0, stone));
        assertTrue(Matches.block(new BlockStateBase(Blocks.stone, 1), stone));
        assertFalse(Matches.block(new BlockStateBase(Blocks.water, 1), stone));
        // 7 / 3 truncates to 2, and an empty array averages to 0.
        assertEquals(2, MathUtils.getAverage(new int[] {1, 2, 4}));
        assertEquals(0, MathUtils.getAverage(new int[0]));
    }
}
