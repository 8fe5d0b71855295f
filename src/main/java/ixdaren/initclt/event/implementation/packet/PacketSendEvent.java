package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.network.Packet;

/**
 * Wraps a packet sent by the client. The wrapped packet can be read
 * and replaced by listeners.
 *
 * @see PacketReceiveEvent
 */
@Getter
@Setter
public final class PacketSendEvent extends Event
{
    /**
     * Not final, so Lombok generates setPacket; after a listener replaces it, later getPacket
     * calls return the replacement.
     */
    private Packet<?> packet;

    /**
     * Constructor of {@link PacketSendEvent}.
     *
     * @param packet the {@link Packet} to be wrapped.
     */
    public PacketSendEvent(Packet<?> packet)
    {
        this.packet = packet;
    }
}
