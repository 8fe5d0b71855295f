/*
 * Mutable event pairing a C06 position-look packet with a position and rotation; the Lombok
 * constructor takes response, posX, posY, posZ, yaw, pitch in order.
 */
package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import net.minecraft.network.play.client.C03PacketPlayer;

@Getter @Setter
@AllArgsConstructor
public final class TeleportEvent extends Event {

    private C03PacketPlayer.C06PacketPlayerPosLook response;
    private double posX, posY, posZ;
    private float yaw, pitch;

}
