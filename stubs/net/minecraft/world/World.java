// Stand-in for the game's World (host program, see README): the entities of the world, its time and the blocks
// set in it (the rest is air).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    public long worldTime;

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

    public Block getBlock(BlockPos pos) {
        return blocks.get(pos);
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }

    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }
}
