// Stand-in for the game's ContainerPlayer (host program, see README): the player's inventory window (id 0); its first 9
// slots (crafting and armour) stay empty, the hotbar is 36 to 44.
package net.minecraft.inventory;

public class ContainerPlayer extends Container {
    public ContainerPlayer(IInventory playerInventory) {
        IInventory craftingAndArmor = new InventoryBasic(9);
        for (int i = 0; i < 9; ++i) {
            inventorySlots.add(new Slot(craftingAndArmor, i));
        }
        addPlayerSlots(playerInventory);
    }
}
