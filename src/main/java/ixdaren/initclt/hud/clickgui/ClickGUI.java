package ixdaren.initclt.hud.clickgui;

import net.minecraft.client.gui.GuiScreen;

/**
 * The screen of the client's module settings.
 */
public class ClickGUI extends GuiScreen {
}
