// Stand-in for the game's Minecraft (host program, see README): it starts the client as the client's modified game does,
// shows its main menu, joins a local world and reads the console: each line of standard input is a chat line the
// player sends, followed by one tick and one frame. Headless: a frame draws nothing but fires the render hooks.
// The server it stands in for tells the world's time once a second; resources are read from the class path, under
// assets/<domain>/<path>.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.hud.IngameGUI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class Minecraft {
    private static Minecraft theMinecraft;

    public final File mcDataDir;
    public Session session;
    public GameSettings gameSettings;
    public FontRenderer fontRendererObj;
    public GuiIngame ingameGUI;
    public GuiScreen currentScreen;
    public WorldClient theWorld;
    public EntityPlayerSP thePlayer;
    public PlayerControllerMP playerController;
    public MovingObjectPosition objectMouseOver;
    public Timer timer = new Timer();
    /**
     * Read once from the display here, while the game updates both whenever the window is resized.
     */
    public int displayWidth = Display.getWidth();
    public int displayHeight = Display.getHeight();
    public SoundHandler mcSoundHandler = new SoundHandler();
    private final Thread mcThread = Thread.currentThread();
    private final Proxy proxy = Proxy.NO_PROXY;
    private final TextureManager renderEngine = new TextureManager();
    private final TextureMap textureMapBlocks = new TextureMap();
    private Entity renderViewEntity;
    private RenderManager renderManager;
    private long serverWorldTime;
    private volatile boolean running = true;

    public Minecraft(File mcDataDir) {
        theMinecraft = this;
        this.mcDataDir = mcDataDir;
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    public void run() {
        startGame();
        renderFrame();
        joinWorld();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        try {
            String line;
            while (running && (line = console.readLine()) != null) {
                try {
                    if (!line.trim().isEmpty()) {
                        thePlayer.sendChatMessage(line);
                    }
                    runTick();
                    renderFrame();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        shutdown();
    }

    public void startGame() {
        gameSettings = new GameSettings(this, mcDataDir);
        fontRendererObj = new FontRenderer();
        renderManager = new RenderManager();
        ingameGUI = new IngameGUI(this);
        Client.INSTANCE.start();
        displayGuiScreen(new GuiCMenu());
    }

    // Joins the stand-in's own local world, with one other player and a chest in it, as a player who picks a world
    // would.
    public void joinWorld() {
        theWorld = new WorldClient();
        NetHandlerPlayClient netHandler = new NetHandlerPlayClient(this, new NetworkManager(), profileOf(session.getUsername()));
        playerController = new PlayerControllerMP(this, netHandler);
        thePlayer = new EntityPlayerSP(this, theWorld, netHandler);
        thePlayer.setPosition(0.5, 64.0, 0.5);
        thePlayer.onGround = true;
        theWorld.spawnEntityInWorld(thePlayer);
        renderViewEntity = thePlayer;
        EntityPlayer other = new EntityPlayer(theWorld, profileOf("Bot"));
        other.setPosition(8.5, 64.0, 8.5);
        other.onGround = true;
        theWorld.spawnEntityInWorld(other);
        TileEntityChest chest = new TileEntityChest();
        chest.setPos(new BlockPos(3, 64, 3));
        theWorld.loadedTileEntityList.add(chest);
        displayGuiScreen(null);
    }

    /**
     * The UUID hashes the bare name here, while the game's offline UUID hashes "OfflinePlayer:"
     * followed by the name, so the two never match.
     */
    private static GameProfile profileOf(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
    }

    public void runTick() throws IOException {
        if (currentScreen != null) {
            currentScreen.handleInput();
            currentScreen.updateScreen();
        } else {
            while (Keyboard.next()) {
                if (Keyboard.getEventKeyState() && Keyboard.getEventKey() != 0) {
                    new KeyEvent(Keyboard.getEventKey()).call();
                }
            }
        }
        if (theWorld != null) {
            while (gameSettings.keyBindAttack.isPressed()) {
                clickMouse();
            }
            thePlayer.onUpdate();
            theWorld.setWorldTime(theWorld.getWorldTime() + 1);
            if (++serverWorldTime % 20 == 0) {
                getNetHandler().getNetworkManager().channelRead0(null, new S03PacketTimeUpdate(serverWorldTime, serverWorldTime));
            }
        }
    }

    /**
     * Only an entity under the crosshair is hit in this stub, unlike the game, where the arm
     * always swings and a block under the crosshair starts digging.
     */
    private void clickMouse() {
        if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.ENTITY) {
            playerController.attackEntity(thePlayer, objectMouseOver.entityHit);
        }
    }

    public void renderFrame() {
        if (theWorld != null) {
            renderManager.renderPosX = thePlayer.posX;
            renderManager.renderPosY = thePlayer.posY;
            renderManager.renderPosZ = thePlayer.posZ;
            renderManager.playerViewX = thePlayer.rotationPitch;
            renderManager.playerViewY = thePlayer.rotationYaw;
            getMouseOver();
            new Render3DEvent(timer.renderPartialTicks).call();
            ingameGUI.renderGameOverlay(timer.renderPartialTicks);
        }
        if (currentScreen != null) {
            ScaledResolution res = new ScaledResolution(this);
            int mouseX = Mouse.getX() * res.getScaledWidth() / displayWidth;
            int mouseY = res.getScaledHeight() - Mouse.getY() * res.getScaledHeight() / displayHeight - 1;
            currentScreen.drawScreen(mouseX, mouseY, timer.renderPartialTicks);
        }
    }

    // What the crosshair points at, from the player's eyes along its look: the nearest other entity whose box (a
    // player's, 0.6 wide and 1.8 high) the look meets within reach, else the block it meets, else nothing (null).
    private void getMouseOver() {
        float reach = playerController.getBlockReachDistance();
        objectMouseOver = thePlayer.rayTraceCustom(reach, timer.renderPartialTicks, thePlayer.rotationYaw, thePlayer.rotationPitch);
        double yaw = Math.toRadians(thePlayer.rotationYaw);
        double pitch = Math.toRadians(thePlayer.rotationPitch);
        double[] eyes = {thePlayer.posX, thePlayer.posY + thePlayer.getEyeHeight(), thePlayer.posZ};
        double[] look = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
        // the block's hit lies on the look, so its distance from the eyes is its step along the look
        double nearest = objectMouseOver == null ? reach : (objectMouseOver.hitVec.xCoord - eyes[0]) * look[0]
                + (objectMouseOver.hitVec.yCoord - eyes[1]) * look[1] + (objectMouseOver.hitVec.zCoord - eyes[2]) * look[2];
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity == thePlayer) {
                continue;
            }
            // Every entity gets this fixed box here. The game uses the entity's own box grown by
            // its collision border, and outside creative it drops an entity farther than 3 blocks,
            // where this stub counts entities out to the full block reach.
            double[] min = {entity.posX - 0.3, entity.posY, entity.posZ - 0.3};
            double[] max = {entity.posX + 0.3, entity.posY + 1.8, entity.posZ + 0.3};
            double enter = 0.0;
            double exit = nearest;
            for (int i = 0; i < 3; i++) {
                double t1 = (min[i] - eyes[i]) / look[i];
                double t2 = (max[i] - eyes[i]) / look[i];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
            if (enter <= exit) {
                nearest = enter;
                objectMouseOver = new MovingObjectPosition(entity);
            }
        }
    }

    // With no world, closing a screen shows the main menu.
    public void displayGuiScreen(GuiScreen guiScreenIn) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        // A dead player gets no game-over screen in this stub, and the mouse is neither grabbed
        // nor freed, as the game does on each screen change.
        if (guiScreenIn == null && theWorld == null) {
            guiScreenIn = new GuiCMenu();
        }
        currentScreen = guiScreenIn;
        if (guiScreenIn != null) {
            ScaledResolution res = new ScaledResolution(this);
            guiScreenIn.setWorldAndResolution(this, res.getScaledWidth(), res.getScaledHeight());
        }
    }

    public void shutdown() {
        running = false;
    }

    public NetHandlerPlayClient getNetHandler() {
        return thePlayer != null ? thePlayer.sendQueue : null;
    }

    public Session getSession() {
        return session;
    }

    public TextureManager getTextureManager() {
        return renderEngine;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public IResourceManager getResourceManager() {
        return location -> {
            InputStream stream = Minecraft.class.getResourceAsStream("/assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
            if (stream == null) {
                throw new FileNotFoundException(location.toString());
            }
            return () -> stream;
        };
    }

    public SoundHandler getSoundHandler() {
        return mcSoundHandler;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public TextureMap getTextureMapBlocks() {
        return textureMapBlocks;
    }

    public Entity getRenderViewEntity() {
        return renderViewEntity;
    }

    public boolean isCallingFromMinecraftThread() {
        return Thread.currentThread() == mcThread;
    }
}
