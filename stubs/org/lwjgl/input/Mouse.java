// Stand-in for LWJGL 2's Mouse (host program, see README): no device; the pointer stays at 0, 0 and it holds the
// button state that the stand-in game (or a test playing the player) sets.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] buttonDown = new boolean[3];

    public static void setButton(int button, boolean down) {
        buttonDown[button] = down;
    }

    public static boolean isButtonDown(int button) {
        return buttonDown[button];
    }

    public static void poll() {
    }

    /**
     * Always 0 here; LWJGL reports the pointer's position.
     */
    public static int getX() {
        return 0;
    }

    public static int getY() {
        return 0;
    }
}
