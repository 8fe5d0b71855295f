// Stand-in for the game's TextureMap (host program, see README): the block atlas; nothing is registered in it,
// so every name gives the missing sprite.
package net.minecraft.client.renderer.texture;

public class TextureMap {
    private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

    public TextureAtlasSprite getAtlasSprite(String iconName) {
        return this.missingImage;
    }
}
