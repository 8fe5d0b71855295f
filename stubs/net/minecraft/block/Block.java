package net.minecraft.block;

// Stand-in for the game's Block (host program, see README): a kind of block.
public class Block {
}
