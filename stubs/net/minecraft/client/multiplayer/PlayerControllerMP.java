package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;

// Stand-in for the game's PlayerControllerMP (host program, see README): the player's actions that go to the server.
public class PlayerControllerMP {
    private final Minecraft mc;
    private final NetHandlerPlayClient netClientHandler;

    public PlayerControllerMP(Minecraft mcIn, NetHandlerPlayClient netHandler) {
        mc = mcIn;
        netClientHandler = netHandler;
    }
}
