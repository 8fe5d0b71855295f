// Stand-in for the game's Packet (host program, see README): a packet; one that the client receives processes itself
// through its handler, one that the client sends goes to the server, which the stand-in does not have.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    default void processPacket(T handler) {
    }
}
