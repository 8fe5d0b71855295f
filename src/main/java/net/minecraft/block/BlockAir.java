package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockAir extends Block {

    /**
     * Field holding this class' flags
     */
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Call this method to build up the flags of this class
     */
    private static void initConstants() {
        constants = new int[3];
        constants[0] = -" ".length();
        // Both XORs give 0x29, so the mask leaves 0: the constants are -1, 0 and 1.
        constants[1] = (0xe8 ^ 0xc1) & ~(0x8f ^ 0xa6);
        constants[2] = " ".length();
    }
    
    protected BlockAir() {
        super(Material.air);
    }

    @Override
    public int getRenderType() {
        return constants[0];
    }

    /**
     * Whether this Block can be replaced directly by other blocks (true for e.g. tall grass)
     */
    @Override
    public boolean isReplaceable(World worldIn, BlockPos pos) {
        // True, so any placed block may overwrite air.
        return constants[2] != 0;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state) {
        // No box, so entities pass through air.
        return null;
    }

    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    @Override
    public boolean isOpaqueCube() {
        // False, so neighbouring faces are not culled against air.
        return constants[1] != 0;
    }

    /**
     * Air drops nothing
     */
    @Override
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) {}

    /**
     * Returns if this block is collidable
     */
    @Override
    public boolean canCollideCheck(IBlockState state, boolean hitIfLiquid) {
        // False, so ray traces skip air and it cannot be targeted.
        return constants[1] != 0;
    }

}
