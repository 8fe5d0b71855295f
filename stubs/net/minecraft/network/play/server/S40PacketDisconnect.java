// Stand-in for the game's S40PacketDisconnect (host program, see README): the server drops the connection during play.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S40PacketDisconnect implements Packet<INetHandler> {
    public S40PacketDisconnect(IChatComponent reasonIn) {
    }
}
