package net.minecraft.tileentity;

// Stand-in for the game's TileEntityEnderChest (host program, see README): a chest block's state.
public class TileEntityEnderChest extends TileEntity {
}
