// Stand-in for the game's GuiTextField (host program, see README): a one-line text field that takes typed keys while
// focused; headless, nothing is drawn.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    private String text = "";
    private boolean isFocused;

    public GuiTextField(int componentId, FontRenderer fontRenderer, int x, int y, int width, int height) {
        xPosition = x;
        yPosition = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

    /**
     * Text is added only at the end here, with no cursor, copy, paste or length cap. The game caps
     * text at 32 characters by default and refuses §.
     */
    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!isFocused) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
        } else if (typedChar >= ' ' && typedChar != 127) {
            text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        setFocused(mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height);
    }

    public void drawTextBox() {
    }
}
