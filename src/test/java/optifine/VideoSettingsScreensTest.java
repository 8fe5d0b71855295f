/*
 * Each test builds a new Minecraft and GameSettings over a fresh temporary directory, shows a
 * plain parent screen, opens one option screen on top through mc.displayGuiScreen, and drives it
 * only with clicks sent through the screen's own mouseClicked, so its hit testing and button
 * handling run as in play. Buttons are found by id, and option controls use their option's ordinal
 * as id. Some screens replace their buttons after a click, so tests look a button up again by id
 * instead of reusing the old object.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.GameSettings.Options;

/** The five video settings screens, opened as the game opens them. */
class VideoSettingsScreensTest
{
    @TempDir
    File dir;
    Minecraft mc;
    GameSettings settings;
    GuiScreen parent = new GuiScreen();

    /** The game at its start: settings, font, and a screen to come back to. */
    static Minecraft startGame(File dir)
    {
        Minecraft mc = new Minecraft(dir);
        mc.gameSettings = new GameSettings(mc, dir);
        mc.fontRendererObj = new FontRenderer();
        return mc;
    }

    /** A mouse press (and, for the left button, its release) at a point, as the game hands it on. */
    static void click(GuiScreen screen, int x, int y, int mouseButton) throws Exception
    {
        // getDeclaredMethod finds GuiScreen's declaration, but invoke still dispatches to a
        // subclass override, so the screen's own mouseClicked runs and decides which button the
        // point hits.
        Method clicked = GuiScreen.class.getDeclaredMethod("mouseClicked", int.class, int.class, int.class);
        clicked.setAccessible(true);
        clicked.invoke(screen, x, y, mouseButton);
    }

    static GuiButton button(GuiScreen screen, int id)
    {
        // orElseThrow throws NoSuchElementException when no button has the id, so a missing button
        // fails the test before any assertion on it.
        return buttons(screen).stream().filter(b -> b.id == id).findFirst().orElseThrow();
    }

    static void clickButton(GuiScreen screen, int id) throws Exception
    {
        GuiButton button = button(screen, id);
        // One pixel in from the top-left corner lies inside any button at least two pixels wide
        // and high; mouse button 0 is the left one.
        click(screen, button.xPosition + 1, button.yPosition + 1, 0);
    }

    @SuppressWarnings("unchecked")
    static List<GuiButton> buttons(GuiScreen screen)
    {
        try
        {
            // The field's current list object is returned, not a copy made now, so it shows
            // whatever the screen holds at this call.
            java.lang.reflect.Field field = GuiScreen.class.getDeclaredField("buttonList");
            field.setAccessible(true);
            return (List<GuiButton>)field.get(screen);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    @BeforeEach
    void start()
    {
        mc = startGame(dir);
        settings = mc.gameSettings;
        mc.displayGuiScreen(parent);
    }

    GuiScreen open(BiFunction<GuiScreen, GameSettings, GuiScreen> screen)
    {
        GuiScreen opened = screen.apply(parent, settings);
        // Shown through the game rather than set up by hand, so the test sees the screen as the
        // game prepares it.
        mc.displayGuiScreen(opened);
        return opened;
    }

    static Stream<Arguments> screens()
    {
        // Each row gives a constructor, its option control count and its other button count;
        // animation has 18 options plus Done, 210 and 211, so 21 buttons.
        return Stream.of(
            Arguments.of((BiFunction<GuiScreen, GameSettings, GuiScreen>)GuiQualitySettingsOF::new, 17, 1),
            Arguments.of((BiFunction<GuiScreen, GameSettings, GuiScreen>)GuiDetailSettingsOF::new, 14, 1),
            Arguments.of((BiFunction<GuiScreen, GameSettings, GuiScreen>)GuiAnimationSettingsOF::new, 18, 3),
            Arguments.of((BiFunction<GuiScreen, GameSettings, GuiScreen>)GuiPerformanceSettingsOF::new, 7, 1),
            Arguments.of((BiFunction<GuiScreen, GameSettings, GuiScreen>)GuiOtherSettingsOF::new, 9, 2));
    }

    @ParameterizedTest
    @MethodSource("screens")
    void opensWithOneControlPerOptionAndDone(BiFunction<GuiScreen, GameSettings, GuiScreen> factory, int options, int others)
    {
        GuiScreen screen = open(factory);
        List<GuiButton> list = buttons(screen);
        assertEquals(options + others, list.size());
        Set<String> places = new HashSet<String>();

        for (GuiButton control : list.subList(0, options))
        {
            Options option = ((IOptionControl)control).getOption();
            // The id must be the option's ordinal, which button() lookups rely on, and only float
            // options may be sliders.
            assertEquals(option.ordinal(), control.id);
            assertEquals(option.getEnumFloat(), control instanceof GuiOptionSliderOF);
            assertEquals(settings.getKeyBinding(option), control.displayString);
            assertTrue(places.add(control.xPosition + "," + control.yPosition), "controls overlap");
        }

        assertNotNull(button(screen, 200));
        screen.drawScreen(0, 0, 0.0F);
    }

    @Test
    void buttonClickStepsTheOptionAndRelabelsIt() throws Exception
    {
        GuiScreen screen = open(GuiDetailSettingsOF::new);
        GuiButton clouds = button(screen, Options.CLOUDS.ordinal());
        String before = clouds.displayString;
        // One click leaves clouds at 1, and the same button object now shows the new key binding
        // text.
        clickButton(screen, Options.CLOUDS.ordinal());
        assertEquals(1, settings.getOptionValue(Options.CLOUDS));
        assertNotEquals(before, clouds.displayString);
        assertEquals(settings.getKeyBinding(Options.CLOUDS), clouds.displayString);
        assertSame(clouds, button(screen, Options.CLOUDS.ordinal()), "the detail screen keeps its buttons");
    }

    @Test
    void qualityRebuildsAfterEveryClickButAntiAliasing() throws Exception
    {
        GuiScreen screen = open(GuiQualitySettingsOF::new);
        GuiButton water = button(screen, Options.CLEAR_WATER.ordinal());
        clickButton(screen, Options.CLEAR_WATER.ordinal());
        assertTrue(settings.ofClearWater);
        // Clear water flips to true and the quality screen replaces its buttons, so the old object
        // is no longer in the list.
        assertNotSame(water, button(screen, Options.CLEAR_WATER.ordinal()));
        assertEquals(settings.getKeyBinding(Options.CLEAR_WATER), button(screen, Options.CLEAR_WATER.ordinal()).displayString);

        GuiButton aa = button(screen, Options.AA_LEVEL.ordinal());
        // Clicking 75 pixels into the anti-aliasing slider sets level 8.0 without a rebuild, so
        // the slider object stays.
        click(screen, aa.xPosition + 75, aa.yPosition + 1, 0);
        assertSame(aa, button(screen, Options.AA_LEVEL.ordinal()));
        assertEquals(8.0F, settings.getOptionFloatValue(Options.AA_LEVEL));
    }

    @Test
    void animationRebuildsAfterAClick() throws Exception
    {
        GuiScreen screen = open(GuiAnimationSettingsOF::new);
        GuiButton lava = button(screen, Options.ANIMATED_LAVA.ordinal());
        clickButton(screen, Options.ANIMATED_LAVA.ordinal());
        assertEquals(1, settings.getOptionValue(Options.ANIMATED_LAVA));
        // Unlike the detail screen, the animation screen swaps in new buttons after the click.
        assertNotSame(lava, button(screen, Options.ANIMATED_LAVA.ordinal()));
    }

    @ParameterizedTest
    @MethodSource("screens")
    void doneSavesAndGoesBack(BiFunction<GuiScreen, GameSettings, GuiScreen> factory, int options, int others) throws Exception
    {
        GuiScreen screen = open(factory);
        GuiButton first = buttons(screen).get(0);
        Options option = ((IOptionControl)first).getOption();
        // x + width - 1 is the last column inside the first control, so the click hits it whether
        // it is a slider or a button.
        click(screen, first.xPosition + GuiVideoSettings.getButtonWidth(first) - 1, first.yPosition + 1, 0);
        clickButton(mc.currentScreen, 200);
        assertSame(parent, mc.currentScreen);
        List<String> saved = Files.readAllLines(dir.toPath().resolve("options.txt"));
        // options.txt must hold key:value for that option, with float text such as 1.0 for slider
        // options and an integer otherwise.
        String value = option.getEnumFloat() ? String.valueOf(settings.getOptionFloatValue(option)) : String.valueOf(settings.getOptionValue(option));
        assertTrue(saved.contains(option.getEnumString() + ":" + value), saved.toString());
    }

    @Test
    void animationAllOnAndAllOff() throws Exception
    {
        GuiScreen screen = open(GuiAnimationSettingsOF::new);
        // Fire is turned on first, so all-on (210) must also handle options that are already on.
        clickButton(screen, Options.ANIMATED_FIRE.ordinal());
        clickButton(screen, 210);
        List<GuiButton> list = buttons(screen);

        // After all-on, each of the 18 option controls reads 1 and shows its refreshed label.
        for (GuiButton control : list.subList(0, 18))
        {
            assertEquals(1, settings.getOptionValue(((IOptionControl)control).getOption()));
            assertEquals(settings.getKeyBinding(((IOptionControl)control).getOption()), control.displayString);
        }

        clickButton(screen, 211);

        for (GuiButton control : buttons(screen).subList(0, 18))
        {
            assertEquals(0, settings.getOptionValue(((IOptionControl)control).getOption()));
        }

        assertSame(screen, mc.currentScreen);
    }

    @Test
    void resetAsksYesResetsNoKeeps() throws Exception
    {
        GuiScreen screen = open(GuiOtherSettingsOF::new);
        clickButton(screen, Options.SHOW_FPS.ordinal());
        // Reset (210) shows a GuiYesNo instead of resetting at once.
        clickButton(screen, 210);
        assertTrue(mc.currentScreen instanceof GuiYesNo);
        assertTrue(new File(dir, "options.txt").isFile(), "reset saves before it asks");
        // Button 1 answers no: back on the options screen with show FPS still 1.
        clickButton(mc.currentScreen, 1);
        assertSame(screen, mc.currentScreen);
        assertEquals(1, settings.getOptionValue(Options.SHOW_FPS));

        clickButton(screen, 210);
        // Button 0 answers yes: show FPS goes back to 0 and its label follows.
        clickButton(mc.currentScreen, 0);
        assertSame(screen, mc.currentScreen);
        assertEquals(0, settings.getOptionValue(Options.SHOW_FPS));
        assertEquals(settings.getKeyBinding(Options.SHOW_FPS), button(screen, Options.SHOW_FPS.ordinal()).displayString);
    }
}
