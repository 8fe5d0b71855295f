/*
 * Base screen that adds right-click handling to buttons. mouseClicked lets the normal click logic
 * run first. For button 1 it then finds the visible button under the cursor with
 * getSelectedButton. If that button is enabled, it plays the press sound and calls
 * actionPerformedRightClick, which subclasses override.
 */
package optifine;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;

public class GuiScreenOF extends GuiScreen
{
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);

        // Mouse button 1 is the right button; left clicks are handled by GuiScreen alone.
        if (equal(mouseButton, intConstants[0]))
        {
            GuiButton button = getSelectedButton(this.buttonList, mouseX, mouseY);

            if (isNotNull(button) && isNonZero(button.enabled ? intConstants[0] : intConstants[1]))
            {
                button.playPressSound(this.mc.getSoundHandler());
                this.actionPerformedRightClick(button);
            }
        }
    }

    /**
     * Called when an enabled button is right-clicked; does nothing by default.
     */
    protected void actionPerformedRightClick(GuiButton button) throws IOException
    {
    }

    /**
     * Returns the first visible button, in list order, whose rectangle contains the point, or null
     * when none does or the list is empty. Bounds include the left and top edges and exclude the
     * right and bottom, and the size comes from GuiVideoSettings.
     */
    public static GuiButton getSelectedButton(List<GuiButton> buttons, int x, int y)
    {
        for (int i = intConstants[1]; lessThan(i, buttons.size()); ++i)
        {
            GuiButton button = buttons.get(i);

            if (isNonZero(button.visible ? intConstants[0] : intConstants[1]))
            {
                int buttonWidth = GuiVideoSettings.getButtonWidth(button);
                int buttonHeight = GuiVideoSettings.getButtonHeight(button);

                if (greaterOrEqual(x, button.xPosition) && greaterOrEqual(y, button.yPosition) && lessThan(x, button.xPosition + buttonWidth) && lessThan(y, button.yPosition + buttonHeight))
                {
                    return button;
                }
            }
        }

        return null;
    }

    private static boolean equal(int a, int b)
    {
        return a == b;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean greaterOrEqual(int a, int b)
    {
        return a >= b;
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    static
    {
        initIntConstants();
    }
    /**
     * Has no initialiser, so the array built by the static block above is kept.
     */
    private static int[] intConstants;

    private static void initIntConstants()
    {
        intConstants = new int[2];
        intConstants[0] = 1;
        intConstants[1] = 0;
    }
}
