package optifine;

import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class BlockPosM extends BlockPos {
    private int mx;
    private int my;
    private int mz;

    public BlockPosM(int x, int y, int z) {
        super(0, 0, 0);
        this.setXyz(x, y, z);
    }

    public void setXyz(int x, int y, int z) {
        this.mx = x;
        this.my = y;
        this.mz = z;
    }

    public void setXyz(double x, double y, double z) {
        this.setXyz(MathHelper.floor_double(x), MathHelper.floor_double(y), MathHelper.floor_double(z));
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
}
