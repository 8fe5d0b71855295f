/*
 * Supplies a 1-by-1 texture that is built and uploaded through ShadersTex as soon as it is
 * constructed, without reading any resource.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture {
   private static int[] constants;
   
   static {
      initConstants();
   }
   
   @Override
   public void loadTexture(final IResourceManager resourceManager) {
      final int[] image = ShadersTex.createAIntImage(DefaultTexture.constants[0], DefaultTexture.constants[1]);
      // Width and height are both constants[0], which is 1. constants[2] is 0, so both boolean
      // flags are passed as false.
      ShadersTex.setupTexture(this.getMultiTexID(), image, DefaultTexture.constants[0], DefaultTexture.constants[0], DefaultTexture.constants[2] != 0, DefaultTexture.constants[2] != 0);
   }
   
   private static void initConstants() {
      constants = new int[3];
      DefaultTexture.constants[0] = 1;
      DefaultTexture.constants[1] = -1;
      DefaultTexture.constants[2] = 0;
   }
   
   public DefaultTexture() {
      // Null is acceptable because loadTexture never reads its resource manager argument.
      this.loadTexture(null);
   }
}
