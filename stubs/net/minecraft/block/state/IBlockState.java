// Stand-in for the game's IBlockState (host program, see README): only the type this project names.
package net.minecraft.block.state;

public interface IBlockState {
}
