package optifine;

import net.minecraft.util.BlockPos;

/**
 * A BlockPos that can be moved, so that loops over many positions need no new object per position.
 */
public class BlockPosM extends BlockPos {
    private int mx;
    private int my;
    private int mz;

    public BlockPosM(int x, int y, int z) {
        super(0, 0, 0);
        this.setXyz(x, y, z);
    }

    @Override
    public int getX() {
        return this.mx;
    }

    @Override
    public int getY() {
        return this.my;
    }

    @Override
    public int getZ() {
        return this.mz;
    }

    public void setXyz(int x, int y, int z) {
        this.mx = x;
        this.my = y;
        this.mz = z;
    }
}
