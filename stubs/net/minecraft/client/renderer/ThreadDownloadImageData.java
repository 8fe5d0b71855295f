// Stand-in for the game's ThreadDownloadImageData (host program, see README): a texture to be downloaded;
// headless, nothing is fetched or uploaded.
package net.minecraft.client.renderer;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class ThreadDownloadImageData implements ITextureObject {
    private int glTextureId = -1;
    public Boolean imageFound = null;
    public boolean pipeline = false;

    public ThreadDownloadImageData(File cacheFileIn, String imageUrlIn, ResourceLocation textureResourceLocation, IImageBuffer imageBufferIn) {
    }

    @Override
    public void loadTexture(IResourceManager resourceManager) throws IOException {
    }

    @Override
    public int getGlTextureId() {
        // Always -1 here; the game allocates a GL texture name on first call.
        return this.glTextureId;
    }
}
