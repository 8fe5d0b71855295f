package net.minecraft.tileentity;

// Stand-in for the game's TileEntityChest (host program, see README): a chest block's state.
public class TileEntityChest extends TileEntity {
}
