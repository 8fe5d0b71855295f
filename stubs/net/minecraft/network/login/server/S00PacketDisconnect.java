// Stand-in for the game's S00PacketDisconnect (host program, see README): the server drops the connection.
package net.minecraft.network.login.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S00PacketDisconnect implements Packet<INetHandler> {
    public S00PacketDisconnect(IChatComponent reasonIn) {
    }
}
