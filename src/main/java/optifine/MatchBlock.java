package optifine;

import net.minecraft.block.state.BlockStateBase;

public class MatchBlock {
    private int blockId;
    private int[] metadatas;

    /** metadatas null: any metadata of the block matches. */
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
        if (id != this.blockId) {
            return false;
        }
        if (this.metadatas == null) {
            return true;
        }
        for (int meta : this.metadatas) {
            if (meta == metadata) {
                return true;
            }
        }
        return false;
    }
}
