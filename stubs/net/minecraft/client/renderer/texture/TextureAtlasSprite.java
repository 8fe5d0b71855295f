// Stand-in for the game's TextureAtlasSprite (host program, see README): an area of the block atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    /**
     * Span the whole atlas; the game sets them when stitching.
     */
    private float minU = 0.0F;
    private float maxU = 1.0F;
    private float minV = 0.0F;
    private float maxV = 1.0F;

    public TextureAtlasSprite(String spriteName) {
    }

    public float getInterpolatedU(double u) {
        return this.minU + (this.maxU - this.minU) * (float)u / 16.0F;
    }

    public float getInterpolatedV(double v) {
        return this.minV + (this.maxV - this.minV) * (float)v / 16.0F;
    }
}
