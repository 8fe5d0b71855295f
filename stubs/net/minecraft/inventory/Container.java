// Stand-in for the game's Container (host program, see README): the slots of an open window. The player's own
// inventory's slots come after those of the window's inventory: its 27 main slots, then its 9 hotbar slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Container {
    public int windowId;
    public List<Slot> inventorySlots = new ArrayList<>();

    protected void addPlayerSlots(IInventory playerInventory) {
        for (int i = 9; i < 36; ++i) {
            inventorySlots.add(new Slot(playerInventory, i));
        }
        for (int i = 0; i < 9; ++i) {
            inventorySlots.add(new Slot(playerInventory, i));
        }
    }

    public Slot getSlot(int slotId) {
        return inventorySlots.get(slotId);
    }

    // A shift-click moves the slot's stack to the first empty slot on the other side: the player's inventory or
    // the window's.
    public ItemStack slotClick(int slotId, int clickedButton, int mode) {
        Slot slot = getSlot(slotId);
        ItemStack stack = slot.getStack();
        if (mode == 1 && stack != null) {
            int playerStart = inventorySlots.size() - 36;
            boolean fromWindow = slotId < playerStart;
            for (int i = fromWindow ? playerStart : 0; i < (fromWindow ? inventorySlots.size() : playerStart); ++i) {
                if (!getSlot(i).getHasStack()) {
                    getSlot(i).putStack(stack);
                    slot.putStack(null);
                    break;
                }
            }
        }
        return stack;
    }
}
