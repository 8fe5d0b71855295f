// Stand-in for the game's settings (host program, see README): only the fields this project reads.
package net.minecraft.client.settings;

import java.io.File;

import net.minecraft.client.Minecraft;

public class GameSettings
{
    public boolean ofClearWater;
    public boolean snooperEnabled = true;

    public GameSettings(Minecraft mcIn, File mcDataDir)
    {
    }
}
