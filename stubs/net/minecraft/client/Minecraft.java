// Stand-in for the game's Minecraft class (host program, see README): only the members this project calls,
// plus the state the stand-in game holds (settings, font, screen, window size, textures, the entity the view follows).
package net.minecraft.client;

import java.io.File;
import java.net.Proxy;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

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
    private final Thread mcThread = Thread.currentThread();
    private final Proxy proxy = Proxy.NO_PROXY;
    private final TextureManager renderEngine = new TextureManager();
    private final TextureMap textureMapBlocks = new TextureMap();
    private Entity renderViewEntity;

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

    public Proxy getProxy()
    {
        return this.proxy;
    }

    public TextureManager getTextureManager()
    {
        return this.renderEngine;
    }

    public TextureMap getTextureMapBlocks()
    {
        return this.textureMapBlocks;
    }

    public Entity getRenderViewEntity()
    {
        return this.renderViewEntity;
    }

    public void setRenderViewEntity(Entity viewingEntity)
    {
        this.renderViewEntity = viewingEntity;
    }

    public boolean isCallingFromMinecraftThread()
    {
        return Thread.currentThread() == this.mcThread;
    }
}
