// Stand-in for the game's BlockPos (host program, see README): a block's position.
package net.minecraft.util;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
}
