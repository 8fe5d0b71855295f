// Stand-in for the game's EntityPlayer (host program, see README): a player of the world, named by its profile.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final GameProfile gameProfile;
    public float speedInAir = 0.02F;
    public InventoryPlayer inventory = new InventoryPlayer();
    public Container inventoryContainer = new ContainerPlayer(inventory);
    public Container openContainer = inventoryContainer;
    private ItemStack itemInUse;

    public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
        this.worldObj = worldIn;
        this.gameProfile = gameProfileIn;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    // The stand-in's items are all used by blocking with them.
    public void setItemInUse(ItemStack stack) {
        itemInUse = stack;
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    public boolean isBlocking() {
        return isUsingItem();
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    public void closeScreen() {
        openContainer = inventoryContainer;
    }

    @Override
    public String getName() {
        return gameProfile.getName();
    }
}
