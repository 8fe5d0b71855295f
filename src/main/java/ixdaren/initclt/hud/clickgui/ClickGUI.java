package ixdaren.initclt.hud.clickgui;

import net.minecraft.client.gui.GuiScreen;

public class ClickGUI extends GuiScreen {
}
