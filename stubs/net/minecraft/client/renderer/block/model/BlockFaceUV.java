// Stand-in for the game's BlockFaceUV (host program, see README): a face's texture corners (u1, v1, u2, v2).
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public float[] uvs;

    /**
     * Drops the rotation, which the game keeps.
     */
    public BlockFaceUV(float[] uvsIn, int rotationIn) {
        this.uvs = uvsIn;
    }
}
