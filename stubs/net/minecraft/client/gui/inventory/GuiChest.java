// Stand-in for the game's GuiChest (host program, see README): the screen of an open chest.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

/**
 * Unlike the game's, extends GuiScreen, not GuiContainer.
 */
public class GuiChest extends GuiScreen {
    public Container inventorySlots;

    public GuiChest(IInventory upperInv, IInventory lowerInv, int windowId) {
        inventorySlots = new ContainerChest(upperInv, lowerInv, windowId);
    }
}
