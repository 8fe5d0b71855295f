// Stand-in for the game's BreakingFour (host program, see README): a quad drawn with the block breaking texture.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BreakingFour extends BakedQuad {
    private final TextureAtlasSprite texture;

    public BreakingFour(BakedQuad quad, TextureAtlasSprite textureIn) {
        super(quad.getVertexData().clone(), quad.getTintIndex(), quad.getFace());
        this.texture = textureIn;
    }
}
