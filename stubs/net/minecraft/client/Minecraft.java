// Stand-in for the game's Minecraft class (host program, see README): only the members the video
// settings screens call, plus the state the stand-in game holds (settings, font, screen, window size).
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;

public class Minecraft
{
    private static Minecraft theMinecraft;
    public final File mcDataDir;
    public GameSettings gameSettings;
    public FontRenderer fontRendererObj;
    public GuiScreen currentScreen;
    public SoundHandler mcSoundHandler = new SoundHandler();
    public int displayWidth = 854;
    public int displayHeight = 480;

    public Minecraft(File mcDataDir)
    {
        theMinecraft = this;
        this.mcDataDir = mcDataDir;
    }

    public void startGame()
    {
        this.gameSettings = new GameSettings(this, this.mcDataDir);
        this.fontRendererObj = new FontRenderer();
    }

    public static Minecraft getMinecraft()
    {
        return theMinecraft;
    }

    public SoundHandler getSoundHandler()
    {
        return this.mcSoundHandler;
    }

    /** Shows the given screen (null closes it), sized to the scaled window. */
    public void displayGuiScreen(GuiScreen guiScreenIn)
    {
        this.currentScreen = guiScreenIn;

        if (guiScreenIn != null)
        {
            ScaledResolution resolution = new ScaledResolution(this);
            guiScreenIn.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }
}
