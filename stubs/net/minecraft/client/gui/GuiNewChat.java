// Stand-in for the game's GuiNewChat (host program, see README): every line the chat shows is printed as "[chat] <text>".
package net.minecraft.client.gui;

import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class GuiNewChat {
    /**
     * This stub keeps no lines, so the chat has no history to draw or scroll, unlike the game.
     */
    public void printChatMessage(IChatComponent chatComponent) {
        System.out.println("[chat] " + EnumChatFormatting.getTextWithoutFormattingCodes(chatComponent.getUnformattedText()));
    }
}
