package ixdaren.initclt.util.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;

public final class PlayerUtil
{
  public static int worldChanges;
  public static final List<Packet<?>> serverResponses = new ArrayList<>();
  public static boolean sentEmail;
  
  private PlayerUtil()
  {
  }
}
