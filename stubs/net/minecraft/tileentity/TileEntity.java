// Stand-in for the game's TileEntity (host program, see README): a block with a state of its own.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntity {
    protected BlockPos pos = BlockPos.ORIGIN;

    public BlockPos getPos() {
        return pos;
    }

    public void setPos(BlockPos posIn) {
        pos = posIn;
    }
}
