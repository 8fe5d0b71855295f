// Stand-in for the game's ITextureObject (host program, see README): a texture the TextureManager holds.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
}
