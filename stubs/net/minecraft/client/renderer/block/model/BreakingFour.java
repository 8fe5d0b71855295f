// Stand-in for the game's BreakingFour (host program, see README): a quad drawn with the block breaking texture.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BreakingFour extends BakedQuad {
    public BreakingFour(BakedQuad quad, TextureAtlasSprite textureIn) {
        // UVs are not remapped to textureIn.
        super(quad.vertexData.clone(), quad.tintIndex, quad.face);
    }
}
