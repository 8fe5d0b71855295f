// Stand-in for the game's BlockModelRenderer (host program, see README): only the type this project uses.
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    public static class AmbientOcclusionFace {
    }
}
