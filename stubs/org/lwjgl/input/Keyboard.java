// Stand-in for LWJGL 2's Keyboard (host program, see README): no device; it holds the key state and the queue of
// key events that the stand-in game (or a test playing the player) sets with setKey.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_W = 17;
    public static final int KEY_RETURN = 28;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_SPACE = 57;

    private static final boolean[] keyDown = new boolean[256];
    private static final Deque<int[]> events = new ArrayDeque<>();
    private static int[] event = {0, 0, 0};

    /**
     * No such method in LWJGL's Keyboard, whose key state and events come from the device once
     * Keyboard.create has run.
     */
    public static void setKey(int key, char character, boolean down) {
        keyDown[key] = down;
        events.add(new int[] {key, character, down ? 1 : 0});
    }

    public static boolean isKeyDown(int key) {
        return key > 0 && key < keyDown.length && keyDown[key];
    }

    public static boolean next() {
        if (events.isEmpty()) {
            return false;
        }
        event = events.poll();
        return true;
    }

    public static int getEventKey() {
        return event[0];
    }

    public static char getEventCharacter() {
        return (char) event[1];
    }

    public static boolean getEventKeyState() {
        return event[2] != 0;
    }
}
