// Stand-in for LWJGL 2's Mouse (host program, see README): no device; it holds the pointer position and the button
// state that the stand-in game (or a test playing the player) sets.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] buttonDown = new boolean[3];
    private static int x;
    private static int y;

    public static void setButton(int button, boolean down) {
        buttonDown[button] = down;
    }

    public static void setPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static boolean isButtonDown(int button) {
        return buttonDown[button];
    }

    public static void poll() {
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }
}
