/*
 * Checks where Screen.drawString puts text inside a box: a FontRenderer subclass set with
 * changeRenderer records the x and y it is asked to draw at. The expected x of 48 is 10 plus half
 * of the 76 pixels left when the 24-wide text is taken from 100.
 */
package util.minecraft.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.junit.jupiter.api.Test;

class ScreenTest {

    @Test
    void textIsCentredInItsBox() {
        if (Minecraft.getMinecraft() == null) {
            new Minecraft(new File("target"));
        }
        float[] at = new float[2];
        Screen.changeRenderer(new FontRenderer() {
            @Override
            public int drawString(String text, float x, float y, int color, boolean dropShadow) {
                at[0] = x;
                at[1] = y;
                return 0;
            }
        });
        // the stand-in font draws "abcd" 24 wide and 9 high
        Screen.drawString("abcd", 10, 20, 100, 30, 0, false);
        assertArrayEquals(new float[] {48.0F, 31.0F}, at);
    }
}
