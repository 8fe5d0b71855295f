/*
 * Shows a screen of performance options in two columns plus a done button that saves the options
 * and returns to the screen that opened it. The static setup fills the number table, then the
 * string table, then the option list, and every other method reads these tables. Option buttons
 * use their option's ordinal as their id, which lets actionPerformed find the option again to
 * relabel a button after its value changes. Tooltips are drawn on top of the buttons each frame.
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
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiPerformanceSettingsOF extends GuiScreen {
   private GuiScreen prevScreen;
   protected String title;
   private GameSettings settings;
   private TooltipManager tooltipManager = new TooltipManager(this);
   /**
    * Shared by every instance and set once in the static block, in the order the buttons are laid
    * out.
    */
   private static GameSettings.Options[] enumOptions;
   // Lookup tables holding the numeric and string constants used by this screen
   private static int[] intTable;
   private static String[] stringTable;

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   private static boolean isAtLeast(int n, int n2) {
      return n >= n2;
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   public GuiPerformanceSettingsOF(GuiScreen prevScreen, GameSettings settings) {
      this.prevScreen = prevScreen;
      this.settings = settings;
   }

   public void initGui() {
      // The button list is cleared so that calling this again, for example after a resize, does
      // not add a second set of buttons.
      this.title = I18n.format(stringTable[intTable[1]], new Object[intTable[1]]);
      this.buttonList.clear();
      int i = intTable[1];
      while (!isAtLeast(i, enumOptions.length)) {
         GameSettings.Options option = enumOptions[i];
         // Two columns of buttons
         int x = this.width / intTable[3] - intTable[8] + i % intTable[3] * intTable[9];
         // With a width of 320 and a height of 240, entry 3 goes in the right column at x 165 and
         // row 1 at y 40 + 21 - 12 = 49.
         int y = this.height / intTable[7] + intTable[10] * (i / intTable[3]) - intTable[11];
         // Float options get a slider and the others get a button that cycles through values. Both
         // are given the option's ordinal as their id.
         if (isZero(option.getEnumFloat() ? 1 : 0)) {
            this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
         } else {
            this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
         }
         i += intTable[2];
      }
      // The done button has id 200, which sits above every option id, so actionPerformed can tell
      // it apart with a single comparison.
      this.buttonList.add(new GuiButton(intTable[12], this.width / intTable[3] - intTable[13], this.height / intTable[7] + intTable[14] + intTable[15], I18n.format(stringTable[intTable[2]], new Object[intTable[1]])));
   }

   protected void actionPerformed(GuiButton button) {
      // Disabled buttons are ignored.
      if (isNonZero(button.enabled ? 1 : 0)) {
         // Ids below 200 belong to option buttons. Each click steps the option forward by one
         // value. The new label is then found by turning the button id back into its option.
         if (isLessThan(button.id, intTable[12]) && isNonZero(button instanceof GuiOptionButton ? 1 : 0)) {
            this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intTable[2]);
            button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
         }
         if (isEqual(button.id, intTable[12])) {
            // The options are saved before the previous screen is shown again, so any changes
            // survive leaving this screen.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
         }
      }
   }

   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRendererObj, this.title, this.width / intTable[3], 15.0, intTable[16]);
      // The superclass draws the buttons, and tooltips are drawn after it so they appear above
      // them.
      super.drawScreen(mouseX, mouseY, partialTicks);
      this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
   }

   private static void initIntTable() {
      intTable = new int[18];
      intTable[0] = 7;
      intTable[1] = "".length();
      intTable[2] = " ".length();
      intTable[3] = "  ".length();
      intTable[4] = "   ".length();
      intTable[5] = 4;
      intTable[6] = 5;
      intTable[7] = 6;
      intTable[8] = 155;
      intTable[9] = 160;
      intTable[10] = 21;
      intTable[11] = 12;
      intTable[12] = 200;
      intTable[13] = 100;
      intTable[14] = 168;
      intTable[15] = 11;
      // Minus one masked to 24 bits gives 0xFFFFFF, the colour passed for the title text.
      intTable[16] = -" ".length() & (0 ^ 0xFFFFFF);
      intTable[17] = 8;
   }

   private static void initStringTable() {
      stringTable = new String[intTable[3]];
      stringTable[intTable[1]] = GuiPerformanceSettingsOF.xorDecode("", "");
      stringTable[intTable[2]] = GuiPerformanceSettingsOF.decryptDes("", "");
   }

   static {
      // The number table must be filled first, because the string table and the option array both
      // index into it.
      GuiPerformanceSettingsOF.initIntTable();
      GuiPerformanceSettingsOF.initStringTable();
      GameSettings.Options[] options = new GameSettings.Options[intTable[0]];
      options[intTable[1]] = GameSettings.Options.SMOOTH_FPS;
      options[intTable[2]] = GameSettings.Options.SMOOTH_WORLD;
      options[intTable[3]] = GameSettings.Options.FAST_RENDER;
      options[intTable[4]] = GameSettings.Options.FAST_MATH;
      options[intTable[5]] = GameSettings.Options.CHUNK_UPDATES;
      options[intTable[6]] = GameSettings.Options.CHUNK_UPDATES_DYNAMIC;
      options[intTable[7]] = GameSettings.Options.LAZY_CHUNK_LOADING;
      enumOptions = options;
   }

   // Decrypts a Base64 DES ciphertext with a key derived from the digest of the given password
   private static String decryptDes(String text, String key) {
      try {
         byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         // The digest is cut down to 8 bytes, the key length DES uses.
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, intTable[17]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(intTable[3], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the text and XORs it with the repeating key
   private static String xorDecode(String text, String key) {
      text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intTable[1];
      char[] chars = text.toCharArray();
      int length = chars.length;
      int i = intTable[1];
      while (isLessThan(i, length)) {
         int c = chars[i];
         // The key index wraps around with the modulo, so a short key is reused across the whole
         // text.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex += intTable[2];
         i += intTable[2];
      }
      return String.valueOf(result);
   }
}
