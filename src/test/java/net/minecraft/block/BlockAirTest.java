package net.minecraft.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

class BlockAirTest {
    @Test
    void airIsInvisibleReplaceableAndPassable() {
        BlockAir air = new BlockAir();
        World world = new World();
        BlockPos pos = new BlockPos(1, 2, 3);
        assertEquals(-1, air.getRenderType());
        assertTrue(air.isReplaceable(world, pos));
        assertNull(air.getCollisionBoundingBox(world, pos, null));
        assertFalse(air.isOpaqueCube());
        assertFalse(air.canCollideCheck(null, true));
        air.dropBlockAsItemWithChance(world, pos, null, 1.0F, 0);
        assertEquals(0, world.droppedItems);
    }
}
