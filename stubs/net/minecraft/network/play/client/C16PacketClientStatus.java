// Stand-in for the game's C16PacketClientStatus (host program, see README): the player asks for stats or opens the
// inventory.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet<INetHandler> {
    private final EnumState status;

    public C16PacketClientStatus(EnumState statusIn) {
        status = statusIn;
    }

    public EnumState getStatus() {
        return status;
    }

    public enum EnumState {
        REQUEST_STATS,
        OPEN_INVENTORY_ACHIEVEMENT
    }
}
