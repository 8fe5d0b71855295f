package util.minecraft.net;

import ixdaren.initclt.util.math.TimeUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class ChestUtil {
   private static final TimeUtil timer = new TimeUtil();

   /**
    * Called on every tick while the chest's screen is open: each time the delay has passed, takes the chest's first
    * item into the player's inventory with a shift-click. When the chest is empty, closes the screen if close is
    * set.
    */
   public static void stealChest(GuiChest chest, long delayMs, boolean close) {
      Minecraft mc = Minecraft.getMinecraft();
      ContainerChest container = (ContainerChest) chest.inventorySlots;
      IInventory inventory = container.getLowerChestInventory();
      for (int slot = 0; slot < inventory.getSizeInventory(); slot++) {
         if (inventory.getStackInSlot(slot) != null) {
            if (timer.hasReached(delayMs)) {
               mc.playerController.windowClick(container.windowId, slot, 0, 1, mc.thePlayer);
               timer.reset();
            }
            return;
         }
      }
      if (close) {
         mc.thePlayer.closeScreen();
      }
   }
}
