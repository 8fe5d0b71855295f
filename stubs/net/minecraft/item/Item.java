package net.minecraft.item;

// Stand-in for the game's Item (host program, see README): a kind of item.
public class Item {
}
