// Stand-in for the game's BlockPartFace (host program, see README): one face of a model element.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartFace {
    public final int tintIndex;
    public final BlockFaceUV blockFaceUV;

    /**
     * Drops cull face and texture; the game keeps them.
     */
    public BlockPartFace(EnumFacing cullFaceIn, int tintIndexIn, String textureIn, BlockFaceUV blockFaceUVIn) {
        this.tintIndex = tintIndexIn;
        this.blockFaceUV = blockFaceUVIn;
    }
}
