package ixdaren.initclt;

import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.notification.NotificationManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;

public final class Client {

    public static final Client INSTANCE = new Client();

    public static final String CLIENT_NAME = "initclt";
    public static final String VERSION = "1.0";
    public static final String WEBSITE = "localhost";
    public static final String PRICE = "0";
    public static final int CLIENT_THEME_COLOR = 0xFF4794FD;
    public static final String DISPLAY = "image";
    public static final ResourceLocation backgroundTexture = new ResourceLocation("initclt/background.png");
    public static boolean broken;
    public static AltManager altManager;

    public CommandManager cmdManager;
    public ModuleManager moduleManager;
    private NotificationManager notificationManager;
    private final List<String> friends = new ArrayList<>();

    private Client() {
    }

    /**
     * Creates the managers; the module manager registers every module and the command manager every command.
     */
    public void start() {
        altManager = new AltManager();
        notificationManager = new NotificationManager();
        moduleManager = new ModuleManager();
        cmdManager = new CommandManager();
    }

    /**
     * Shows the text in the game's chat.
     */
    public static void addChatMessage(String message) {
        Minecraft.getMinecraft().ingameGUI.getChatGUI().printChatMessage(new ChatComponentText(message));
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public List<String> getFriends() {
        return friends;
    }
}
