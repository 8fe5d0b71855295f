// Stand-in for the game's WorldClient (host program, see README): the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
