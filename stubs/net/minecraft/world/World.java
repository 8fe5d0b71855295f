// Stand-in for the game's World (host program, see README): only the members this project calls.
package net.minecraft.world;

public class World {
    /** Time of day in ticks (a day is 24000 ticks). */
    public long worldTime;
    /** Items that blocks dropped into this stand-in world. */
    public int droppedItems;

    public float getCelestialAngleRadians(float partialTicks) {
        float angle = ((this.worldTime % 24000L) + partialTicks) / 24000.0F;
        return angle * (float) Math.PI * 2.0F;
    }
}
