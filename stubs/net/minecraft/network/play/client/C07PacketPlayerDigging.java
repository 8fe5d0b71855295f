// Stand-in for the game's C07PacketPlayerDigging (host program, see README): the player digs, or stops using an item.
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
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        RELEASE_USE_ITEM
    }
}
