// Stand-in for the game's INetHandler (host program, see README): what processes packets.
package net.minecraft.network;

public interface INetHandler {
}
