package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

// Stand-in for the game's World (host program, see README): the entities of the world and its time.
public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    private long worldTime;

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
