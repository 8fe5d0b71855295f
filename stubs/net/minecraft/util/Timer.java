package net.minecraft.util;

// Stand-in for the game's Timer (host program, see README): only the members this project calls.
public class Timer {
    public float timerSpeed = 1.0F;
    public float renderPartialTicks;
}
