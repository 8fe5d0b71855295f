/*
 * Builds a settings screen that lays out a fixed list of game options as a two-column grid of
 * toggle buttons or sliders, with a done button below them. A static initializer fills
 * intConstants and stringConstants when the class loads. The methods read them for positions,
 * button ids, the title key and the text colour. Clicking an option button changes that option in
 * the GameSettings given to the constructor and refreshes its label. The done button saves through
 * mc.gameSettings and reopens the previous screen.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen {
   private GuiScreen prevScreen;
   protected String title;
   private GameSettings settings;
   private TooltipManager tooltipManager;
   /**
    * Order decides grid position only: each control's id comes from the option's ordinal, not its
    * index in this array.
    */
   private static GameSettings.Options[] enumOptions = new GameSettings.Options[]{ GameSettings.Options.CLOUDS, GameSettings.Options.CLOUD_HEIGHT, GameSettings.Options.TREES, GameSettings.Options.RAIN, GameSettings.Options.SKY, GameSettings.Options.STARS, GameSettings.Options.SUN_MOON, GameSettings.Options.SHOW_CAPES, GameSettings.Options.TRANSLUCENT_BLOCKS, GameSettings.Options.HELD_ITEM_TOOLTIPS, GameSettings.Options.DROPPED_ITEMS, GameSettings.Options.ENTITY_SHADOWS, GameSettings.Options.VIGNETTE, GameSettings.Options.DYNAMIC_FOV };
   private static int[] intConstants;
   private static String[] stringConstants;

   public GuiDetailSettingsOF(GuiScreen prevScreen, GameSettings settings) {
      // The tooltip manager is bound to this screen and is later fed this screen's button list
      // each frame.
      this.tooltipManager = new TooltipManager(this);
      this.prevScreen = prevScreen;
      this.settings = settings;
   }

   @Override
protected void actionPerformed(GuiButton button) {
      if(isNonZero(button.enabled?1:0)) {
         // The id limit is the done button's id, so the done button never takes this branch; only
         // GuiOptionButton instances are handled.
         if(lessThan(button.id, intConstants[18]) && isNonZero(button instanceof GuiOptionButton?1:0)) {
            // The step passed is intConstants[2], which is " ".length(), so one.
            this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intConstants[2]);
            // Looking the option up by button id relies on initGui having used the option ordinal
            // as the id.
            GameSettings.Options option = GameSettings.Options.getEnumOptions(button.id);
            button.displayString = this.settings.getKeyBinding(option);
         }

         if(equal(button.id, intConstants[18])) {
            // Saving goes through mc.gameSettings, not this.settings.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
         }
      }
   }

   @Override
public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[21]);
      super.drawScreen(mouseX, mouseY, partialTicks);
      // Tooltips are drawn after super.drawScreen so they appear over the buttons.
      this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
   }

   @Override
public void initGui() {
      this.title = I18n.format(stringConstants[intConstants[1]], new Object[intConstants[1]]);
      // Clearing first makes every call rebuild the list instead of appending duplicates.
      this.buttonList.clear();

      for(int i = intConstants[1]; !atLeast(i, enumOptions.length); ++i) {
         GameSettings.Options option = enumOptions[i];
         // Column is i % 2 and row is i / 2 (intConstants[3] is "  ".length()); for i = 3 that
         // gives column 1 and row 1, so x gets one intConstants[16] step and y one
         // intConstants[17] step.
         int x = this.width / intConstants[3] - intConstants[15] + i % intConstants[3] * intConstants[16];
         int y = this.height / intConstants[7] + intConstants[17] * (i / intConstants[3]) - intConstants[13];
         // Options without a float value get a toggle button showing the current label; float
         // options get a slider.
         if(isZero(option.getEnumFloat()?1:0)) {
            this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
         } else {
            this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
         }
      }

      // The done button sits below the grid at a fixed offset from a fraction of the screen
      // height, independent of the option count.
      int doneX = this.width / intConstants[3] - intConstants[19];
      int doneY = this.height / intConstants[7] + intConstants[20] + intConstants[12];
      this.buttonList.add(new GuiButton(intConstants[18], doneX, doneY, I18n.format(stringConstants[intConstants[2]], new Object[intConstants[1]])));
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean lessThan(int value, int limit) {
      return value < limit;
   }

   private static boolean atLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean equal(int value, int other) {
      return value == other;
   }

   /**
    * Int constants must come first: initStringConstants sizes and indexes its array with them.
    */
   private static void initConstants() {
      initIntConstants();
      initStringConstants();
   }

   // Layout values and button ids used by the screen
   private static void initIntConstants() {
      intConstants = new int[22];
      intConstants[0] = 0x53 ^ 0x5d;
      intConstants[1] = (0x52 ^ 0x72) & ~(0xb ^ 0x2b);
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 111 + 130 - 96 + 26 ^ 137 + 45 - 84 + 77;
      intConstants[6] = 88 + 93 - 118 + 119 ^ 161 + 71 - 206 + 153;
      intConstants[7] = 0x6e ^ 0x68;
      intConstants[8] = 0x13 ^ 0x3c ^ (0x2f ^ 7);
      intConstants[9] = 0x6c ^ 0x75 ^ (0x57 ^ 0x46);
      intConstants[10] = 0x31 ^ 0x38;
      intConstants[11] = 0x39 ^ 5 ^ (0x5f ^ 0x69);
      intConstants[12] = 120 + 108 - 150 + 94 ^ 16 + 139 - 65 + 77;
      intConstants[13] = 0x4b ^ 0x79 ^ (0x6c ^ 0x52);
      intConstants[14] = 29 + 115 - -7 + 37 ^ 122 + 61 - 44 + 38;
      intConstants[15] = 110 + 46 - 105 + 104;
      intConstants[16] = 107 + 129 - 93 + 5 + (0xc3 ^ 0xb6) - (34 + 120 - -30 + 25) + (4 ^ 0x6c);
      intConstants[17] = 0x67 ^ 0xe ^ (0x6d ^ 0x11);
      intConstants[18] = (0x6d ^ 2) + (0xf4 ^ 0x8e) - (0x3f ^ 0x56) + (0x63 ^ 0x2b);
      intConstants[19] = 0xd9 ^ 0xb1 ^ (0x7d ^ 0x71);
      intConstants[20] = 96 + 21 - 61 + 112;
      intConstants[21] = -" ".length() & (~0 & 0xffffff);
   }

   private static void initStringConstants() {
      // Array length is intConstants[3], giving two entries.
      stringConstants = new String[intConstants[3]];
      // If decryptCipher throws, it returns null and that null is stored here as the title key.
      stringConstants[intConstants[1]] = decryptCipher("", "");
      stringConstants[intConstants[2]] = decryptXor("", "");
   }

   static {
      // Runs once at class load, before any constructor or static method of this screen uses the
      // constants.
      initConstants();
   }

   // Base64-decodes the text, then XORs it with the key repeated
   private static String decryptXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intConstants[1];
      while(lessThan(index, length)) {
         char c = chars[index];
         // The key index wraps by modulo, so a short key repeats; an empty key with non-empty
         // input throws ArithmeticException here.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         index++;
      }
      return String.valueOf(result);
   }

   /**
    * Hashes the key with MessageDigest to make the secret key. It Base64-decodes the text,
    * decrypts it and returns the UTF-8 result.
    */
   private static String decryptCipher(String encoded, String key) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure, from lookup, key or padding, is printed and turned into a null result
         // rather than thrown.
         exception.printStackTrace();
         return null;
      }
   }
}
