// Stand-in for the game's TextureMap (host program, see README): the block atlas's sprites by name;
// an unknown name gives the missing sprite.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new HashMap<>();
    private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

    public TextureAtlasSprite registerSprite(ResourceLocation location) {
        return this.mapRegisteredSprites.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
    }

    public TextureAtlasSprite getAtlasSprite(String iconName) {
        TextureAtlasSprite sprite = this.mapRegisteredSprites.get(iconName);
        return sprite == null ? this.missingImage : sprite;
    }
}
