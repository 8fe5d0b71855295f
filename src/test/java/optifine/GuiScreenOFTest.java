/*
 * Checks the click handling of the screen base class. A right click on a button plays one sound
 * and calls the right-click action, and a left click calls only the normal action. A disabled
 * button on top stops the click, a hidden one lets the button below take it, and the lookup uses
 * half-open bounds in list order.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.GuiButton;

class GuiScreenOFTest
{
    @TempDir
    File dir;
    /**
     * Names of the sounds the replaced handler was asked to play, one per press.
     */
    final List<String> sounds = new ArrayList<String>();
    Screen screen = new Screen();

    /** Buttons a and b share a place (a first); c stands apart. */
    static class Screen extends GuiScreenOF
    {
        final GuiButton a = new GuiButton(1, 10, 10, 50, 20, "a");
        final GuiButton b = new GuiButton(2, 10, 10, 50, 20, "b");
        final GuiButton c = new GuiButton(3, 100, 10, 50, 20, "c");
        /**
         * Ids passed to the left-click and right-click actions, in call order.
         */
        final List<Integer> left = new ArrayList<Integer>();
        final List<Integer> right = new ArrayList<Integer>();

        @Override
        public void initGui()
        {
            this.buttonList.addAll(Arrays.asList(this.a, this.b, this.c));
        }

        @Override
        protected void actionPerformed(GuiButton button)
        {
            this.left.add(button.id);
        }

        @Override
        protected void actionPerformedRightClick(GuiButton button)
        {
            this.right.add(button.id);
        }
    }

    @BeforeEach
    void open()
    {
        // The sound handler is swapped after the game starts, so every press lands in the list.
        // Then the screen is shown, which fills its button list.
        Minecraft mc = VideoSettingsScreensTest.startGame(dir);
        mc.mcSoundHandler = new SoundHandler()
        {
            @Override
            public void playSound(String soundName)
            {
                sounds.add(soundName);
            }
        };
        mc.displayGuiScreen(this.screen);
    }

    @Test
    void rightClickPlaysThePressSoundAndCallsTheRightClickAction() throws Exception
    {
        // (120, 20) lies inside c, which spans x 100 to 149 and y 10 to 29. Mouse button 1 is the
        // right button.
        this.screen.mouseClicked(120, 20, 1);
        assertEquals(Arrays.asList(3), this.screen.right);
        assertEquals(1, this.sounds.size());
        assertTrue(this.screen.left.isEmpty());

        this.screen.mouseClicked(120, 20, 0);
        assertEquals(Arrays.asList(3), this.screen.left);
        assertEquals(Arrays.asList(3), this.screen.right, "a left click is no right click");
    }

    @Test
    void aDisabledButtonBlocksAndAnInvisibleOneIsSkipped() throws Exception
    {
        this.screen.a.enabled = false;
        // (20, 20) lies on a, which comes first in the list. Disabled, it takes the click without
        // any action or sound, and b is not tried.
        this.screen.mouseClicked(20, 20, 1);
        assertTrue(this.screen.right.isEmpty());
        assertTrue(this.sounds.isEmpty());

        this.screen.a.visible = false;
        this.screen.mouseClicked(20, 20, 1);
        assertEquals(Arrays.asList(2), this.screen.right);
    }

    @Test
    void selectedButtonIsTheFirstWhoseHalfOpenBoundsHoldThePoint()
    {
        List<GuiButton> list = Arrays.asList(this.screen.a, this.screen.b, this.screen.c);
        // Bounds run from x to x + width - 1 and from y to y + height - 1. So (59, 29) is a's last
        // pixel, while (60, 20) and (20, 30) fall just outside.
        assertSame(this.screen.a, GuiScreenOF.getSelectedButton(list, 10, 10));
        assertSame(this.screen.a, GuiScreenOF.getSelectedButton(list, 59, 29));
        assertNull(GuiScreenOF.getSelectedButton(list, 60, 20));
        assertNull(GuiScreenOF.getSelectedButton(list, 20, 30));
        assertNull(GuiScreenOF.getSelectedButton(Collections.<GuiButton>emptyList(), 10, 10));
    }
}
