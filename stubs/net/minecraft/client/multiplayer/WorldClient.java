package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

// Stand-in for the game's WorldClient (host program, see README): the client's copy of the world.
public class WorldClient extends World {
}
