// Stand-in for the game's RenderChunk (host program, see README): only the type this project uses.
package net.minecraft.client.renderer.chunk;

public class RenderChunk {
}
