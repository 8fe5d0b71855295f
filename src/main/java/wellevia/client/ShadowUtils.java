package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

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
      if(isPositive(compareFloats(shadowRenderDistance, 0.0F))) {
         if(isNegative(compareFloatsReversed(shadowRenderDistance, (renderDistanceChunks - shadowConstants[0]) * shadowConstants[1]))) {
            int deltaY = shadowConstants[0] + MathHelper.ceiling_float_int(shadowRenderDistance / 16.0F);
            float celestialAngleRadians = worldClient.getCelestialAngleRadians((float)partialTicks);
            float sunAngleRadians = celestialAngleRadians;
            float rotationRad = Shaders.sunPathRotation * 0.017453292F;
            if(isPositive(compareFloats(celestialAngleRadians, 1.5707964F)) && isNegative(compareFloatsReversed(celestialAngleRadians, 4.712389F))) {
               sunAngleRadians = celestialAngleRadians + 3.1415927F;
            }

            float deltaZ = sunAngleRadians;
            float deltaX = -MathHelper.sin(deltaZ);
            float deltaZ1 = MathHelper.cos(deltaZ) * MathHelper.cos(rotationRad);
            float deltaY1 = -(MathHelper.cos(deltaZ) * MathHelper.sin(rotationRad));
            BlockPos start = new BlockPos(MathHelper.floor_double(renderViewEntity.posX) >> shadowConstants[2], MathHelper.floor_double(renderViewEntity.posY) >> shadowConstants[2], MathHelper.floor_double(renderViewEntity.posZ) >> shadowConstants[2]);
            BlockPos end = start.add(-deltaX * (float)deltaY, -deltaZ1 * (float)deltaY, -deltaY1 * (float)deltaY);
            BlockPos end2 = start.add(deltaX * (float)renderDistanceChunks, deltaZ1 * (float)renderDistanceChunks, deltaY1 * (float)renderDistanceChunks);
            IteratorRenderChunks iteratorRenderChunks = new IteratorRenderChunks(viewFrustum, end, end2, deltaY, deltaY);
            return iteratorRenderChunks;
         } else {
            List<RenderChunk> list = Arrays.asList(viewFrustum.renderChunks);
            Iterator<RenderChunk> iterator = list.iterator();
            return iterator;
         }
      } else {
         List<RenderChunk> list = Arrays.asList(viewFrustum.renderChunks);
         Iterator<RenderChunk> iterator = list.iterator();
         return iterator;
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
