package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

// Stand-in for the game's EntityPlayer (host program, see README): a player of the world, named by its profile.
public class EntityPlayer extends EntityLivingBase {
    private final GameProfile gameProfile;
    public float speedInAir = 0.02F;

    public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
        super(worldIn);
        gameProfile = gameProfileIn;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public String getName() {
        return gameProfile.getName();
    }
}
