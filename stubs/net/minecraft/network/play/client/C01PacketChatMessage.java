// Stand-in for the game's C01PacketChatMessage (host program, see README): a chat line sent to the server.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<INetHandler> {
    private final String message;

    public C01PacketChatMessage(String messageIn) {
        message = messageIn;
    }
}
