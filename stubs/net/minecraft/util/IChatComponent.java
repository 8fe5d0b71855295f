// Stand-in for the game's IChatComponent (host program, see README): a line of chat.
package net.minecraft.util;

public interface IChatComponent {
    String getUnformattedText();
}
