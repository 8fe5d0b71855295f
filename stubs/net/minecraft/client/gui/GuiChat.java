package net.minecraft.client.gui;

// Stand-in for the game's GuiChat (host program, see README): the chat's input screen.
public class GuiChat extends GuiScreen {
}
