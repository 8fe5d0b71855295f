// Stand-in for the game's Block (host program, see README): the block registry (id and name) and the members
// this project calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class Block {
    private static final Map<Integer, Block> blocksById = new HashMap<>();
    private static final Map<Block, Integer> idsByBlock = new HashMap<>();
    private static final Map<String, Block> blocksByName = new HashMap<>();
    protected final Material blockMaterial;
    protected int lightOpacity;

    public Block(Material materialIn) {
        this.blockMaterial = materialIn;
    }

    public static void registerBlock(int id, String name, Block block) {
        blocksById.put(id, block);
        idsByBlock.put(block, id);
        blocksByName.put(name.contains(":") ? name : "minecraft:" + name, block);
    }

    /** The game registers its blocks at its start; the stand-in does it when the registry is first read. */
    private static void bootstrap() {
        if (Blocks.air == null) {
            throw new IllegalStateException("blocks not registered");
        }
    }

    public static int getIdFromBlock(Block blockIn) {
        bootstrap();
        Integer id = idsByBlock.get(blockIn);
        return id == null ? -1 : id;
    }

    public static Block getBlockById(int id) {
        bootstrap();
        return blocksById.get(id);
    }

    public static Block getBlockFromName(String name) {
        bootstrap();
        return blocksByName.get(name.contains(":") ? name : "minecraft:" + name);
    }

    public Material getMaterial() {
        return this.blockMaterial;
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    public IBlockState getStateFromMeta(int meta) {
        return new BlockStateBase(this, meta);
    }

    public IBlockState getDefaultState() {
        return this.getStateFromMeta(0);
    }

    public int getMetaFromState(IBlockState state) {
        return state instanceof BlockStateBase ? ((BlockStateBase)state).getMetadata() : 0;
    }
}
