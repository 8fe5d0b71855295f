// Stand-in for the game's Minecraft (host program, see README): only the members this project calls.
package net.minecraft.client;

import java.net.Proxy;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

public class Minecraft {
    private static Minecraft theMinecraft;
    private final Thread mcThread = Thread.currentThread();
    private final Proxy proxy = Proxy.NO_PROXY;
    public GameSettings gameSettings = new GameSettings();
    private final TextureManager renderEngine = new TextureManager();
    private final TextureMap textureMapBlocks = new TextureMap();
    private Entity renderViewEntity;

    public Minecraft() {
        theMinecraft = this;
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public TextureManager getTextureManager() {
        return this.renderEngine;
    }

    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    public Entity getRenderViewEntity() {
        return this.renderViewEntity;
    }

    public void setRenderViewEntity(Entity viewingEntity) {
        this.renderViewEntity = viewingEntity;
    }

    public boolean isCallingFromMinecraftThread() {
        return Thread.currentThread() == this.mcThread;
    }
}
