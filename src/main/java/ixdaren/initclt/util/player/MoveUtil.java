package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;

public final class MoveUtil
{
  private MoveUtil()
  {
  }
  
  /** Stops the player's horizontal motion. */
  public static void stop()
  {
    Minecraft mc = Minecraft.getMinecraft();
    mc.thePlayer.motionX = 0.0;
    mc.thePlayer.motionZ = 0.0;
  }
}
