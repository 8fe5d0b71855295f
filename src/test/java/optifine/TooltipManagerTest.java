/*
 * Checks that resting the mouse on a quality-settings button for the delay draws that option's
 * tooltip lines from the language table. The lines appear in a box placed above or below the
 * pointer. An option without lines, and the Done button, draw nothing extra. A recording font
 * captures each drawn string with its place.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings.Options;

/** Tooltips of the video settings screens, with a language table that has lines for some options. */
class TooltipManagerTest
{
    @TempDir
    File dir;

    /** Text the font was asked to draw, with its place. */
    static class Font extends FontRenderer
    {
        final List<String> drawn = new ArrayList<String>();

        @Override
        public int drawStringWithShadow(String text, float x, float y, int color)
        {
            // The place is cast to whole pixels for the record, and the real draw still runs.
            this.drawn.add(text + "@" + (int)x + "," + (int)y);
            return super.drawStringWithShadow(text, x, y, color);
        }
    }

    /** A language table with numbered tooltip lines (from 1) under an option's key. */
    static class Lines extends HashMap<String, String>
    {
        final Map<Options, List<String>> lines = new EnumMap<Options, List<String>>(Options.class);

        @Override
        public String get(Object key)
        {
            for (Map.Entry<Options, List<String>> entry : this.lines.entrySet())
            {
                // A key counts when it starts with the option's enum string and ends with a line
                // number from 1 up. That number picks the entry in the option's list.
                for (int i = 0; key != null && ((String)key).startsWith(entry.getKey().getEnumString()) && i < entry.getValue().size(); ++i)
                {
                    if (((String)key).endsWith(String.valueOf(i + 1)))
                    {
                        return entry.getValue().get(i);
                    }
                }
            }

            // Any other key falls back to the map's own entries, of which there are none here.
            return super.get(key);
        }
    }

    @AfterEach
    void noLanguage()
    {
        // Restores an empty table so later tests do not see these tooltip lines.
        I18n.setLocale(new HashMap<String, String>());
    }

    /** Draws the screen with the mouse moved to a point, then rested there for the delay. */
    static List<String> restAt(GuiScreen screen, Font font, int x, int y) throws InterruptedException
    {
        font.drawn.clear();
        // Each draw records only the screen title, and the first two draws must show nothing more.
        screen.drawScreen(x, y, 0.0F);
        screen.drawScreen(x + 5, y - 5, 0.0F);
        assertEquals(2, font.drawn.size(), "only the title before the delay");
        // Waits out the rest delay, then draws again at the first point.
        Thread.sleep(720L);
        font.drawn.clear();
        screen.drawScreen(x, y, 0.0F);
        return new ArrayList<String>(font.drawn);
    }

    @Test
    void restingMouseShowsTheOptionsLines() throws Exception
    {
        Lines table = new Lines();
        table.lines.put(Options.MIPMAP_LEVELS, Arrays.asList("Levels of detail", "Higher is smoother"));
        table.lines.put(Options.CONNECTED_TEXTURES, Arrays.asList("Joins glass"));
        I18n.setLocale(table);
        Minecraft mc = VideoSettingsScreensTest.startGame(dir);
        Font font = new Font();
        mc.fontRendererObj = font;
        GuiScreen screen = new GuiQualitySettingsOF(null, mc.gameSettings);
        mc.displayGuiScreen(screen);

        // first row: the box (300 wide, centred) moves down below the pointer
        assertEquals(Arrays.asList("Levels of detail@68,143", "Higher is smoother@68,154"), restAt(screen, font, 60, 30).subList(1, 3));

        // seventh row: the box stays at the top
        assertEquals("Joins glass@68,38", restAt(screen, font, 60, 156).get(1));

        // an option that has no lines, and the Done button, show none
        assertEquals(1, restAt(screen, font, 220, 72).size());
        assertEquals(1, restAt(screen, font, 120, 222).size());
    }
}
