// Stand-in for the game's yes/no answer callback (host program, see README).
package net.minecraft.client.gui;

public interface GuiYesNoCallback
{
    void confirmClicked(boolean result, int id);
}
