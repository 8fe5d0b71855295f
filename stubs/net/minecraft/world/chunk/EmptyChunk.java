// Stand-in for the game's EmptyChunk (host program, see README): the chunk given for one not loaded; all air.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class EmptyChunk extends Chunk {
    public EmptyChunk(World worldIn, int x, int z) {
        super(worldIn, x, z);
    }

    @Override
    public IBlockState setBlockState(BlockPos pos, IBlockState state) {
        return null;
    }
}
