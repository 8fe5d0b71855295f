package net.minecraft.util;

// Stand-in for the game's MathHelper (host program, see README): only the members this project calls.
public class MathHelper {
    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }
}
