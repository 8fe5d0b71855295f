// Stand-in for the game's RenderGlobal (host program, see README): only the type this project uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.EnumFacing;

public class RenderGlobal {
    public static class ContainerLocalRenderInformation {
        /**
         * Ignores its arguments; the game stores them.
         */
        public ContainerLocalRenderInformation(RenderChunk renderChunkIn, EnumFacing facingIn, int setFacingIn) {
        }
    }
}
