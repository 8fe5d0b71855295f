package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public final class PositionUtil
{
  private static int[] numbers;
  
  private static String[] strings;
  private static final Minecraft mc;
  
  static
  {
    initNumbers();
    initStrings();
    mc = Minecraft.getMinecraft();
  }
  
  public static double getX()
  {
    return mc.thePlayer.posX;
  }
  
  public static double getZ() {
    return mc.thePlayer.posZ;
  }
  
  public static double getY() {
    return mc.thePlayer.posY;
  }
  
  public static void setXZ(double x, double z)
  {
    setXYZ(x, getY(), z);
  }
  
  public static void setY(double y)
  {
    setXYZ(getX(), y, getZ());
  }
  
  public static void setXYZ(double x, double y, double z)
  {
    mc.thePlayer.setPosition(x, y, z);
  }
  
  private PositionUtil() {
    throw new UnsupportedOperationException(strings[numbers[0]]);
  }
  
  private static String decryptBlowfish(String cipherText, String key)
  {
    try
    {
      SecretKeySpec secretKey = new SecretKeySpec(
        MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(numbers[2], secretKey);
      String decryptedText = new String(cipher.doFinal(
        Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      return decryptedText;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  
  private static void initStrings() {
    strings = new String[numbers[1]];
    strings[numbers[0]] = decryptBlowfish("", "");
  }
  
  private static void initNumbers() {
    numbers = new int[3];
    numbers[0] = 0;
    numbers[1] = " ".length();
    numbers[2] = "  ".length();
  }
}
