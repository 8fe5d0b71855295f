/*
 * Shows a screen of seventeen graphics-quality options laid out in two columns, plus a button that
 * saves the settings and returns to the screen that opened it. The static initialiser fills a
 * table of integer constants first, then two label strings decrypted at class load, then the
 * option list. initGui turns each option into a toggle button or a slider. actionPerformed cycles
 * toggles, saves on the done button and rebuilds the layout. Every layout number and array index
 * is read from intConstants, so its entries must stay in step with their uses.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiQualitySettingsOF extends GuiScreen
{
    protected String title;
    private GuiScreen prevScreen;
    private GameSettings settings;
    private TooltipManager tooltipManager = new TooltipManager(this);
    private static GameSettings.Options[] enumOptions;
    private static String[] stringConstants;
    private static int[] intConstants;

    public GuiQualitySettingsOF(GuiScreen parentScreen, GameSettings gameSettings)
    {
        this.prevScreen = parentScreen;
        this.settings = gameSettings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        // Title text comes from the first decrypted string; the index is 0 | 0 = 0, and the empty
        // Object array means no format arguments.
        this.title = I18n.format(stringConstants[(intConstants[1] | intConstants[1])], new Object[intConstants[1]]);
        this.buttonList.clear();

        for (int i = intConstants[1]; i < enumOptions.length; ++i)
        {
            GameSettings.Options option = enumOptions[i];
            // Even indices go in the left column and odd ones in the right, 160 pixels apart: with
            // width 400 and i = 3, x = 200 - 155 + 160 = 205.
            int x = this.width / intConstants[3] - intConstants[18] + i % intConstants[3] * intConstants[19];
            // Each pair of options shares a row 21 pixels tall: with height 240 and i = 3, y = 40
            // + 21 * 1 - 12 = 49.
            int y = this.height / intConstants[7] + intConstants[20] * (i / intConstants[3]) - intConstants[13];

            // Options that are not float-valued get a cycling button labelled with their current
            // value, and float options get a slider; both use the option ordinal as the button id.
            if (isZero(option.getEnumFloat() ? intConstants[2] : intConstants[1]))
            {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }

        // Done button with id 200, placed 100 pixels left of centre at height / 6 + 168 + 11; its
        // label is the second decrypted string, index 1 & ~0 = 1. Option ids stay below 200, which
        // actionPerformed relies on to tell the two apart.
        this.buttonList.add(new GuiButton(intConstants[21], this.width / intConstants[3] - intConstants[22], this.height / intConstants[7] + intConstants[23] + intConstants[12], I18n.format(stringConstants[(intConstants[2] & ~intConstants[1])], new Object[intConstants[1]])));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Clicks on disabled buttons are ignored.
        if (isNonZero(button.enabled ? intConstants[2] : intConstants[1]))
        {
            // Option buttons advance their setting by one step, then re-read the label so it shows
            // the new value.
            if (lessThan(button.id, intConstants[21]) && isNonZero(button instanceof GuiOptionButton ? intConstants[2] : intConstants[1]))
            {
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intConstants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            // The done button saves all game options before returning to the parent screen.
            if (equal(button.id, intConstants[21]))
            {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            // Any click other than on the antialiasing option re-applies the current scaled size,
            // which makes GuiScreen run initGui again, so every button and slider is rebuilt from
            // the new settings.
            if (notEqual(button.id, GameSettings.Options.AA_LEVEL.ordinal()))
            {
                ScaledResolution resolution = new ScaledResolution(this.mc);
                this.setWorldAndResolution(this.mc, resolution.getScaledWidth(), resolution.getScaledHeight());
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Title is centred at y 15 in white (0xFFFFFF).
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0D, intConstants[24]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after the buttons so they appear on top of them.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    /**
     * Decrypts a Base64 DES string whose key is taken from the MD5 digest of the given password.
     */
    private static String decrypt(String encrypted, String password)
    {
        try
        {
            // Only the first 8 bytes of the 16-byte MD5 digest form the key, because DES takes an
            // 8-byte key.
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest, intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], key);
            byte[] data = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Any failure, such as bad Base64 or bad padding, is printed and returns null instead
            // of throwing, so class loading still completes.
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Small int comparisons used by the conditions above; booleans are first mapped to 1 or 0 and
     * then tested here.
     */
    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean equal(int a, int b)
    {
        return a == b;
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean notEqual(int a, int b)
    {
        return a != b;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    static
    {
        // Integer constants must be set first, because the string table's size, the DES key length
        // and every option index are read from them.
        initIntConstants();
        initStringConstants();
        // Seventeen slots, filled in the order the options appear on screen, two per row.
        enumOptions = new GameSettings.Options[intConstants[0]];
        GuiQualitySettingsOF.enumOptions[intConstants[1]] = GameSettings.Options.MIPMAP_LEVELS;
        GuiQualitySettingsOF.enumOptions[intConstants[2]] = GameSettings.Options.MIPMAP_TYPE;
        GuiQualitySettingsOF.enumOptions[intConstants[3]] = GameSettings.Options.AF_LEVEL;
        GuiQualitySettingsOF.enumOptions[intConstants[4]] = GameSettings.Options.AA_LEVEL;
        GuiQualitySettingsOF.enumOptions[intConstants[5]] = GameSettings.Options.CLEAR_WATER;
        GuiQualitySettingsOF.enumOptions[intConstants[6]] = GameSettings.Options.RANDOM_MOBS;
        GuiQualitySettingsOF.enumOptions[intConstants[7]] = GameSettings.Options.BETTER_GRASS;
        GuiQualitySettingsOF.enumOptions[intConstants[8]] = GameSettings.Options.BETTER_SNOW;
        GuiQualitySettingsOF.enumOptions[intConstants[9]] = GameSettings.Options.CUSTOM_FONTS;
        GuiQualitySettingsOF.enumOptions[intConstants[10]] = GameSettings.Options.CUSTOM_COLORS;
        GuiQualitySettingsOF.enumOptions[intConstants[11]] = GameSettings.Options.SWAMP_COLORS;
        GuiQualitySettingsOF.enumOptions[intConstants[12]] = GameSettings.Options.SMOOTH_BIOMES;
        GuiQualitySettingsOF.enumOptions[intConstants[13]] = GameSettings.Options.CONNECTED_TEXTURES;
        GuiQualitySettingsOF.enumOptions[intConstants[14]] = GameSettings.Options.NATURAL_TEXTURES;
        GuiQualitySettingsOF.enumOptions[intConstants[15]] = GameSettings.Options.CUSTOM_SKY;
        GuiQualitySettingsOF.enumOptions[intConstants[16]] = GameSettings.Options.CUSTOM_ITEMS;
        GuiQualitySettingsOF.enumOptions[intConstants[17]] = GameSettings.Options.DYNAMIC_LIGHTS;
    }

    private static void initIntConstants()
    {
        // Slots 1 to 17 hold 0 to 16 for indexing; the rest are layout sizes, the done-button id
        // 200 and the title colour.
        intConstants = new int[25];
        intConstants[0] = 17;
        intConstants[1] = 0;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 10;
        intConstants[12] = 11;
        intConstants[13] = 12;
        intConstants[14] = 13;
        intConstants[15] = 14;
        intConstants[16] = 15;
        intConstants[17] = 16;
        intConstants[18] = 155;
        intConstants[19] = 160;
        intConstants[20] = 21;
        intConstants[21] = 200;
        intConstants[22] = 100;
        intConstants[23] = 168;
        intConstants[24] = 0xFFFFFF;
    }

    private static void initStringConstants()
    {
        // Two strings, the screen title and the done-button label, each decrypted with its own
        // password.
        stringConstants = new String[intConstants[3]];
        GuiQualitySettingsOF.stringConstants[intConstants[1]] = decrypt("PekJOgwT0SHoM1xxoMWrtw4Uu5tHyzyd", "HNqyW");
        GuiQualitySettingsOF.stringConstants[intConstants[2]] = decrypt("Zr+FoW+8FxtmK5YE747Q6Q==", "CcyLE");
    }
}
