// Stand-in for the game's EnumFacing (host program, see README): the six sides a block face can point to.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
