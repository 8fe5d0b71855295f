// Stand-in for the game's Timer (host program, see README): only the members this project calls.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1.0F;
    public float renderPartialTicks;
}
