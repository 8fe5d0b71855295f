// Stand-in for the game's C07PacketPlayerDigging (host program, see README): the player stops using an item.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet<INetHandler> {
    private final BlockPos position;
    private final EnumFacing facing;
    private final Action status;

    public C07PacketPlayerDigging(Action statusIn, BlockPos posIn, EnumFacing facingIn) {
        status = statusIn;
        position = posIn;
        facing = facingIn;
    }

    public enum Action {
        RELEASE_USE_ITEM
    }
}
