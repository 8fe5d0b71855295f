// Stand-in for the game's GuiSelectWorld (host program, see README): an empty screen that the main menu opens.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    protected GuiScreen parentScreen;

    public GuiSelectWorld(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }
}
