package net.minecraft.util;

// Stand-in for the game's EnumFacing (host program, see README): the six sides of a block.
public enum EnumFacing {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private final Vec3i directionVec;

    EnumFacing(int x, int y, int z) {
        directionVec = new Vec3i(x, y, z);
    }

    public Vec3i getDirectionVec() {
        return directionVec;
    }
}
