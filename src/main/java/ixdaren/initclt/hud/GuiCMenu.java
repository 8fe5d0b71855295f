/*
 * Draws a title screen with a row of five text buttons, a block of text lines in the lower left
 * and a title drawn three times larger, and acts on clicks on those buttons. The static
 * initializer runs in a fixed order: it builds the integer table, then decodes each label slot
 * with one of three string decoders, then copies the first eleven labels into changelog.
 * drawScreen and mouseClicked place the buttons with the same column formula but read their texts
 * from different label slots (13 to 17 for drawing, 19 to 23 for clicks). A click whose label
 * matches opens a game screen or shuts the game down.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class GuiCMenu extends GuiScreen {
 /**
  * Decoded texts, 29 slots in all: 0 to 10 are the text lines, 11 is a font name, 12 is the
  * display mode compared with Client.DISPLAY, 13 to 17 are the drawn buttons, 18 joins the title,
  * 19 to 23 are the clicked buttons and 24 to 28 are what those are matched against.
  */
 private static String[] labels;
    /**
     * An index here is not its value: intConstants[0] is 11 and intConstants[1] is 0, so always
     * read the value before assuming which slot or size is meant.
     */
    private static int[] intConstants;
  /**
   * Eleven text lines drawn in the lower left of the screen; set once by the static initializer.
   */
  static String[] changelog;
  // Lookup table of the integer constants used throughout this class
  private static void initConstants() {
      intConstants = new int[33];
      intConstants[0] = 11;
      intConstants[1] = 0;
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 4;
      intConstants[6] = 5;
      intConstants[7] = 6;
      // 109 ^ 106 is 7, so this slot holds 7.
      intConstants[8] = 109 ^ 106;
      intConstants[9] = 8;
      intConstants[10] = 9;
      intConstants[11] = 10;
      intConstants[12] = 12;
      intConstants[13] = 13;
      intConstants[14] = 14;
      intConstants[15] = 15;
      intConstants[16] = 16;
      intConstants[17] = 17;
      // The value -1 has all bits set, which as an ARGB colour is opaque white; drawScreen uses it
      // for buttons that are not hovered.
      intConstants[18] = -" ".length();
      intConstants[19] = 255;
      intConstants[20] = 90;
      intConstants[21] = 18;
      intConstants[22] = 19;
      intConstants[23] = 20;
      intConstants[24] = 21;
      intConstants[25] = 22;
      intConstants[26] = 23;
      intConstants[27] = 24;
      intConstants[28] = 25;
      intConstants[29] = 26;
      intConstants[30] = 27;
      intConstants[31] = 28;
      intConstants[32] = 29;
  }
  // Decodes every text used by the menu into the label table
  private static void initLabels() {
      // The size 29 comes from intConstants[32]; slot 11 is filled through intConstants[0], which
      // is why that line sits out of order.
      labels = new String[intConstants[32]];
      GuiCMenu.labels[intConstants[1]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[2]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[3]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[4]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[5]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[6]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[7]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[8]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[9]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[10]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[11]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[0]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[12]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[13]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[14]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[15]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[16]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[17]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[21]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[22]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[23]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[24]] = decryptDes("", "");
      GuiCMenu.labels[intConstants[25]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[26]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[27]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[28]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[29]] = decryptXor("", "");
      GuiCMenu.labels[intConstants[30]] = decryptAes("", "");
      GuiCMenu.labels[intConstants[31]] = decryptDes("", "");
  }

    /**
     * Works like Float.compare except when a value is NaN: neither < nor == holds, so the result
     * is 1, and isNegative then treats the point as outside the button.
     */
    private static int compareFloatsReversedAlt(float f1, float f2) {
        return f1 < f2 ? -1 : (f1 == f2 ? 0 : 1);
    }

    /**
     * Hashes the key string to build the key and Base64-decodes the input before decrypting. Any
     * exception is printed and null is returned, so a label slot can end up null.
     */
    private static String decryptAes(final String input, final String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A NaN argument gives -1 here, so isNonNegative fails and no click or hover is registered.
     */
    private static int compareFloatValues(float f1, float f2) {
        return f1 > f2 ? 1 : (f1 == f2 ? 0 : -1);
    }

    private static int compareFloatsReversed(float f1, float f2) {
        return f1 < f2 ? -1 : (f1 == f2 ? 0 : 1);
    }

    /**
     * These one-line predicates wrap plain comparisons so that the loops and hit tests read
     * through method calls; each one behaves exactly like its operator.
     */
    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isLessThan(int i, int n) {
        return i < n;
    }

    private static int compareFloats(float f1, float f2) {
        return f1 > f2 ? 1 : (f1 == f2 ? 0 : -1);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String decryptDes(final String input, final String password) {
        try {
            // Arrays.copyOf trims the digest to intConstants[9] = 8 bytes, the key length DES
            // requires.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isAtLeast(int i, int n) {
        return i >= n;
    }

    static {
        // The order matters: initLabels and all three decoders read intConstants, and changelog
        // copies from labels, so each step needs the one before it.
        initConstants();
        initLabels();
        // The lines are filled into a local array of intConstants[0] = 11 entries and stored in
        // the static field only when complete.
        final String[] changelog = new String[intConstants[0]];
        changelog[intConstants[1]] = GuiCMenu.labels[intConstants[1]];
        changelog[intConstants[2]] = GuiCMenu.labels[intConstants[2]];
        changelog[intConstants[3]] = GuiCMenu.labels[intConstants[3]];
        changelog[intConstants[4]] = GuiCMenu.labels[intConstants[4]];
        changelog[intConstants[5]] = GuiCMenu.labels[intConstants[5]];
        changelog[intConstants[6]] = GuiCMenu.labels[intConstants[6]];
        changelog[intConstants[7]] = GuiCMenu.labels[intConstants[7]];
        changelog[intConstants[8]] = GuiCMenu.labels[intConstants[8]];
        changelog[intConstants[9]] = GuiCMenu.labels[intConstants[9]];
        changelog[intConstants[10]] = GuiCMenu.labels[intConstants[10]];
        changelog[intConstants[11]] = GuiCMenu.labels[intConstants[11]];
        GuiCMenu.changelog = changelog;
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String decryptXor(final String input, final String key) {
        // The Base64 bytes become UTF-8 text, and then each char is XORed with a key char. For
        // example, with a 3-char key the key positions used are 0, 1, 2, 0, 1 and so on. An empty
        // input returns an empty string.
        final String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        int keyIndex = intConstants[1];
        final char[] charArray;
        final int length = (charArray = decoded.toCharArray()).length;
        int i = intConstants[1];
        while (isLessThan(i, length)) {
            final char c = charArray[i];
            // keyIndex and i always advance together, so the key position is simply i modulo the
            // key length.
            output.append((char)(c ^ key.toCharArray()[keyIndex % key.toCharArray().length]));
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        return String.valueOf(output);
    }
    
    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException {
        // Rebuilt on each click from slots 19 to 23. These slots are separate from the 13 to 17
        // that drawScreen shows, so the widths measured here come from these texts.
        final String[] buttonLabels = new String[intConstants[6]];
        buttonLabels[intConstants[1]] = GuiCMenu.labels[intConstants[22]];
        buttonLabels[intConstants[2]] = GuiCMenu.labels[intConstants[23]];
        buttonLabels[intConstants[3]] = GuiCMenu.labels[intConstants[24]];
        buttonLabels[intConstants[4]] = GuiCMenu.labels[intConstants[25]];
        buttonLabels[intConstants[5]] = GuiCMenu.labels[intConstants[26]];
        final String[] buttons = buttonLabels;
        int position = intConstants[1];
        final int length = buttons.length;
        int i = intConstants[1];
        "".length();
        if ((0x22 ^ 0x2) < intConstants[1]) {
            return;
        }
        while (!isAtLeast(i, length)) {
            final String button = buttons[i];
            // Each button gets a column of width / 5 pixels, using integer division. With width
            // 500 the column is 100, so at position 2 the centre is 200 + 50 + 8 = 258; with
            // 40-pixel-wide text the left edge is 238.
            final float buttonX = this.width / buttons.length * position + this.width / buttons.length / intConstants[3] + intConstants[9] - this.fontRendererObj.getStringWidth(button) / 2.0f;
            // With a screen height of 300, the button row sits at y 200.
            final float buttonY = this.height / 1.5f;
            // The left and top edges count as inside and the right and bottom do not. The box is
            // the text width across and FONT_HEIGHT down.
            if (isNonNegative(compareFloatValues(mouseX, buttonX)) && isNonNegative(compareFloatValues(mouseY, buttonY)) && isNegative(compareFloatsReversed(mouseX, buttonX + this.fontRendererObj.getStringWidth(button))) && isNegative(compareFloatsReversed(mouseY, buttonY + this.fontRendererObj.FONT_HEIGHT))) {
                // Each case pairs a hash value with an equals check against slots 24 to 28, so a
                // label whose hash matches but whose text differs does nothing. Labels matching no
                // case fall to default.
                switch (button.hashCode()) {
                    case -1818398616: {
                        if (isZero(button.equals(GuiCMenu.labels[intConstants[27]]) ? 1 : 0)) {
                            break;
                        }
                        this.mc.displayGuiScreen(new GuiSelectWorld(this));
                        break;
                    }
                    case 2043914: {
                        if (isZero(button.equals(GuiCMenu.labels[intConstants[28]]) ? 1 : 0)) {
                            break;
                        }
                        // The alt manager is opened with no parent screen passed.
                        this.mc.displayGuiScreen(new GuiAltManager());
                        break;
                    }
                    case 2528879: {
                        if (isZero(button.equals(GuiCMenu.labels[intConstants[29]]) ? 1 : 0)) {
                            break;
                        }
                        // Shuts the client down directly, with no confirmation screen.
                        this.mc.shutdown();
                        break;
                    }
                    case 74704153: {
                        if (isZero(button.equals(GuiCMenu.labels[intConstants[30]]) ? 1 : 0)) {
                            break;
                        }
                        this.mc.displayGuiScreen(new GuiMultiplayer(this));
                        break;
                    }
                    case 1499275331: {
                        if (isZero(button.equals(GuiCMenu.labels[intConstants[31]]) ? 1 : 0)) {
                            break;
                        }
                        this.mc.displayGuiScreen(new GuiOptions(this, this.mc.gameSettings));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            ++position;
            ++i;
        }
    }
    
    /**
     * The buttons are plain strings hit-tested in mouseClicked, not registered GuiButton objects,
     * so there is nothing to set up here.
     */
    @Override
    public void initGui() {
    }
    
    @Override
    public void onGuiClosed() {
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // The font named in slot 11 is used only for the lower-left text lines; buttons and title
        // use the vanilla fontRendererObj.
        final TTFFontRenderer fontRenderer = CustomFont.FONT_MANAGER.getFont(GuiCMenu.labels[intConstants[0]]);
        final ScaledResolution res = new ScaledResolution(this.mc);
        // When Client.DISPLAY matches slot 12, ignoring case, the vanilla background is drawn;
        // otherwise the client background texture is.
        if (isNonZero(Client.DISPLAY.equalsIgnoreCase(GuiCMenu.labels[intConstants[12]]) ? 1 : 0)) {
            this.drawDefaultBackground();
        }
        else {
            Minecraft.getMinecraft().getTextureManager().bindTexture(Client.backgroundTexture);
            // The texture size passed equals the drawn size, so the whole image is stretched once
            // across the full screen.
            this.drawModalRectWithCustomSizedTexture(0.0f, 0.0f, 0.0f, 0.0f, this.width, this.height, this.width, this.height);
        }
        final String[] buttonLabels = new String[intConstants[6]];
        int position = intConstants[1];
        buttonLabels[intConstants[1]] = GuiCMenu.labels[intConstants[13]];
        buttonLabels[intConstants[2]] = GuiCMenu.labels[intConstants[14]];
        buttonLabels[intConstants[3]] = GuiCMenu.labels[intConstants[15]];
        buttonLabels[intConstants[4]] = GuiCMenu.labels[intConstants[16]];
        buttonLabels[intConstants[5]] = GuiCMenu.labels[intConstants[17]];
        final String[] buttons = buttonLabels;
        final int length = buttons.length;
        int i = intConstants[1];
        "".length();
        if (4 <= 2) {
            return;
        }
        while (!isAtLeast(i, length)) {
            final String button = buttons[i];
            final float buttonX = this.width / buttons.length * position + this.width / buttons.length / intConstants[3] + intConstants[9] - this.fontRendererObj.getStringWidth(button) / 2.0f;
            final float buttonY = this.height / 1.5f;
            // Same hit box as mouseClicked; a hovered button is drawn in the theme colour.
            if (isNonNegative(compareFloats(mouseX, buttonX)) && isNonNegative(compareFloats(mouseY, buttonY)) && isNegative(compareFloatsReversedAlt(mouseX, buttonX + this.fontRendererObj.getStringWidth(button))) && isNegative(compareFloatsReversedAlt(mouseY, buttonY + this.fontRendererObj.FONT_HEIGHT))) {
                // drawCenteredString centres on x, so passing the column centre plus 8 matches the
                // box that starts at buttonX and is one text width wide.
                this.drawCenteredString(this.fontRendererObj, button, this.width / buttons.length * position + this.width / buttons.length / intConstants[3] + intConstants[9], this.height / 1.5, Client.CLIENT_THEME_COLOR);
                "".length();
                if ("  ".length() >= (0x63 ^ 0x67)) {
                    return;
                }
            }
            else {
                // Buttons that are not hovered use intConstants[18], which is -1 (opaque white).
                this.drawCenteredString(this.fontRendererObj, button, this.width / buttons.length * position + this.width / buttons.length / intConstants[3] + intConstants[9], this.height / 1.5, intConstants[18]);
            }
            ++position;
            ++i;
        }
        // Starts high enough that the last line ends at the bottom edge. For example, with a
        // scaled height of 270, a line height of 10 and 11 lines, drawing starts at 160 and ends
        // at 270.
        float yOffset = res.getScaledHeight() - fontRenderer.getHeight() * GuiCMenu.changelog.length;
        final int lineCount = GuiCMenu.changelog.length;
        int j = intConstants[1];
        "".length();
        if (-" ".length() > 0) {
            return;
        }
        while (!isAtLeast(j, lineCount)) {
            final String line = GuiCMenu.changelog[j];
            // Each line is white with alpha intConstants[20] = 90 out of 255, so it appears faint.
            fontRenderer.drawString(line, 1.0f, yOffset, new Color(intConstants[19], intConstants[19], intConstants[19], intConstants[20]).getRGB());
            yOffset += fontRenderer.getHeight();
            ++j;
        }
        // The push and pop keep the threefold scale from affecting anything drawn after the title.
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.width / 2.0f, this.height / 2.0f - this.fontRendererObj.FONT_HEIGHT, 0.0f);
        GlStateManager.scale(3.0f, 3.0f, 1.0f);
        // The second translate shifts back by half a font height less than the first one did. A
        // point p lands at 3 × (p − (w/2, h/2 − F/2)) + (w/2, h/2 − F), where w is the width, h
        // the height and F the font height.
        GlStateManager.translate(-(this.width / 2.0f), -(this.height / 2.0f - this.fontRendererObj.FONT_HEIGHT / 2.0f), 0.0f);
        final StringBuilder title = new StringBuilder(String.valueOf(Client.CLIENT_NAME));
        // The title is the client name, then slot 18, then the version. Its y is height / 2.5
        // minus half the font height (integer division) before scaling.
        this.drawCenteredString(this.fontRendererObj, String.valueOf(title.append(GuiCMenu.labels[intConstants[21]]).append(Client.VERSION)), this.width / 2.0f, this.height / 2.5f - this.fontRendererObj.FONT_HEIGHT / intConstants[3], Client.CLIENT_THEME_COLOR);
        GlStateManager.popMatrix();
    }
}
