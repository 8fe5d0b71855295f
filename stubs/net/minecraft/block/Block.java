// Stand-in for the game's Block (host program, see README): only the members this project calls.
// Its answers are those of a plain solid block; BlockAir overrides them. Blocks are registered by id: block 0 is air,
// a BlockAir, the rest are registered by Blocks.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {
    private static final Map<Block, Integer> idsByBlock = new HashMap<>();
    private static final Map<Integer, Block> blocksById = new HashMap<>();
    protected final Material blockMaterial;

    static {
        registerBlock(0, new BlockAir());
    }

    public Block(Material materialIn) {
        this.blockMaterial = materialIn;
    }

    public Material getMaterial() {
        return this.blockMaterial;
    }

    public int getRenderType() {
        return 3;
    }

    public boolean isReplaceable(World worldIn, BlockPos pos) {
        return false;
    }

    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state) {
        return new AxisAlignedBB();
    }

    public boolean isOpaqueCube() {
        return true;
    }

    /**
     * Drops nothing here; the game's Block spawns its items on the server side.
     */
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) {
    }

    public boolean canCollideCheck(IBlockState state, boolean hitIfLiquid) {
        return true;
    }

    public static void registerBlock(int id, Block block) {
        idsByBlock.put(block, id);
        blocksById.put(id, block);
    }

    public static Block getBlockById(int id) {
        return blocksById.get(id);
    }

    /** The block's id; the game registers its blocks at its start, the stand-in when an id is first asked for. */
    public static int getIdFromBlock(Block blockIn) {
        Integer id = Blocks.air == null ? null : idsByBlock.get(blockIn);
        return id == null ? -1 : id;
    }

    /**
     * Keeps the meta in the state here; the game's base Block ignores meta, returns its default
     * state, and reads 0 back.
     */
    public IBlockState getStateFromMeta(int meta) {
        return new BlockStateBase(this, meta);
    }

    public IBlockState getDefaultState() {
        return this.getStateFromMeta(0);
    }

    public int getMetaFromState(IBlockState state) {
        return state instanceof BlockStateBase ? ((BlockStateBase)state).getMetadata() : 0;
    }

    public boolean isFullCube() {
        return true;
    }
}
