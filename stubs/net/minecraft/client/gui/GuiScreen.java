// Stand-in for the game's screen base (host program, see README): holds the buttons and hands left
// clicks to them (headless, nothing is drawn).
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
    protected Minecraft mc;
    public int width;
    public int height;
    protected List<GuiButton> buttonList = new ArrayList<GuiButton>();
    protected FontRenderer fontRendererObj;

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
    }

    protected void actionPerformed(GuiButton button) throws IOException
    {
    }

    /** Left button (0) only; a screen that rebuilds its buttons in actionPerformed is safe here. */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        if (mouseButton == 0)
        {
            for (int i = 0; i < this.buttonList.size(); ++i)
            {
                GuiButton button = this.buttonList.get(i);

                if (button.mousePressed(this.mc, mouseX, mouseY))
                {
                    button.playPressSound(this.mc.getSoundHandler());
                    this.actionPerformed(button);
                }
            }
        }
    }

    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        this.mc = mc;
        this.fontRendererObj = mc.fontRendererObj;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        this.initGui();
    }

    public void initGui()
    {
    }

    /** The game darkens what lies behind the screen; headless, nothing is drawn. */
    public void drawDefaultBackground()
    {
    }

    /**
     * Reads only the keyboard in this stub. The game also drains mouse events here and turns
     * presses into mouseClicked calls, so a click never reaches mouseClicked this way.
     */
    public void handleInput() throws IOException
    {
        while (Keyboard.next())
        {
            if (Keyboard.getEventKeyState())
            {
                this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.mc.displayGuiScreen(null);
        }
    }

    public void updateScreen()
    {
    }

    public void onGuiClosed()
    {
    }
}
