// Stand-in for the game's GuiOptions (host program, see README): an empty screen that the main menu opens.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    /**
     * Both arguments are dropped in this stub, so Escape leads to the main menu, not back to the
     * last screen as in the game.
     */
    public GuiOptions(GuiScreen lastScreen, GameSettings settings) {
    }
}
