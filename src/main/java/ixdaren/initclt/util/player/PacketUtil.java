package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;

public final class PacketUtil
{
  private PacketUtil()
  {
  }
  
  /** Sends the packet as the game does, through the client's packet events. */
  public static void sendPacket(Packet<?> packet)
  {
    Minecraft.getMinecraft().getNetHandler().addToSendQueue(packet);
  }
  
  /** Sends the packet straight out, with no event. */
  public static void sendPacketWithoutEvent(Packet<?> packet)
  {
    Minecraft.getMinecraft().getNetHandler().getNetworkManager().sendPacketWithoutEvent(packet);
  }
}
