// Stand-in for the game's TextureManager (host program, see README): headless, binding a texture does nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void bindTexture(ResourceLocation resource) {
    }
}
