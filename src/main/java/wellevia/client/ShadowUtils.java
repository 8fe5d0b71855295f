/*
 * Chooses which render chunks the shadow pass visits. If the shadow distance is positive and
 * shorter than the view distance minus one chunk, it builds a line in chunk coordinates along the
 * sun direction and passes its two ends to IteratorRenderChunks. Otherwise it returns every chunk
 * of the frustum. shadowConstants holds the one-chunk margin, the 16 blocks per chunk and the
 * shift of 4.
 */
package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class ShadowUtils {
   private static int[] shadowConstants;

   public static Iterator<RenderChunk> makeShadowChunkIterator(WorldClient worldClient, double partialTicks, Entity renderViewEntity, int renderDistanceChunks, ViewFrustum viewFrustum) {
      float shadowRenderDistance = Shaders.getShadowRenderDistance();
      // compareFloats returns -1 for NaN, so a NaN or non-positive distance falls back to all
      // chunks.
      if(isPositive(compareFloats(shadowRenderDistance, 0.0F))) {
         // With renderDistanceChunks 8 the limit is (8-1)*16=112 blocks: a distance of 64 takes
         // the line path, but 112 does not.
         if(isNegative(compareFloatsReversed(shadowRenderDistance, (renderDistanceChunks - shadowConstants[0]) * shadowConstants[1]))) {
            // A distance of 64 blocks gives 1+ceil(64/16)=5 chunks.
            int distanceChunks = shadowConstants[0] + MathHelper.ceiling_float_int(shadowRenderDistance / 16.0F);
            float celestialAngleRadians = worldClient.getCelestialAngleRadians((float)partialTicks);
            float sunAngleRadians = celestialAngleRadians;
            float rotationRad = Shaders.sunPathRotation * 0.017453292F;
            // Between π/2 and 3π/2 the cosine is negative. Adding π makes it positive, so deltaY
            // takes the sign of cos(rotationRad).
            if(isPositive(compareFloats(celestialAngleRadians, 1.5707964F)) && isNegative(compareFloatsReversed(celestialAngleRadians, 4.712389F))) {
               sunAngleRadians = celestialAngleRadians + 3.1415927F;
            }

            float deltaX = -MathHelper.sin(sunAngleRadians);
            float deltaY = MathHelper.cos(sunAngleRadians) * MathHelper.cos(rotationRad);
            float deltaZ = -(MathHelper.cos(sunAngleRadians) * MathHelper.sin(rotationRad));
            // The shift by 4 turns block coordinates into chunk coordinates and floors negative
            // ones, so -1>>4 is -1.
            BlockPos start = new BlockPos(MathHelper.floor_double(renderViewEntity.posX) >> shadowConstants[2], MathHelper.floor_double(renderViewEntity.posY) >> shadowConstants[2], MathHelper.floor_double(renderViewEntity.posZ) >> shadowConstants[2]);
            // end lies behind the viewer, against the direction, and end2 lies ahead along it, so
            // the line passes through the viewer's chunk.
            BlockPos end = start.add(-deltaX * distanceChunks, -deltaY * distanceChunks, -deltaZ * distanceChunks);
            BlockPos end2 = start.add(deltaX * renderDistanceChunks, deltaY * renderDistanceChunks, deltaZ * renderDistanceChunks);
            return new IteratorRenderChunks(viewFrustum, end, end2, distanceChunks, distanceChunks);
         } else {
            return Arrays.asList(viewFrustum.renderChunks).iterator();
         }
      } else {
         return Arrays.asList(viewFrustum.renderChunks).iterator();
      }
   }

   private static int compareFloats(float f1, float f2) {
      return f1 > f2?1:(f1 == f2?0:-1);
   }

   private static int compareFloatsReversed(float f1, float f2) {
      return f1 < f2?-1:(f1 == f2?0:1);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   static {
      initShadowConstants();
   }

   private static void initShadowConstants() {
      shadowConstants = new int[3];
      shadowConstants[0] = 1;
      shadowConstants[1] = 16;
      shadowConstants[2] = 4;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }
}
