// Stand-in for the game's Blocks (host program, see README): the kinds of block this project names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block stone = new Block(Material.rock);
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
}
