// Stand-in for the game's EnumFacing (host program, see README): the six directions.
package net.minecraft.util;

public enum EnumFacing {
    DOWN("down", 0, -1, 0),
    UP("up", 0, 1, 0),
    NORTH("north", 0, 0, -1),
    SOUTH("south", 0, 0, 1),
    WEST("west", -1, 0, 0),
    EAST("east", 1, 0, 0);

    public static final EnumFacing[] VALUES = values();
    private final String name;
    private final int frontOffsetX;
    private final int frontOffsetY;
    private final int frontOffsetZ;

    EnumFacing(String nameIn, int x, int y, int z) {
        this.name = nameIn;
        this.frontOffsetX = x;
        this.frontOffsetY = y;
        this.frontOffsetZ = z;
    }

    public String getName() {
        return this.name;
    }

    public int getFrontOffsetX() {
        return this.frontOffsetX;
    }

    public int getFrontOffsetY() {
        return this.frontOffsetY;
    }

    public int getFrontOffsetZ() {
        return this.frontOffsetZ;
    }

    public Vec3i getDirectionVec() {
        return new Vec3i(this.frontOffsetX, this.frontOffsetY, this.frontOffsetZ);
    }
}
