package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "NoHurtCam",  description = "Removes screen shake when you get hit", category = Category.RENDER)
public final class NoHurtCam extends Hack {

   private static int[] noHurtCamConstants;

   static {
      initNoHurtCamConstants();
   }

   
   @Override
   public boolean isGuiHidden() {
      return noHurtCamConstants[0] != 0;
   }

   private static void initNoHurtCamConstants() {
      (noHurtCamConstants = new int[1])[0] = " ".length();
   }
}
