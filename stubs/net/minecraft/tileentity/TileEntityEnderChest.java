// Stand-in for the game's TileEntityEnderChest (host program, see README): a chest block's state.
package net.minecraft.tileentity;

public class TileEntityEnderChest extends TileEntity {
}
