// Stand-in for the game's InventoryPlayer (host program, see README): the player's 36 slots, the hotbar's 9 first.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic {
    public int currentItem;

    public InventoryPlayer() {
        super(36);
    }

    public ItemStack getCurrentItem() {
        return getStackInSlot(currentItem);
    }
}
