// Stand-in for the game's GuiSelectWorld (host program, see README): an empty screen that the main menu opens.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    /**
     * The parent screen is dropped in this stub, so Escape leads to the main menu, not back to the
     * parent as in the game.
     */
    public GuiSelectWorld(GuiScreen parentScreen) {
    }
}
