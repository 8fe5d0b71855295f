// Stand-in for the game's S03PacketTimeUpdate (host program, see README): the server tells the world's time.
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet<NetHandlerPlayClient> {
    private final long worldTime;

    public S03PacketTimeUpdate(long totalWorldTimeIn, long worldTimeIn) {
        worldTime = worldTimeIn;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handleTimeUpdate(this);
    }

    public long getWorldTime() {
        return worldTime;
    }
}
