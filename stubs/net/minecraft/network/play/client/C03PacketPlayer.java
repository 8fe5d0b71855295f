// Stand-in for the game's C03PacketPlayer (host program, see README): the player's position and look sent to the server.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet<INetHandler> {
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    protected boolean onGround;

    public C03PacketPlayer(boolean isOnGround) {
        onGround = isOnGround;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition(double posX, double posY, double posZ, boolean isOnGround) {
            super(isOnGround);
            x = posX;
            y = posY;
            z = posZ;
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {
        public C06PacketPlayerPosLook(double playerX, double playerY, double playerZ, float playerYaw, float playerPitch, boolean playerIsOnGround) {
            super(playerIsOnGround);
            x = playerX;
            y = playerY;
            z = playerZ;
            yaw = playerYaw;
            pitch = playerPitch;
        }
    }
}
