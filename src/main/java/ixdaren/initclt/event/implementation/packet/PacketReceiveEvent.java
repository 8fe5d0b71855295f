package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.network.Packet;

/**
 * Wraps a packet received by the client. The wrapped packet can be read
 * and replaced by listeners.
 *
 * @see PacketSendEvent
 */
@Getter
@Setter
public final class PacketReceiveEvent extends Event
{
    /**
     * Not final, so the Lombok setter lets a listener swap the packet; raw Packet type, unlike
     * PacketSendEvent.
     */
    private Packet packet;

    /**
     * Constructor of {@link PacketReceiveEvent}.
     *
     * @param packet the {@link Packet} to be wrapped.
     */
    public PacketReceiveEvent(Packet packet)
    {
        this.packet = packet;
    }
}
