// Stand-in for the game's GuiChat (host program, see README): the chat's input screen.
package net.minecraft.client.gui;

/**
 * Unlike the game's chat screen, this one has no input field, so every key except Escape does
 * nothing.
 */
public class GuiChat extends GuiScreen {
}
