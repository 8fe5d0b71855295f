// Stand-in for the game's AxisAlignedBB (host program, see README): only the type this project uses.
package net.minecraft.util;

public class AxisAlignedBB {
}
