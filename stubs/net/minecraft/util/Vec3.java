package net.minecraft.util;

// Stand-in for the game's Vec3 (host program, see README): a point in the world.
public class Vec3 {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Vec3(double x, double y, double z) {
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }
}
