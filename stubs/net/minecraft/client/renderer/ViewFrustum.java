// Stand-in for the game's ViewFrustum (host program, see README): the grid of render chunks around the origin.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class ViewFrustum {
    public RenderChunk[] renderChunks;

    /** Chunks x and z from -renderDistanceChunks to renderDistanceChunks, y from 0 to 15 (chunk coordinates). */
    public ViewFrustum(int renderDistanceChunks) {
        int width = renderDistanceChunks * 2 + 1;
        this.renderChunks = new RenderChunk[width * 16 * width];
        int i = 0;
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < 16; ++y) {
                for (int z = 0; z < width; ++z) {
                    // z varies fastest here; the game's array varies x fastest and z slowest.
                    this.renderChunks[i++] = new RenderChunk(new BlockPos((x - renderDistanceChunks) * 16, y * 16, (z - renderDistanceChunks) * 16));
                }
            }
        }
    }
}
