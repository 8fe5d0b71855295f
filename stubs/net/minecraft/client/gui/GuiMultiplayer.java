package net.minecraft.client.gui;

// Stand-in for the game's GuiMultiplayer (host program, see README): an empty screen that the main menu opens.
public class GuiMultiplayer extends GuiScreen {
    protected GuiScreen parentScreen;

    public GuiMultiplayer(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }
}
