// Stand-in for the game's IChunkProvider (host program, see README): the loaded chunks of a world.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    boolean chunkExists(int x, int z);

    Chunk provideChunk(int x, int z);
}
