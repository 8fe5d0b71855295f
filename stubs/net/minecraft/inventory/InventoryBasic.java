// Stand-in for the game's InventoryBasic (host program, see README): a fixed number of slots, such as a chest's.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] inventoryContents;

    public InventoryBasic(int slotCount) {
        inventoryContents = new ItemStack[slotCount];
    }

    @Override
    public int getSizeInventory() {
        return inventoryContents.length;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return inventoryContents[index];
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        inventoryContents[index] = stack;
    }
}
