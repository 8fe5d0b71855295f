// Stand-in for the game's GameSettings (host program, see README): only the fields this project reads.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean snooperEnabled = true;
    public boolean ofClearWater = false;
}
