package net.minecraft.client.entity;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.world.World;

// Stand-in for the game's EntityPlayerSP (host program, see README): the player at the keyboard. It fires the client's
// chat, update and motion events and sends its chat lines and its position to the server.
public class EntityPlayerSP extends EntityPlayer {
    public final NetHandlerPlayClient sendQueue;
    protected Minecraft mc;
    private double lastReportedPosX;
    private double lastReportedPosY;
    private double lastReportedPosZ;
    private float lastReportedYaw;
    private float lastReportedPitch;
    private int positionUpdateTicks;

    public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler) {
        super(worldIn, netHandler.getGameProfile());
        sendQueue = netHandler;
        mc = mcIn;
    }

    public void sendChatMessage(String message) {
        EventChat event = new EventChat(message);
        event.call();
        if (!event.isCancelled()) {
            sendQueue.addToSendQueue(new C01PacketChatMessage(message));
        }
    }

    @Override
    public void onUpdate() {
        new UpdateEvent().call();
        super.onUpdate();
        onUpdateWalkingPlayer();
    }

    // The position goes out when it changed, and at least once a second; the look goes with it when it changed.
    public void onUpdateWalkingPlayer() {
        PreMotionEvent event = new PreMotionEvent(rotationYaw, rotationPitch, onGround, posX, posY, posZ);
        event.call();
        if (!event.isCancelled()) {
            boolean moved = event.getX() != lastReportedPosX || event.getY() != lastReportedPosY || event.getZ() != lastReportedPosZ || ++positionUpdateTicks >= 20;
            boolean rotated = event.getYaw() != lastReportedYaw || event.getPitch() != lastReportedPitch;
            if (rotated) {
                sendQueue.addToSendQueue(new C03PacketPlayer.C06PacketPlayerPosLook(event.getX(), event.getY(), event.getZ(), event.getYaw(), event.getPitch(), event.isGround()));
            } else if (moved) {
                sendQueue.addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(event.getX(), event.getY(), event.getZ(), event.isGround()));
            }
            if (moved || rotated) {
                lastReportedPosX = event.getX();
                lastReportedPosY = event.getY();
                lastReportedPosZ = event.getZ();
                lastReportedYaw = event.getYaw();
                lastReportedPitch = event.getPitch();
                positionUpdateTicks = 0;
            }
        }
        new PostMotionEvent().call();
    }
}
