/*
 * Shows a boxed, multi-line tooltip for the game-option button under the mouse once the pointer
 * has rested there. The owning screen calls drawTooltips every frame with the mouse position and
 * its button list. That method tracks where and when the mouse settled, finds the hovered button,
 * looks up that option's numbered text lines and draws them in a panel. Layout numbers, colours
 * and two string pieces are read from static tables that are filled once when the class loads.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.settings.GameSettings;

public class TooltipManager
{
    /**
     * Screen whose width and height place the panel; set once by the constructor.
     */
    private GuiScreen guiScreen = null;
    /**
     * Time in milliseconds when the mouse last moved more than 5 pixels on either axis; the 700 ms
     * delay is counted from here.
     */
    private long mouseStillTime;
    private int lastMouseX;
    private int lastMouseY;
    /**
     * Table of numbers read by index everywhere in the class; its values are set in
     * initIntConstants.
     */
    private static int[] intConstants;
    /**
     * Two strings decrypted at class load: index 0 is a line suffix that selects the highlight
     * colour, and index 1 is the separator in tooltip keys.
     */
    private static String[] stringConstants;
    
    static {
        // The integer table must be filled first, because the string setup and both decrypt
        // methods read indexes 0, 3, 14 and 15 from it.
        initIntConstants();
        initStringConstants();
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public TooltipManager(final GuiScreen guiScreen) {
        this.lastMouseX = TooltipManager.intConstants[0];
        this.lastMouseY = TooltipManager.intConstants[0];
        this.mouseStillTime = 0L;
        this.guiScreen = guiScreen;
    }
    
    public void drawTooltips(final int mouseX, final int mouseY, final List buttonList) {
        // The mouse counts as still while it stays within 5 pixels of the stored anchor on both
        // axes; any larger move takes the else branch and restarts the timer.
        if (isLessOrEqual(Math.abs(mouseX - this.lastMouseX), TooltipManager.intConstants[1]) && isLessOrEqual(Math.abs(mouseY - this.lastMouseY), TooltipManager.intConstants[1])) {
            // the mouse has to rest for the delay before the tooltip shows
            if (!isNonNegative(compareLongs(System.currentTimeMillis(), this.mouseStillTime + TooltipManager.intConstants[2]))) {
                return;
            }
            // Panel geometry is 300 wide, centred on the screen. For example, with width 427 and
            // height 240, x1 is 213 - 150 = 63, and y1 starts at 40 - 7 = 33.
            final int x1 = this.guiScreen.width / TooltipManager.intConstants[3] - TooltipManager.intConstants[4];
            int y1 = this.guiScreen.height / TooltipManager.intConstants[5] - TooltipManager.intConstants[6];
            // When the mouse is at or above y1 + 98, the panel moves 105 pixels down so it does
            // not cover the pointer; with mouseY 100 and y1 33, 100 <= 131, so y1 becomes 138.
            if (isLessOrEqual(mouseY, y1 + TooltipManager.intConstants[7])) {
                y1 += 105;
            }
            final int x2 = x1 + TooltipManager.intConstants[4] + TooltipManager.intConstants[4];
            // The panel is 84 + 10 = 94 tall, so with y1 138 it spans to 232.
            final int y2 = y1 + (TooltipManager.intConstants[8] + TooltipManager.intConstants[9]);
            final GuiButton button = this.getSelectedButton(mouseX, mouseY, buttonList);
            // A null result from getSelectedButton also fails this instanceof test, so no tooltip
            // is drawn when nothing is hovered.
            if (isNonZero(button instanceof IOptionControl ? 1 : 0)) {
                final GameSettings.Options option = ((IOptionControl)button).getOption();
                final String[] tooltipLines = getTooltipLines(option);
                if (isNull(tooltipLines)) {
                    return;
                }
                // The same colour is passed for both gradient ends, so the background is a uniform
                // fill.
                GuiVideoSettings.drawGradientRect(this.guiScreen, x1, y1, x2, y2, TooltipManager.intConstants[10], TooltipManager.intConstants[10]);
                for (int i = TooltipManager.intConstants[0]; i < tooltipLines.length; ++i) {
                    final String line = tooltipLines[i];
                    int color = TooltipManager.intConstants[11];
                    // Lines ending in the first decrypted string are drawn in 0xFF2020 instead of
                    // the default 0xDDDDDD.
                    if (isNonZero(line.endsWith(TooltipManager.stringConstants[TooltipManager.intConstants[0]]) ? 1 : 0)) {
                        color = TooltipManager.intConstants[12];
                    }
                    // Text is inset 5 pixels from the panel corner, and each line sits 11 pixels
                    // below the previous one.
                    Minecraft.getMinecraft().fontRendererObj.drawStringWithShadow(line, x1 + TooltipManager.intConstants[1], y1 + TooltipManager.intConstants[1] + i * TooltipManager.intConstants[13], color);
                }
            }
        }
        else {
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            this.mouseStillTime = System.currentTimeMillis();
        }
    }
    
    /**
     * Returns the first button in list order whose rectangle holds the point. Left and top edges
     * count as inside, right and bottom edges do not. Returns null when no button matches or the
     * list is empty.
     */
    private GuiButton getSelectedButton(final int x, final int y, final List list) {
        for (int i = TooltipManager.intConstants[0]; i < list.size(); ++i) {
            final GuiButton guiButton = (GuiButton)list.get(i);
            final int buttonWidth = GuiVideoSettings.getButtonWidth(guiButton);
            final int buttonHeight = GuiVideoSettings.getButtonHeight(guiButton);
            int inside;
            if (isGreaterOrEqual(x, guiButton.xPosition) && isGreaterOrEqual(y, guiButton.yPosition) && isLess(x, guiButton.xPosition + buttonWidth) && isLess(y, guiButton.yPosition + buttonHeight)) {
                inside = TooltipManager.intConstants[14];
            }
            else {
                inside = TooltipManager.intConstants[0];
            }
            if (isNonZero(inside)) {
                return guiButton;
            }
        }
        return null;
    }
    
    private static String[] getTooltipLines(final GameSettings.Options options) {
        return getTooltipLines(options.getEnumString());
    }
    
    /**
     * Builds keys as the option name plus the second decrypted string plus a number from 1 to 10.
     * Lookup stops at the first key without a value, so a gap hides later lines. Returns null
     * rather than an empty array when even the first key has no value.
     */
    private static String[] getTooltipLines(final String optionName) {
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = TooltipManager.intConstants[0]; !isGreaterOrEqual(i, TooltipManager.intConstants[9]); ++i) {
            final String key = String.valueOf(new StringBuilder(String.valueOf(optionName)).append(TooltipManager.stringConstants[TooltipManager.intConstants[14]]).append(i + TooltipManager.intConstants[14]));
            final String line = Lang.get(key, null);
            if (isNull(line)) {
                break;
            }
            list.add(line);
        }
        if (isNonPositive(list.size())) {
            return null;
        }
        return list.toArray(new String[list.size()]);
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    /**
     * Returns -1, 0 or 1, so a non-negative result means the first time has reached the second.
     */
    private static int compareLongs(final long l, final long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }
    
    private static void initStringConstants() {
        (TooltipManager.stringConstants = new String[TooltipManager.intConstants[3]])[TooltipManager.intConstants[0]] = decryptBlowfish("Nabw2ueGuI0=", "uoSRU");
        TooltipManager.stringConstants[TooltipManager.intConstants[14]] = decryptDes("/Mvt+Yx0S5L/DKeoSqabwg==", "yhGUG");
    }
    
    private static void initIntConstants() {
        (TooltipManager.intConstants = new int[16])[0] = 0;
        TooltipManager.intConstants[1] = 5;
        TooltipManager.intConstants[2] = 700;
        TooltipManager.intConstants[3] = 2;
        TooltipManager.intConstants[4] = 150;
        TooltipManager.intConstants[5] = 6;
        TooltipManager.intConstants[6] = 7;
        TooltipManager.intConstants[7] = 98;
        TooltipManager.intConstants[8] = 84;
        TooltipManager.intConstants[9] = 10;
        TooltipManager.intConstants[10] = 0xE0000000;
        TooltipManager.intConstants[11] = 0xDDDDDD;
        TooltipManager.intConstants[12] = 0xFF2020;
        TooltipManager.intConstants[13] = 11;
        TooltipManager.intConstants[14] = 1;
        TooltipManager.intConstants[15] = 8;
    }
    
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            // The Blowfish key is the full 16-byte MD5 digest of the UTF-8 password.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // Index 3 holds 2, which is Cipher.DECRYPT_MODE.
            instance.init(TooltipManager.intConstants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            // The MD5 digest is cut to its first 8 bytes, the key length DES takes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), TooltipManager.intConstants[15]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(TooltipManager.intConstants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
