// Stand-in for the game's TextureAtlasSprite (host program, see README): a named area of the block atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;
    private float minU = 0.0F;
    private float maxU = 1.0F;
    private float minV = 0.0F;
    private float maxV = 1.0F;

    public TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    public String getIconName() {
        return this.iconName;
    }

    public float getInterpolatedU(double u) {
        return this.minU + (this.maxU - this.minU) * (float)u / 16.0F;
    }

    public float getInterpolatedV(double v) {
        return this.minV + (this.maxV - this.minV) * (float)v / 16.0F;
    }
}
