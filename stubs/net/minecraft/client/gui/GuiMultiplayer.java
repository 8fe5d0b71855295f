// Stand-in for the game's GuiMultiplayer (host program, see README): an empty screen that the main menu opens.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
    /**
     * The parent screen is dropped in this stub, so Escape leads to the main menu, not back to the
     * parent as in the game.
     */
    public GuiMultiplayer(GuiScreen parentScreen) {
    }
}
