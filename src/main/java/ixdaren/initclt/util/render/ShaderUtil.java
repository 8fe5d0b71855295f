/*
 * Wraps one GLSL program: the constructor reads fragment and vertex sources from game resources,
 * compiles each with createShader, attaches and links them, and keeps the program id only if
 * linking succeeds. The static block first fills the constants table and then decrypts two
 * strings. One is the vertex shader location used by the one-argument constructor, and the other
 * is the format for compile errors. Callers bind the program with init(), set uniforms, draw a
 * screen-sized quad with drawQuads, unbind with unload(), and free everything with
 * deleteShaderProgram().
 */
package ixdaren.initclt.util.render;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class ShaderUtil {
	private int programID;
	private int vertexShaderID;
    private int fragmentShaderID;
    private static String[] strings;
    private static int[] constants = new int[10];
    
    static {
    	// Order matters: initStrings sizes its table from constants[8], and both decrypt methods
    	// read constants[8] and constants[9], which are all zero until initConstants runs.
    	initConstants();
    	initStrings();
    }

	// Decodes a Base64 string encrypted with Blowfish, keyed by the MD5 of the given key
	private static String decryptBlowfish(String encrypted, String key) {
		// Any exception is printed and yields null, and that null is stored in the string table
		// unchanged.
		try {
			// The full 16-byte MD5 digest is the Blowfish key, and no truncation is done here.
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[8], secretKey);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void drawQuads(ScaledResolution sr) {
		// While the game's fast-render flag is set, nothing is drawn.
		if (isNonZero(Minecraft.getMinecraft().gameSettings.ofFastRender ? 1 : 0)) {
			return;
		} else {
			float width = (float) sr.getScaledWidth_double();
			float height = (float) sr.getScaledHeight_double();
			// Texture coordinates are flipped vertically because GL textures start at the
			// bottom-left. Screen (0,0) gets texture (0,1), so a 960x540 scaled screen gives
			// corners (0,0), (0,540), (960,540) and (960,0).
			GL11.glBegin(constants[4]);
			GL11.glTexCoord2f(0.0F, 1.0F);
			GL11.glVertex2f(0.0F, 0.0F);
			GL11.glTexCoord2f(0.0F, 0.0F);
			GL11.glVertex2f(0.0F, height);
			GL11.glTexCoord2f(1.0F, 0.0F);
			GL11.glVertex2f(width, height);
			GL11.glTexCoord2f(1.0F, 1.0F);
			GL11.glVertex2f(width, 0.0F);
			GL11.glEnd();
		}
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static void initConstants() {
		constants[0] = GL20.GL_FRAGMENT_SHADER;
		constants[1] = GL20.GL_VERTEX_SHADER;
		constants[2] = GL20.GL_LINK_STATUS;
		constants[3] = 0;
		constants[4] = GL11.GL_QUADS;
		constants[5] = GL20.GL_COMPILE_STATUS;
		constants[6] = 1;
		constants[7] = '\n';
		// also Cipher.DECRYPT_MODE and the size of the string table
		constants[8] = 2;
		// DES key length in bytes
		constants[9] = 8;
	}

	private static void initStrings() {
		// The table has two slots: index 0 holds the default vertex shader location and index 1
		// holds the compile-error format.
		strings = new String[constants[8]];
		strings[constants[3]] = decryptBlowfish("fR33lNik46WKbewUM46oJcaH/nBr3nV2", "GWZUU");
		strings[constants[6]] = decryptDes("If4E/yBlHitQH4a0S9l124/z+8gSWyl7P27Wubwtuag=", "ijxHb");
	}

	public void setUniformi(String name, int... args) {
		final int loc = GL20.glGetUniformLocation(programID, name);
		// Two or more arguments use glUniform2i with the first two, and any further ones are
		// ignored. A single argument uses glUniform1i, and no arguments throws
		// ArrayIndexOutOfBoundsException at args[0].
		if (isGreater(args.length, constants[6])) {
			GL20.glUniform2i(loc, args[constants[3]], args[constants[6]]);
		} else {
			GL20.glUniform1i(loc, args[constants[3]]);
		}
	}

	public ShaderUtil(String fragShaderLoc, String vertShaderLoc) {
		final int program = GL20.glCreateProgram();

		// Only IOException is caught here, so linking still runs with whatever was attached. A
		// compile failure's IllegalStateException propagates out of the constructor.
		try {
			fragmentShaderID = createShader(
					Minecraft.getMinecraft().getResourceManager().getResource(new ResourceLocation(fragShaderLoc))
							.getInputStream(),
					constants[0]);
			GL20.glAttachShader(program, fragmentShaderID);
			vertexShaderID = createShader(
					Minecraft.getMinecraft().getResourceManager().getResource(new ResourceLocation(vertShaderLoc))
							.getInputStream(),
					constants[1]);
			GL20.glAttachShader(program, vertexShaderID);
		} catch (IOException e) {
			e.printStackTrace();
		}

		GL20.glLinkProgram(program);
		final int status = GL20.glGetProgrami(program, constants[2]);
		// If linking fails, programID stays 0, so init() then binds program 0.
		if (isZero(status)) {
			return;
		} else {
			programID = program;
		}
	}

	public void unload() {
		// Program 0 unbinds any shader and returns to the fixed-function pipeline.
		GL20.glUseProgram(constants[3]);
	}

	private String readShader(InputStream file) {
		final StringBuilder shaderSource = new StringBuilder();

		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(file));
			String line;

			while (isNotNull((line = reader.readLine()))) {
				// readLine strips line endings, so a newline is re-added. Without it, a GLSL line
				// comment would swallow all the code after it.
				shaderSource.append(line).append((char) constants[7]);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return shaderSource.toString();
	}

	// Decodes a Base64 string encrypted with DES, keyed by the first 8 bytes of the MD5 of the given key
	private static String decryptDes(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
							constants[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[8], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void deleteShaderProgram() {
		// When linking failed, programID is 0, and GL silently ignores glDeleteProgram(0).
		GL20.glDeleteShader(vertexShaderID);
		GL20.glDeleteShader(fragmentShaderID);
		GL20.glDeleteProgram(programID);
	}

	public int getUniform(String name) {
		return GL20.glGetUniformLocation(programID, name);
	}

	public void setUniformf(String name, float... args) {
		final int loc = GL20.glGetUniformLocation(programID, name);
		// This follows the same argument-count rule as setUniformi.
		if (isGreater(args.length, constants[6])) {
			GL20.glUniform2f(loc, args[constants[3]], args[constants[6]]);
		} else {
			GL20.glUniform1f(loc, args[constants[3]]);
		}
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	public int getProgramID() {
		return programID;
	}

	public ShaderUtil(String fragmentShader) {
		// The vertex shader location comes from strings[0], which is decrypted when the class
		// loads.
		this(fragmentShader, strings[constants[3]]);
	}

	public void init() {
		GL20.glUseProgram(programID);
	}

	private static boolean isGreater(int left, int right) {
		return left > right;
	}

	private int createShader(InputStream inputStream, int shaderType) {
		final int shader = GL20.glCreateShader(shaderType);
		GL20.glShaderSource(shader, readShader(inputStream));
		GL20.glCompileShader(shader);
		// A compile status of 0 means failure. The message formats strings[1] with the numeric
		// type, for example 35632 for GL_FRAGMENT_SHADER.
		if (isZero(GL20.glGetShaderi(shader, constants[5]))) {
			throw new IllegalStateException(String.format(strings[constants[6]], shaderType));
		} else {
			return shader;
		}
	}
}
