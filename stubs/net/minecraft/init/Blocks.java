// Stand-in for the game's Blocks (host program, see README): the blocks this project and its stand-in world use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block air = register(0, new Block(Material.air));
    public static final Block stone = register(1, new Block(Material.rock));
    public static final Block flowing_water = register(8, new Block(Material.water));
    public static final Block water = register(9, new Block(Material.water));

    private static Block register(int id, Block block) {
        Block.registerBlock(id, block);
        return block;
    }
}
