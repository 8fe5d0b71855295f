// Stand-in for the game's KeyBinding (host program, see README): a key of the game's controls and its pressed state.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();

    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        KEYBIND_ARRAY.add(this);
    }

    /**
     * Like setKeyBindState, updates every binding with the code; the game updates one per code and
     * skips code 0.
     */
    public static void onTick(int keyCode) {
        for (KeyBinding keybinding : KEYBIND_ARRAY) {
            if (keybinding.keyCode == keyCode) {
                ++keybinding.pressTime;
            }
        }
    }

    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding keybinding : KEYBIND_ARRAY) {
            if (keybinding.keyCode == keyCode) {
                keybinding.pressed = pressed;
            }
        }
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean isKeyDown() {
        return pressed;
    }

    public void setKeyPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }
}
