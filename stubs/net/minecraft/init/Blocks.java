// Stand-in for the game's Blocks (host program, see README): the blocks this project and its stand-in world use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block air = Block.getBlockById(0);
    public static final Block stone = register(1, new Block(Material.rock));
    public static final Block flowing_water = register(8, new Block(Material.water));
    public static final Block water = register(9, new Block(Material.water));
    public static final Block enchanting_table = new Block(Material.rock);
    public static final Block chest = new Block(Material.rock);
    public static final Block ender_chest = new Block(Material.rock);
    public static final Block trapped_chest = new Block(Material.rock);
    public static final Block anvil = new Block(Material.rock);
    public static final Block sand = new Block(Material.rock);
    public static final Block web = new Block(Material.rock);
    public static final Block torch = new Block(Material.rock);
    public static final Block crafting_table = new Block(Material.rock);
    public static final Block furnace = new Block(Material.rock);
    public static final Block waterlily = new Block(Material.rock);
    public static final Block dispenser = new Block(Material.rock);
    public static final Block stone_pressure_plate = new Block(Material.rock);
    public static final Block wooden_pressure_plate = new Block(Material.rock);
    public static final Block noteblock = new Block(Material.rock);
    public static final Block dropper = new Block(Material.rock);
    public static final Block tnt = new Block(Material.rock);
    public static final Block standing_banner = new Block(Material.rock);
    public static final Block wall_banner = new Block(Material.rock);
    public static final Block redstone_torch = new Block(Material.rock);

    private static Block register(int id, Block block) {
        Block.registerBlock(id, block);
        return block;
    }
}
