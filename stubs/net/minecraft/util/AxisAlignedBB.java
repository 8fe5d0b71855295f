package net.minecraft.util;

// Stand-in for the game's AxisAlignedBB (host program, see README): a box in the world; this project only names the type.
public class AxisAlignedBB {
}
