// Stand-in for the game's TextureManager (host program, see README): holds the loaded textures by location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<>();

    public boolean loadTexture(ResourceLocation textureLocation, ITextureObject textureObj) {
        // Does not call textureObj.loadTexture, unlike the game, and so always reports success.
        this.mapTextureObjects.put(textureLocation, textureObj);
        return true;
    }

    public ITextureObject getTexture(ResourceLocation textureLocation) {
        return this.mapTextureObjects.get(textureLocation);
    }

    public void bindTexture(ResourceLocation resource) {
    }
}
