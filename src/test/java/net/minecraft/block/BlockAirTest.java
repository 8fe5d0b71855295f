/*
 * Checks that a position never set in a fresh World reads as the shared air block. That block has
 * render type -1, can be replaced, has no collision box, is not opaque and cannot be hit.
 */
package net.minecraft.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

class BlockAirTest {
    @Test
    void anEmptyPlaceIsAirThatIsInvisibleReplaceableAndPassable() {
        World world = new World();
        BlockPos pos = new BlockPos(1, 2, 3);
        Block air = world.getBlockState(pos).getBlock();
        assertInstanceOf(BlockAir.class, air);
        assertSame(Blocks.air, air);
        assertEquals(-1, air.getRenderType());
        assertTrue(air.isReplaceable(world, pos));
        assertNull(air.getCollisionBoundingBox(world, pos, null));
        assertFalse(air.isOpaqueCube());
        assertFalse(air.canCollideCheck(null, true));
    }
}
