// Stand-in for the game's IBlockState (host program, see README): only the members this project calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block getBlock();
}
