// Stand-in for the game's C0DPacketCloseWindow (host program, see README): the player closes a window.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet<INetHandler> {
    private final int windowId;

    public C0DPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }
}
