// Stand-in for the game's AbstractTexture (host program, see README): GL texture names come from the GL stand-in.
// Holds the base, normal and specular texture names that the shader textures need.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

import wellevia.client.MultiTexID;

public abstract class AbstractTexture implements ITextureObject {
    protected int glTextureId = -1;
    public MultiTexID multiTex;

    @Override
    public int getGlTextureId() {
        if (this.glTextureId == -1) {
            this.glTextureId = GL11.glGenTextures();
        }
        return this.glTextureId;
    }

    public MultiTexID getMultiTexID() {
        if (this.multiTex == null) {
            this.multiTex = new MultiTexID(this.getGlTextureId(), GL11.glGenTextures(), GL11.glGenTextures());
        }
        return this.multiTex;
    }
}
