// Stand-in for the game's EntityPlayer (host program, see README): only the members this project calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final GameProfile gameProfile;

    public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
        this.worldObj = worldIn;
        this.gameProfile = gameProfileIn;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }
}
