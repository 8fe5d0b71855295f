// Stand-in for the game's EntityPlayerSP (host program, see README): the player at the keyboard. It fires the client's
// chat, update and motion events and sends its chat lines and its position to the server.
package net.minecraft.client.entity;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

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

    public void displayGUIChest(IInventory chestInventory) {
        GuiChest gui = new GuiChest(inventory, chestInventory, 1);
        mc.displayGuiScreen(gui);
        openContainer = gui.inventorySlots;
    }

    @Override
    public void closeScreen() {
        sendQueue.addToSendQueue(new C0DPacketCloseWindow(openContainer.windowId));
        super.closeScreen();
        mc.displayGuiScreen(null);
    }

    // The first block that is not air along the look of the given yaw and pitch, from the eyes up to the reach;
    // null when there is none.
    public MovingObjectPosition rayTraceCustom(double blockReachDistance, float partialTicks, float yaw, float pitch) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        double lookX = -Math.sin(yawRad) * Math.cos(pitchRad);
        double lookY = -Math.sin(pitchRad);
        double lookZ = Math.cos(yawRad) * Math.cos(pitchRad);
        BlockPos previous = new BlockPos(posX, posY + getEyeHeight(), posZ);
        for (double d = 0.0; d <= blockReachDistance; d += 0.005) {
            Vec3 point = new Vec3(posX + lookX * d, posY + getEyeHeight() + lookY * d, posZ + lookZ * d);
            BlockPos pos = new BlockPos(point.xCoord, point.yCoord, point.zCoord);
            if (worldObj.getBlockState(pos).getBlock().getMaterial() != Material.air) {
                EnumFacing side = previous.getX() < pos.getX() ? EnumFacing.WEST : previous.getX() > pos.getX() ? EnumFacing.EAST
                        : previous.getY() < pos.getY() ? EnumFacing.DOWN : previous.getY() > pos.getY() ? EnumFacing.UP
                        : previous.getZ() < pos.getZ() ? EnumFacing.NORTH : EnumFacing.SOUTH;
                return new MovingObjectPosition(point, side, pos);
            }
            previous = pos;
        }
        return null;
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
        // Sprint and sneak changes are never sent here, while the game sends them at this point.
        PreMotionEvent event = new PreMotionEvent(rotationYaw, rotationPitch, onGround, posX, posY, posZ);
        event.call();
        if (!event.isCancelled()) {
            // Any change counts as movement here, where the game needs more than 0.03 blocks. The
            // game's tick counter also rises every tick, while here it rises only on ticks when
            // the position stands still.
            boolean moved = event.getX() != lastReportedPosX || event.getY() != lastReportedPosY || event.getZ() != lastReportedPosZ || ++positionUpdateTicks >= 20;
            boolean rotated = event.getYaw() != lastReportedYaw || event.getPitch() != lastReportedPitch;
            // A turn always sends the position and the look together in this stub. The game sends
            // the look alone when only the look changed, and a bare on-ground packet when nothing
            // changed, which this stub never sends.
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
