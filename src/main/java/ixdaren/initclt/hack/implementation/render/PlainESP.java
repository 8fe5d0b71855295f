package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.render.RenderUtil;
import ixdaren.initclt.util.render.theme.ThemeType;
import ixdaren.initclt.util.render.theme.ThemeUtil;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.vecmath.Vector3d;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

@ModuleInfo(name = "2DEsp", description = "Render a 2D Box around players", category = Category.RENDER)
public class PlainESP extends Hack {
	
	/*
	 * Vector to store data in within the projection calculations
	 */
	private final FloatBuffer vector;

	public PlainESP() {
		vector = GLAllocation.createDirectFloatBuffer(intConstants[1]);
	}
	
	/*
	 * Variables to store data ina  opengl array for projecting
	 */
	private final IntBuffer viewport =
           GLAllocation.createDirectIntBuffer(intConstants[0]);
	
	private final FloatBuffer modelview =
			GLAllocation.createDirectFloatBuffer(intConstants[0]);
	
	private final FloatBuffer projection =
           GLAllocation.createDirectFloatBuffer(intConstants[0]);
	

	@Override
	public void onRender3DEvent(Render3DEvent event) {
		/*
		 *  Counter to handle theme colors
		 */
		int i = intConstants[2];
		
		/*
		 *  Iterate over all players
		 */
		for(final Object o : mc.theWorld.playerEntities) {
			
			/*
			 *  Skip null entries
			 */
			if(!(isNotNull(o))) continue;
			
			/*
			 *  Entity Variable
			 */
			final EntityPlayer entity = (EntityPlayer)o;
			
			/*
			 *  Get name of player
			 */
			final String name = entity.getName();
			
			/*
			 *  Check if entity is dead
			 */
			if(isZero(entity.isDead ? 1 : 0)) {  }
			else continue;
			
			/*
			 *  Ensure entity is not the player
			 */
			if(isNotSame(entity, mc.thePlayer)) {  }
			else continue;
			
			/*
			 *  Check if name is empty
			 */
			if(isZero(name.isEmpty() ? 1 : 0)) {  }
			else continue;
			
			/*
			 *  Skip players with the filtered name
			 */
			if(isZero(name.equals(stringConstants[intConstants[2]]) ? 1 : 0)) {  }
			else continue;
			
			/*
			 *  Check if entity is within view frustum
			 *  of player
			 */
			if(isNonZero(RenderUtil.isInViewFrustrum(entity) ? 1 : 0)) {  }
			else continue;
			
			/*
			 *  Calculate the x, y, z coordinates of the entity for rendering
			 */
			final double xPos = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) *
											mc.timer.renderPartialTicks - mc.getRenderManager().renderPosX;
			final double yPos = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) *
											mc.timer.renderPartialTicks - mc.getRenderManager().renderPosY;
			final double zPos = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) *
											mc.timer.renderPartialTicks - mc.getRenderManager().renderPosZ;
			
			/*
			 *  Prepare to render box around player
			 */
			GL11.glPushMatrix();
			GL11.glTranslated(xPos, yPos - 0.2, zPos);
			GlStateManager.disableDepth();
			GL11.glRotated(-mc.getRenderManager().playerViewY, 0, 1, 0);
			
			final float width = 1.1f;	/* width */
			final float height = 2.2f;	/* height */
			final float thickness = 0.07f; /* thickness of the lines */
			
			/*
			 *  Draw the box around the entity
			 */
			draw2DBox(width, height, thickness, 0.04f,
					new Color(intConstants[2], intConstants[2], intConstants[2], intConstants[3]));			
			
			/*
			 *  Check if entity is being damaged (for color)
			 */
			if(entity.hurtTime > 0)
				draw2DBox(width, height, thickness, 0, new Color(
						intConstants[4], intConstants[5], intConstants[5], intConstants[4]));
			else
				draw2DBox(width, height, thickness, 0, ThemeUtil.getThemeColor(i, ThemeType.GENERAL, 0.5f));
			
			/*
			 *  Finish Rendering
			 */
			GlStateManager.enableDepth();
			GL11.glPopMatrix();
			
			/*
			 *  Increment the theme counter
			 */
			i++;
		}
	}
	
	/*
	 * Draw the 2D shape
	 *   __
	 *  |  | <-- example will be drawn like this
	 */
	private void draw2DBox(float width, float height, float thickness, float offset, Color color) {
		
		/*
		 *  Rectangle #1
		 */
		RenderUtil.rect(
				-width / 2 - offset, 
				-offset ,
				width / 4, 
				thickness, 
				color);
		
		/*
		 *  Rectangle #2
		 */
		RenderUtil.rect(
				width / 2 - offset , 
				-offset, 
				-width/4, 
				thickness, 
				color);
		
		/*
		 *  Rectangle #3
		 */
		RenderUtil.rect(
				width / 2 - offset, 
				height - offset,
				-width / 4,
				thickness, 
				color);
		
		/*
		 *  Rectangle #4
		 */
		RenderUtil.rect(
				-width / 2 - offset, 
				height - offset, 
				width / 4, 
				thickness, 
				color);
		
		/*
		 *  Rectangle #5
		 */
		RenderUtil.rect(
				-width / 2 - offset, 
				height - offset,
				thickness,
				-height / 4,
				color);
		
		/*
		 *  Rectangle #6
		 */
		RenderUtil.rect(
				width / 2 - thickness - offset, 
				height - offset, 
				thickness, 
				-height / 4, 
				color);
		
		/*
		 *  Rectangle #7
		 */
		RenderUtil.rect(
				width/2 - thickness - offset, 
				-offset, 
				thickness, 
				height / 4, 
				color);
		
		/*
		 *  Rectangle #8
		 */
		RenderUtil.rect(
				-width / 2 - offset, 
				-offset, 
				thickness, 
				height / 4, 
				color);
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
	
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	private static boolean isNotSame(Object o, Object t) {
		return o != t;
	}
	
	/**
	 * Project a Vector3D from a 3d space into a 2d variant
	 * <p>
	 * <p>
	 * @param scale - the Scale by which you want the result to be divided by
	 * <p>
	 * @param x, y, z - cooordinates in 3d space
	 * <p>
	 * @return The projected 2D Vector or NULL if fail
	 */
	private Vector3d project2D(int scale, double x, double y, double z) {
		GL11.glGetFloat(intConstants[6], modelview);
		GL11.glGetFloat(intConstants[7], projection);
		GL11.glGetInteger(intConstants[8], viewport);
		
		/*
		 * Map the coordinates to screen space
		 */
		if(isNonZero(GLU.gluProject((float) x, (float) y, (float) z, modelview, projection, viewport, vector) ? 1 : 0)) {
			return new Vector3d(vector.get(intConstants[2]) / scale,
								(Display.getHeight() - vector.get(intConstants[9])) / scale,
								vector.get(intConstants[10]));
		}
		
		return null;
	}
	
   private static String[] stringConstants;
   private static int[] intConstants;
   static {
      initIntConstants();
      initStringConstants();
   }
   private static void initIntConstants() {
      intConstants = new int[11];
      intConstants[0] = 0xda ^ 0x95 ^ (0x6b ^ 0x34);
      intConstants[1] = 0x4d ^ 0x49;
      intConstants[2] = "  ".length() & ~"  ".length();
      intConstants[3] = (0xcb ^ 0x93) + (0xce ^ 0x97) - (130 + 44 - 63 + 21) + (0x13 ^ 0x6b);
      intConstants[4] = 116 + 60 - 91 + 64 + (144 + 60 - 95 + 87) - (~0x5602 & 0x573b) + (199 + 211 - 200 + 13);
      intConstants[5] = 0x40 ^ 0x5e;
      intConstants[6] = -(~0x4422 & 0x7423) & (~0x50 & 0x3bf6);
      intConstants[7] = -(~0xa6 & 0x34ff) & (~0x4000 & 0x7fff);
      intConstants[8] = -(~0x4209 & 0x620f) & (~0x1400 & 0x3fa7);
      intConstants[9] = " ".length();
      intConstants[10] = "  ".length();
   }
   private static void initStringConstants() {
      stringConstants = new String[intConstants[9]];
      stringConstants[intConstants[2]] = decryptString("", "");
   }
   private static String decryptString(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChar = key.toCharArray();
      int i = intConstants[2], j = i;
      char[] strCharArray = str.toCharArray();
      int strCL = strCharArray.length;
      while (j < strCL) {
         char strC = strCharArray[j];
         result.append((char) (strC ^ keyChar[i % keyChar.length]));
         i++;
         j++;
      }
      return String.valueOf(result);
   }
}
