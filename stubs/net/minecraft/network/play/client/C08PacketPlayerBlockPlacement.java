// Stand-in for the game's C08PacketPlayerBlockPlacement (host program, see README): the player uses the held item.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement implements Packet<INetHandler> {
    private final ItemStack stack;

    public C08PacketPlayerBlockPlacement(ItemStack stackIn) {
        stack = stackIn;
    }
}
