// Stand-in for the game's NetHandlerPlayClient (host program, see README): the client's end of the connection.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S03PacketTimeUpdate;

public class NetHandlerPlayClient implements INetHandler {
    private final Minecraft gameController;
    private final NetworkManager netManager;
    private final GameProfile profile;

    public NetHandlerPlayClient(Minecraft mcIn, NetworkManager networkManagerIn, GameProfile profileIn) {
        gameController = mcIn;
        netManager = networkManagerIn;
        profile = profileIn;
        netManager.setNetHandler(this);
    }

    public void addToSendQueue(Packet<?> packet) {
        netManager.sendPacket(packet);
    }

    public void handleTimeUpdate(S03PacketTimeUpdate packetIn) {
        // The game first moves this to the main thread and also sets the total world time.
        gameController.theWorld.setWorldTime(packetIn.getWorldTime());
    }

    public NetworkManager getNetworkManager() {
        return netManager;
    }

    public GameProfile getGameProfile() {
        return profile;
    }
}
