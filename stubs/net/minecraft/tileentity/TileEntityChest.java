// Stand-in for the game's TileEntityChest (host program, see README): a chest block's state.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntity {
}
