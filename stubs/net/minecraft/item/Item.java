// Stand-in for the game's Item (host program, see README): a kind of item.
package net.minecraft.item;

public class Item {
}
