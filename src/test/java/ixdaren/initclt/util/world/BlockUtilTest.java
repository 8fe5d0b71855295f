/*
 * Tests block-aiming and hotbar helpers against a started test game whose player's eyes sit at
 * (0.5, 65.62, 0.5). getRotations turns a target point into yaw and pitch. lookingAtBlock
 * ray-traces those angles against a placed block and can also require a given face. findBlock
 * scans the hotbar for a placeable stack. Each test undoes its world or inventory change in a
 * finally block, so a failed assertion still restores it.
 */
package ixdaren.initclt.util.world;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import org.junit.jupiter.api.Test;

class BlockUtilTest {

    @Test
    void rotationsAimTheEyesAtAPoint() {
        TestGame.start();
        // from the eyes at (0.5, 65.62, 0.5): straight along +Z, then along +X and 45 degrees up
        assertArrayEquals(new float[] {0.0F, 0.0F}, BlockUtil.getRotations(0.5, 65.62, 10.5), 1e-3F);
        // The offset is dx = 10, dy = 10, dz = 0: yaw -90 points along +X, and equal rise and run
        // give a pitch of -45, which is upward.
        assertArrayEquals(new float[] {-90.0F, -45.0F}, BlockUtil.getRotations(10.5, 75.62, 0.5), 1e-3F);
        // For the UP face of block (10, 64, 5), the aim point is the centre of the top face: (x +
        // 0.5, y + 1, z + 0.5) = (10.5, 65.0, 5.5).
        assertArrayEquals(BlockUtil.getRotations(10.5, 65.0, 5.5), BlockUtil.getDirectionToBlock(10, 64, 5, EnumFacing.UP), 1e-6F);
    }

    @Test
    void lookingAtABlockAndItsSide() {
        Minecraft mc = TestGame.start();
        BlockPos pos = new BlockPos(0, 65, 3);
        // The stone spans z 3 to 4, so aiming at (0.5, 65.5, 3.0) hits its north face, the one
        // facing the player at z 0.5.
        mc.theWorld.setBlockState(pos, Blocks.stone.getDefaultState());
        try {
            float[] look = BlockUtil.getRotations(0.5, 65.5, 3.0);
            // With the face check on, only the face actually hit passes; with it off, any face of
            // the aimed block passes, but a different block position still fails.
            assertTrue(BlockUtil.lookingAtBlock(pos, look[0], look[1], EnumFacing.NORTH, true));
            assertFalse(BlockUtil.lookingAtBlock(pos, look[0], look[1], EnumFacing.SOUTH, true));
            assertTrue(BlockUtil.lookingAtBlock(pos, look[0], look[1], EnumFacing.SOUTH, false));
            assertFalse(BlockUtil.lookingAtBlock(new BlockPos(1, 65, 3), look[0], look[1], EnumFacing.NORTH, false));
            // looking away, nothing is hit
            assertFalse(BlockUtil.lookingAtBlock(pos, 180.0F, 0.0F, EnumFacing.NORTH, false));
        } finally {
            mc.theWorld.setBlockState(pos, Blocks.air.getDefaultState());
        }
    }

    @Test
    void findsAPlaceableBlockInTheHotbar() {
        Minecraft mc = TestGame.start();
        InventoryPlayer inventory = mc.thePlayer.inventory;
        // A rock block that reports isFullCube false, used to check that such blocks are skipped.
        Block slab = new Block(Material.rock) {
            @Override
            public boolean isFullCube() {
                return false;
            }
        };
        try {
            // An empty hotbar gives -1.
            assertEquals(-1, BlockUtil.findBlock());
            inventory.setInventorySlotContents(0, new ItemStack(new ItemBlock(Blocks.chest), 5));
            inventory.setInventorySlotContents(1, new ItemStack(new ItemBlock(slab), 5));
            inventory.setInventorySlotContents(2, new ItemStack(new ItemBlock(Blocks.stone), 0));
            // A chest, the non-full block and a stack of stone with size 0 are all rejected, so
            // the result is still -1.
            assertEquals(-1, BlockUtil.findBlock());
            // Inventory slot 3 is the fourth hotbar slot, so the expected container index is 36 +
            // 3 = 39.
            inventory.setInventorySlotContents(3, new ItemStack(new ItemBlock(Blocks.stone), 1));
            // the hotbar's slots are 36 to 44 of the player's container
            assertEquals(39, BlockUtil.findBlock());
        } finally {
            // Clears the four slots used above even when an assertion failed.
            for (int i = 0; i < 4; i++) {
                inventory.setInventorySlotContents(i, null);
            }
        }
    }
}
