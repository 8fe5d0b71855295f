// Stand-in for the game's World (host program, see README): chunks loaded as blocks are set, and the members
// this project calls. Headless: nothing is re-rendered when blocks are marked dirty.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class World implements IBlockAccess {
    /** Time of day in ticks (a day is 24000 ticks). */
    public long worldTime;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    private final Map<Long, Chunk> chunkMapping = new HashMap<>();
    private final Chunk blankChunk = new EmptyChunk(this, 0, 0);
    protected IChunkProvider chunkProvider = new IChunkProvider() {
        @Override
        public boolean chunkExists(int x, int z) {
            return World.this.chunkMapping.containsKey(key(x, z));
        }

        @Override
        public Chunk provideChunk(int x, int z) {
            Chunk chunk = World.this.chunkMapping.get(key(x, z));
            return chunk == null ? World.this.blankChunk : chunk;
        }
    };

    private static long key(int x, int z) {
        return (long)x & 0xFFFFFFFFL | ((long)z & 0xFFFFFFFFL) << 32;
    }

    public float getCelestialAngleRadians(float partialTicks) {
        float angle = ((this.worldTime % 24000L) + partialTicks) / 24000.0F;
        return angle * (float) Math.PI * 2.0F;
    }

    public IChunkProvider getChunkProvider() {
        return this.chunkProvider;
    }

    @Override
    public IBlockState getBlockState(BlockPos pos) {
        return this.chunkProvider.provideChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos);
    }

    public boolean setBlockState(BlockPos pos, IBlockState newState) {
        int x = pos.getX() >> 4;
        int z = pos.getZ() >> 4;
        this.chunkMapping.computeIfAbsent(key(x, z), k -> new Chunk(this, x, z)).setBlockState(pos, newState);
        return true;
    }

    /** The position above the highest block of the column that is not air. */
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        int y = 255;
        while (y >= 0 && this.getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getBlock().getMaterial() == Material.air) {
            --y;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }

    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
    }

    public boolean spawnEntityInWorld(Entity entityIn) {
        loadedEntityList.add(entityIn);
        if (entityIn instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entityIn);
        }
        return true;
    }

    public void removeEntity(Entity entityIn) {
        entityIn.isDead = true;
        loadedEntityList.remove(entityIn);
        playerEntities.remove(entityIn);
    }

    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }
}
