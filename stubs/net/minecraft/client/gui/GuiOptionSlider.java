// Stand-in for the game's option slider (host program, see README): pressing sets the option's
// float value from the mouse position; headless, nothing is drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton
{
    private final GameSettings.Options options;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option)
    {
        super(id, x, y, 150, 20, "");
        this.options = option;
        Minecraft mc = Minecraft.getMinecraft();
        this.displayString = mc.gameSettings.getKeyBinding(option);
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY)
    {
        // Only a press sets the value in this stub, while the game also follows the mouse while it
        // is dragged.
        if (super.mousePressed(mc, mouseX, mouseY))
        {
            this.setValue(mc, mouseX);
            return true;
        }

        return false;
    }

    private void setValue(Minecraft mc, int mouseX)
    {
        float value = this.options.denormalizeValue((float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8));
        mc.gameSettings.setOptionFloatValue(this.options, value);
        this.displayString = mc.gameSettings.getKeyBinding(this.options);
    }
}
