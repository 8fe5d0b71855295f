// Stand-in for the game's BlockPos (host program, see README): only the members this project calls.
package net.minecraft.util;

public class BlockPos extends Vec3i {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.floor_double(x), MathHelper.floor_double(y), MathHelper.floor_double(z));
    }

    public BlockPos add(double x, double y, double z) {
        return new BlockPos(this.getX() + x, this.getY() + y, this.getZ() + z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.getX() == this.getX() && p.getY() == this.getY() && p.getZ() == this.getZ();
    }

    @Override
    public int hashCode() {
        return (this.getY() + this.getZ() * 31) * 31 + this.getX();
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.getX() + ", y=" + this.getY() + ", z=" + this.getZ() + "}";
    }
}
