// Stand-in for the game's BlockStateBase (host program, see README): a block with its metadata.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class BlockStateBase implements IBlockState {
    private final Block block;
    private final int metadata;

    public BlockStateBase(Block blockIn, int metadataIn) {
        this.block = blockIn;
        this.metadata = metadataIn;
    }

    @Override
    public Block getBlock() {
        return this.block;
    }

    public int getBlockId() {
        return Block.getIdFromBlock(this.block);
    }

    public int getMetadata() {
        return this.metadata;
    }
}
