// Stand-in for the game's BlockLeavesBase (host program, see README): only the member this project calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block {
    protected BlockLeavesBase(Material materialIn) {
        super(materialIn);
    }

    public static void setLightOpacity(Block block, int opacity) {
    }
}
