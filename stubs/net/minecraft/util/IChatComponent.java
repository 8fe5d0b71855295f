package net.minecraft.util;

// Stand-in for the game's IChatComponent (host program, see README): a line of chat.
public interface IChatComponent {
    String getUnformattedText();
}
