// Stand-in for the game's GuiIngame (host program, see README): the HUD; it holds the chat and fires the client's
// Render2DEvent each frame.
package net.minecraft.client.gui;

import ixdaren.initclt.event.implementation.render.Render2DEvent;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    protected final Minecraft mc;
    private final GuiNewChat persistantChatGUI = new GuiNewChat();

    public GuiIngame(Minecraft mcIn) {
        mc = mcIn;
    }

    public void renderGameOverlay(float partialTicks) {
        new Render2DEvent(partialTicks, new ScaledResolution(mc)).call();
    }

    public GuiNewChat getChatGUI() {
        return persistantChatGUI;
    }
}
