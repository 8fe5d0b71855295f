// Stand-in for the game's MathHelper (host program, see README): only the members this project calls.
package net.minecraft.util;

public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static int floor_double(double value) {
        return (int) Math.floor(value);
    }

    public static int ceiling_float_int(float value) {
        return (int) Math.ceil(value);
    }

    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }
}
