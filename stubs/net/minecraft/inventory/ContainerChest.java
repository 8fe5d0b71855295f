// Stand-in for the game's ContainerChest (host program, see README): a chest's window, the chest's slots first.
package net.minecraft.inventory;

public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory, int windowIdIn) {
        lowerChestInventory = chestInventory;
        windowId = windowIdIn;
        for (int i = 0; i < chestInventory.getSizeInventory(); ++i) {
            inventorySlots.add(new Slot(chestInventory, i));
        }
        addPlayerSlots(playerInventory);
    }

    public IInventory getLowerChestInventory() {
        return lowerChestInventory;
    }
}
