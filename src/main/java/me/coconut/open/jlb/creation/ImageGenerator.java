/*
 * Renders an image over a diagonal colour gradient and writes the result to a file. Both generate
 * overloads end in the full version, which fills a canvas with a GradientPaint, draws the given
 * image scaled over it and saves it through ImageIO. The numbers and the output format name come
 * from two static tables built once in the static initializer. The int table must be built before
 * the string table, because the string table's size and index are read from it.
 */
package me.coconut.open.jlb.creation;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

public class ImageGenerator {
	/**
	 * Holds one entry, the format name passed to ImageIO.write.
	 */
	private static String[] stringTable;
	/**
	 * Index 0 holds 1 and index 1 holds 0; index 1 serves as the zero origin and starting index
	 * throughout.
	 */
	private static int[] intTable;
	
	static {
		/*
	     * Initializes the ints used by the decoders
	     */
		initIntTable();
	    /*
	     * Initializes the strings used by the decoders
	     */
	    initStringTable();
	}

	public static void generate(Image image, int width, int height, Color colorStart, Color colorEnd, File toSave) {
		// The type argument is intTable[0], which is 1, the value BufferedImage defines as
		// TYPE_INT_RGB, so the canvas has no alpha channel.
		BufferedImage bi = new BufferedImage(width, height, intTable[0]);
	    Graphics2D ig2 = bi.createGraphics();
	 
	    // The gradient runs from the top-left corner in colorStart to the bottom-right corner at
	    // (width, height) in colorEnd.
	    GradientPaint gp = new GradientPaint(0, 0, colorStart, width, height, colorEnd);
	    ig2.setPaint(gp);
	 
	    ig2.draw(new Rectangle(intTable[1], intTable[1], width, height));
	    ig2.fillRect(intTable[1], intTable[1], width, height);
	 
	    // The image is scaled to the full width and height, so opaque parts of it cover the
	    // gradient.
	    ig2.drawImage(image, intTable[1], intTable[1], width, height, null, null);
	    ig2.dispose();
	 
	    try {
			// An IOException is printed and swallowed, so the caller gets no signal that the file
			// was not written.
			ImageIO.write(bi, stringTable[intTable[1]], toSave);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void generate(Image image, int width, int height, File toSave) {
		// Uses a red-to-orange gradient by default.
		generate(image, width, height, Color.red, Color.orange, toSave);
	}
	
	/*
     * This method initializes the String Table
     */
    private static void initStringTable() {
        // The length is intTable[0], which is 1, so the table holds exactly the one format name at
        // index 0.
        stringTable = new String[intTable[0]];
        stringTable[intTable[1]] = decodeString("", "");
    }

    /*
     * This method initializes the Int Table
     */
    private static void initIntTable() {
        intTable = new int[2];
        intTable[0] = " ".length();
        intTable[1] = "".length();
    }
    
    /*
     * This method decodes a Base64 string XORed with the key
     */
    private static String decodeString(String base64String, String key) {
        // The Base64 input is first turned back into UTF-8 text, and the XOR below then runs per
        // char of that text.
        base64String = new String(Base64.getDecoder().decode(base64String.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[1];
        char[] arrayOfChar;
        int j = (arrayOfChar = base64String.toCharArray()).length;
        for (int i = intTable[1]; isLessThan(i, j); i++) {
            char c = arrayOfChar[i];
            // The key repeats cyclically through the modulo; with a 3-char key, the char at index
            // 4 is XORed with key char 1.
            decodedString.append((char) (c ^ keyChars[(keyIndex++ % keyChars.length)]));
        }
        return String.valueOf(decodedString);
    }
    
    /*
     * Wraps the comparison used by the decoder as a single method call.
     */
    private static boolean isLessThan(int value1, int value2) {
        return value1 < value2;
    }
}
