/*
 * Wraps a GuiButton around one EnumShaderOption, with the button id set to the option's ordinal.
 * The text is the localized option name, then a fixed separator piece decoded in the static block,
 * then the option's current value read from Shaders. updateButtonText rebuilds that text when a
 * setting changes. The static block must fill the constants table before initLabels, which sizes
 * and indexes labels with it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton {
   private EnumShaderOption enumShaderOption = null;
   private static String[] labels;
   private static int[] constants;
   
   static {
      initConstants();
      initLabels();
   }
   
   public EnumShaderOption getEnumShaderOption() {
      return this.enumShaderOption;
   }
   
   public GuiButtonEnumShaderOption(final EnumShaderOption enumShaderOption, final int x, final int y, final int width, final int height) {
      // getButtonText is static and takes the option as an argument because it runs inside the
      // super call, before enumShaderOption is assigned. Using the ordinal as the id lets a click
      // handler map the button back to its enum constant.
      super(enumShaderOption.ordinal(), x, y, width, height, getButtonText(enumShaderOption));
      this.enumShaderOption = enumShaderOption;
   }
   
   private static void initConstants() {
      GuiButtonEnumShaderOption.constants = new int[19];
      GuiButtonEnumShaderOption.constants[0] = 0;
      GuiButtonEnumShaderOption.constants[1] = 1;
      GuiButtonEnumShaderOption.constants[2] = 7;
      GuiButtonEnumShaderOption.constants[3] = 6;
      GuiButtonEnumShaderOption.constants[4] = 2;
      GuiButtonEnumShaderOption.constants[5] = 8;
      GuiButtonEnumShaderOption.constants[6] = 9;
      GuiButtonEnumShaderOption.constants[7] = 4;
      GuiButtonEnumShaderOption.constants[8] = 10;
      GuiButtonEnumShaderOption.constants[9] = 12;
      GuiButtonEnumShaderOption.constants[10] = 5;
      GuiButtonEnumShaderOption.constants[11] = 3;
      GuiButtonEnumShaderOption.constants[12] = 16;
      GuiButtonEnumShaderOption.constants[13] = 17;
      GuiButtonEnumShaderOption.constants[14] = 18;
      GuiButtonEnumShaderOption.constants[15] = 13;
      GuiButtonEnumShaderOption.constants[16] = 14;
      GuiButtonEnumShaderOption.constants[17] = 15;
      GuiButtonEnumShaderOption.constants[18] = 11;
   }
   
   // Decrypts Base64 DES ciphertext with a key derived from the digest of the given key text.
   private static String desDecrypt(final String encrypted, final String key) {
      try {
         // The digest is cut to constants[5], which is 8 bytes, the DES key length.
         final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiButtonEnumShaderOption.constants[5]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         // constants[4] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(GuiButtonEnumShaderOption.constants[4], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         // Failures print a stack trace and return null, so the separator label is null if
         // decoding fails.
         exception.printStackTrace();
         return null;
      }
   }
   
   /**
    * Call this after the option's value changes in Shaders, because the text is fixed at
    * construction and does not track the setting by itself.
    */
   public void updateButtonText() {
      this.displayString = getButtonText(this.enumShaderOption);
   }
   
   private static String getButtonText(final EnumShaderOption enumShaderOption) {
      // The Object array has length constants[0], which is 0, so the key is formatted with no
      // arguments. labels[0] then separates the name from the value.
      final String s = String.valueOf(new StringBuilder(String.valueOf(I18n.format(enumShaderOption.getResourceKey(), new Object[GuiButtonEnumShaderOption.constants[0]]))).append(GuiButtonEnumShaderOption.labels[GuiButtonEnumShaderOption.constants[0]]));
      // Options backed by a dedicated Shaders config field are formatted through the matching
      // GuiShaders helper, such as on/off, quality, anti-aliasing or hand depth. The two
      // old-lighting options append their raw user value instead. Every other option falls through
      // to Shaders.getEnumShaderOption.
      switch (enumShaderOption) {
         case ANTIALIASING: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringAa(Shaders.configAntialiasingLevel)));
         }
         case NORMAL_MAP: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringOnOff(Shaders.configNormalMap)));
         }
         case SPECULAR_MAP: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringOnOff(Shaders.configSpecularMap)));
         }
         case RENDER_RES_MUL: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringQuality(Shaders.configRenderResMul)));
         }
         case SHADOW_RES_MUL: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringQuality(Shaders.configShadowResMul)));
         }
         case HAND_DEPTH_MUL: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringHandDepth(Shaders.configHandDepthMul)));
         }
         case CLOUD_SHADOW: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringOnOff(Shaders.configCloudShadow)));
         }
         case OLD_HAND_LIGHT: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(Shaders.configOldHandLight.getUserValue()));
         }
         case OLD_LIGHTING: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(Shaders.configOldLighting.getUserValue()));
         }
         case TWEAK_BLOCK_DAMAGE: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage)));
         }
         case SHADOW_CLIP_FRUSTRUM: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum)));
         }
         default: {
            return String.valueOf(new StringBuilder(String.valueOf(s)).append(Shaders.getEnumShaderOption(enumShaderOption)));
         }
      }
   }
   
   private static void initLabels() {
      // constants[1] is 1, so the array holds exactly the one separator read at index
      // constants[0], which is 0.
      GuiButtonEnumShaderOption.labels = new String[GuiButtonEnumShaderOption.constants[1]];
      GuiButtonEnumShaderOption.labels[GuiButtonEnumShaderOption.constants[0]] = desDecrypt("", "");
   }
}
