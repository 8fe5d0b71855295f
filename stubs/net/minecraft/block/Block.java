// Stand-in for the game's Block (host program, see README): a kind of block; all are full cubes unless a subclass
// says not.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    protected final Material blockMaterial;

    public Block(Material materialIn) {
        this.blockMaterial = materialIn;
    }

    public boolean isFullCube() {
        return true;
    }
}
