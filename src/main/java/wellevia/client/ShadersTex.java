package wellevia.client;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ShadersTex {
    /** A flat normal pointing out of the surface, with full alpha. */
    private static final int DEFAULT_NORMAL = 0xFF7F7FFF;

    /** size pixels of each of the three textures: base filled with color, normals flat, specular empty. */
    public static int[] createAIntImage(int size, int color) {
        int[] image = new int[size * 3];
        Arrays.fill(image, 0, size, color);
        Arrays.fill(image, size, size * 2, DEFAULT_NORMAL);
        return image;
    }

    /** Uploads the three parts of src (ARGB pixels, width x height each) to the base, normal and specular textures. */
    public static void setupTexture(MultiTexID multiTex, int[] src, int width, int height, boolean linear, boolean clamp) {
        int size = width * height;
        int filter = linear ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        int wrap = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        int[] textures = {multiTex.base, multiTex.norm, multiTex.spec};
        IntBuffer buffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        for (int i = 0; i < textures.length; ++i) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures[i]);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
            buffer.clear();
            buffer.put(src, i * size, size).flip();
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
        }
    }
}
