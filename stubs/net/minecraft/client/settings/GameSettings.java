// Stand-in for the game's settings (host program, see README): the options the project's video
// settings screens list, each with its value (a step for buttons, a float for sliders), written to
// options.txt in the game folder by saveOptions.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class GameSettings
{
    private static final Set<Options> ANIMATIONS = EnumSet.of(Options.ANIMATED_WATER, Options.ANIMATED_LAVA, Options.ANIMATED_FIRE, Options.ANIMATED_PORTAL, Options.ANIMATED_REDSTONE, Options.ANIMATED_EXPLOSION, Options.ANIMATED_FLAME, Options.ANIMATED_SMOKE, Options.VOID_PARTICLES, Options.WATER_PARTICLES, Options.RAIN_SPLASH, Options.PORTAL_PARTICLES, Options.POTION_PARTICLES, Options.DRIPPING_WATER_LAVA, Options.ANIMATED_TERRAIN, Options.ANIMATED_TEXTURES, Options.FIREWORK_PARTICLES, Options.PARTICLES);
    private final File optionsFile;
    private final int[] optionValues = new int[Options.values().length];
    private final float[] optionFloatValues = new float[Options.values().length];
    public boolean ofClearWater;
    public boolean snooperEnabled = true;
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public float mouseSensitivity = 0.5F;
    public int thirdPersonView;
    public boolean ofFastRender;

    public GameSettings(Minecraft mcIn, File mcDataDir)
    {
        this.optionsFile = new File(mcDataDir, "options.txt");
        // Only resets; the game also reads options.txt here, so saved values never come back in
        // this stub.
        this.resetSettings();
    }

    /** Steps a button option on by the given count of values, wrapping round. */
    public void setOptionValue(Options option, int step)
    {
        // Does not save to options.txt, whereas the game's setOptionValue ends by saving.
        this.setValue(option, (this.optionValues[option.ordinal()] + step) % option.valueCount);
    }

    public int getOptionValue(Options option)
    {
        return this.optionValues[option.ordinal()];
    }

    public void setOptionFloatValue(Options option, float value)
    {
        this.optionFloatValues[option.ordinal()] = option.snapToStep(value);
    }

    public float getOptionFloatValue(Options option)
    {
        return this.optionFloatValues[option.ordinal()];
    }

    private void setValue(Options option, int value)
    {
        this.optionValues[option.ordinal()] = value;

        if (option == Options.CLEAR_WATER)
        {
            this.ofClearWater = value != 0;
        }

        if (option == Options.FAST_RENDER)
        {
            this.ofFastRender = value != 0;
        }
    }

    /** The button text: the option's name and its value. */
    public String getKeyBinding(Options option)
    {
        String name = I18n.format(option.getEnumString()) + ": ";

        if (option.getEnumFloat())
        {
            float value = this.getOptionFloatValue(option);
            return name + (option.valueStep > 0.0F ? String.valueOf((int)value) : (int)(value * 100.0F) + "%");
        }

        int value = this.getOptionValue(option);
        return name + (option.valueCount == 2 ? I18n.format(value != 0 ? "options.on" : "options.off") : String.valueOf(value));
    }

    public void setAllAnimations(boolean flag)
    {
        for (Options option : ANIMATIONS)
        {
            this.setValue(option, flag ? 1 : 0);
        }
    }

    /** Sets every option back to its first value. */
    public void resetSettings()
    {
        for (Options option : Options.values())
        {
            this.setValue(option, 0);
            this.optionFloatValues[option.ordinal()] = option.valueMin;
        }
    }

    public void saveOptions()
    {
        try (PrintWriter writer = new PrintWriter(this.optionsFile, "UTF-8"))
        {
            for (Options option : Options.values())
            {
                writer.println(option.getEnumString() + ":" + (option.getEnumFloat() ? String.valueOf(this.getOptionFloatValue(option)) : String.valueOf(this.getOptionValue(option))));
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    // Key codes below zero are mouse buttons (-100 is the left one).
    public static boolean isKeyDown(KeyBinding key)
    {
        // Key code 0 (unbound) is passed to Keyboard here; the game returns false for it.
        return key.getKeyCode() < 0 ? Mouse.isButtonDown(key.getKeyCode() + 100) : Keyboard.isKeyDown(key.getKeyCode());
    }

    public static enum Options
    {
        MIPMAP_LEVELS(0.0F, 4.0F, 1.0F), MIPMAP_TYPE(4), AF_LEVEL(1.0F, 16.0F, 1.0F), AA_LEVEL(0.0F, 16.0F, 1.0F), CLEAR_WATER, RANDOM_MOBS, BETTER_GRASS(3), BETTER_SNOW, CUSTOM_FONTS, CUSTOM_COLORS, SWAMP_COLORS, SMOOTH_BIOMES, CONNECTED_TEXTURES(3), NATURAL_TEXTURES, CUSTOM_SKY, CUSTOM_ITEMS, DYNAMIC_LIGHTS(3),
        CLOUDS(4), CLOUD_HEIGHT(0.0F, 1.0F, 0.0F), TREES(3), RAIN(4), SKY, STARS, SUN_MOON, SHOW_CAPES, TRANSLUCENT_BLOCKS(3), HELD_ITEM_TOOLTIPS, DROPPED_ITEMS(3), ENTITY_SHADOWS, VIGNETTE(3), DYNAMIC_FOV,
        ANIMATED_WATER, ANIMATED_LAVA, ANIMATED_FIRE, ANIMATED_PORTAL, ANIMATED_REDSTONE, ANIMATED_EXPLOSION, ANIMATED_FLAME, ANIMATED_SMOKE, VOID_PARTICLES, WATER_PARTICLES, RAIN_SPLASH, PORTAL_PARTICLES, POTION_PARTICLES, DRIPPING_WATER_LAVA, ANIMATED_TERRAIN, ANIMATED_TEXTURES, FIREWORK_PARTICLES, PARTICLES,
        SMOOTH_FPS, SMOOTH_WORLD, FAST_RENDER, FAST_MATH, CHUNK_UPDATES(5), CHUNK_UPDATES_DYNAMIC, LAZY_CHUNK_LOADING,
        LAGOMETER, PROFILER, WEATHER, TIME(4), USE_FULLSCREEN, FULLSCREEN_MODE(3), SHOW_FPS, AUTOSAVE_TICKS(4), ANAGLYPH;

        private final boolean enumFloat;
        private final int valueCount;
        private final float valueMin;
        private final float valueMax;
        private final float valueStep;

        private Options()
        {
            this(2);
        }

        private Options(int valueCount)
        {
            this(false, valueCount, 0.0F, 0.0F, 0.0F);
        }

        private Options(float valueMin, float valueMax, float valueStep)
        {
            this(true, 0, valueMin, valueMax, valueStep);
        }

        private Options(boolean enumFloat, int valueCount, float valueMin, float valueMax, float valueStep)
        {
            this.enumFloat = enumFloat;
            this.valueCount = valueCount;
            this.valueMin = valueMin;
            this.valueMax = valueMax;
            this.valueStep = valueStep;
        }

        public static Options getEnumOptions(int ordinal)
        {
            for (Options option : values())
            {
                if (option.returnEnumOrdinal() == ordinal)
                {
                    return option;
                }
            }

            return null;
        }

        public boolean getEnumFloat()
        {
            return this.enumFloat;
        }

        public int returnEnumOrdinal()
        {
            return this.ordinal();
        }

        /** The option's translation key. */
        public String getEnumString()
        {
            // Derived from the constant's name here; the game stores its own key with each
            // constant.
            return "options." + this.name().toLowerCase(Locale.ROOT);
        }

        public float denormalizeValue(float value)
        {
            return this.snapToStep(this.valueMin + (this.valueMax - this.valueMin) * value);
        }

        public float snapToStep(float value)
        {
            if (this.valueStep > 0.0F)
            {
                value = this.valueStep * (float)Math.round(value / this.valueStep);
            }

            return Math.max(this.valueMin, Math.min(this.valueMax, value));
        }
    }
}
