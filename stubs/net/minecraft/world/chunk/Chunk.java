// Stand-in for the game's Chunk (host program, see README): 16 x 256 x 16 block states, air where none is set.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Chunk {
    private final IBlockState[] states = new IBlockState[16 * 256 * 16];

    public Chunk(World worldIn, int x, int z) {
    }

    private static int index(BlockPos pos) {
        return pos.getY() >= 0 && pos.getY() < 256 ? ((pos.getY() << 4 | pos.getZ() & 15) << 4 | pos.getX() & 15) : -1;
    }

    public IBlockState getBlockState(BlockPos pos) {
        int i = index(pos);
        IBlockState state = i < 0 ? null : this.states[i];
        return state == null ? Blocks.air.getDefaultState() : state;
    }

    /**
     * Returns the old state even if unchanged, where the game's Chunk returns null; no height or
     * light update follows.
     */
    public IBlockState setBlockState(BlockPos pos, IBlockState state) {
        int i = index(pos);
        if (i < 0) {
            return null;
        }
        IBlockState old = this.states[i];
        this.states[i] = state;
        return old;
    }
}
