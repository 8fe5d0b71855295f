// Stand-in for the game's Block (host program, see README): a kind of block; all are full cubes unless a subclass says not.
package net.minecraft.block;

public class Block {
    public boolean isFullCube() {
        return true;
    }
}
