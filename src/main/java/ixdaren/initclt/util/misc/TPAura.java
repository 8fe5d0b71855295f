package ixdaren.initclt.util.misc;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

/**
 * Teleports the player over a distance in steps that the server accepts.
 */
public final class TPAura {

    private TPAura() {
    }

    /**
     * Moves the player to the bottom centre of the block in straight steps, none longer than {@code step} nor
     * rising or falling more than {@code stepY}, sending a position packet for each. A target farther than
     * {@code range} is not gone to. Each step's position is added to {@code path}; the start and the target are
     * added to {@code points}.
     */
    public static void tpToLocation(double range, double step, double stepY, List<Vec3> path, List<Vec3> points, BlockPos pos) {
        Minecraft mc = Minecraft.getMinecraft();
        EntityPlayerSP player = mc.thePlayer;
        Vec3 from = new Vec3(player.posX, player.posY, player.posZ);
        Vec3 to = new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        double dx = to.xCoord - from.xCoord;
        double dy = to.yCoord - from.yCoord;
        double dz = to.zCoord - from.zCoord;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance > range) {
            return;
        }
        int steps = (int) Math.max(1.0, Math.max(Math.ceil(distance / step), Math.ceil(Math.abs(dy) / stepY)));
        points.add(from);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = new Vec3(from.xCoord + dx * i / steps, from.yCoord + dy * i / steps, from.zCoord + dz * i / steps);
            path.add(point);
            mc.getNetHandler().addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(point.xCoord, point.yCoord, point.zCoord, player.onGround));
        }
        points.add(to);
        player.setPosition(to.xCoord, to.yCoord, to.zCoord);
    }
}
