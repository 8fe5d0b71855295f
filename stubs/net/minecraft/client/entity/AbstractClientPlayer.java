// Stand-in for the game's AbstractClientPlayer (host program, see README): the cape members this project calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
        super(worldIn, playerProfile);
    }

    public String getNameClear() {
        return this.getGameProfile().getName();
    }

    public void setLocationOfCape(ResourceLocation locationOfCape) {
    }
}
