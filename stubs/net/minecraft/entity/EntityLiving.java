// Stand-in for the game's EntityLiving (host program, see README): the random mob fields this project reads.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityLiving extends EntityLivingBase {
    public int randomMobsId = 0;
    public BiomeGenBase spawnBiome = null;
    public BlockPos spawnPosition = null;

    public EntityLiving(World worldIn) {
        this.worldObj = worldIn;
    }
}
