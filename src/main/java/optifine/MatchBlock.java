package optifine;

import net.minecraft.block.state.BlockStateBase;

/**
 * A block id with the metadata values it matches (null metadatas: any).
 */
public class MatchBlock {
    private int blockId;
    private int[] metadatas;

    public MatchBlock(int blockId, int[] metadatas) {
        this.blockId = blockId;
        this.metadatas = metadatas;
    }

    public int getBlockId() {
        return this.blockId;
    }

    public boolean matches(BlockStateBase blockState) {
        return this.matches(blockState.getBlockId(), blockState.getMetadata());
    }

    public boolean matches(int id, int metadata) {
        return id == this.blockId && Matches.metadata(metadata, this.metadatas);
    }
}
