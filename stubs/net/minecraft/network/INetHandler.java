package net.minecraft.network;

// Stand-in for the game's INetHandler (host program, see README): what processes packets.
public interface INetHandler {
}
