package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PacketUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@ModuleInfo(
   name = "NoSlow",
   category = Category.MOVEMENT,
   description = "Don't Slow down when using items",
   defaultKey = 0
)
public class NoSlow extends Hack {
   private static int[] NUMBERS;
   private static String[] STRINGS;
   private final ModeSetting mode;
   private boolean blocking;
   private final TimeUtil timer;
   private boolean blockPlaced;
   private boolean intaveShortDelay;
   private long delay;
   private int ticks;

   public NoSlow() {
      String[] modes = new String[NUMBERS[2]];
      modes[NUMBERS[0]] = STRINGS[NUMBERS[3]];
      modes[NUMBERS[1]] = STRINGS[NUMBERS[4]];
      modes[NUMBERS[3]] = STRINGS[NUMBERS[5]];
      modes[NUMBERS[4]] = STRINGS[NUMBERS[6]];
      modes[NUMBERS[5]] = STRINGS[NUMBERS[2]];
      modes[NUMBERS[6]] = STRINGS[NUMBERS[7]];
      this.mode = new ModeSetting(STRINGS[NUMBERS[0]], this, STRINGS[NUMBERS[1]], modes);
      this.timer = new TimeUtil();
   }

   @Override
   public void onPreMotion(PreMotionEvent event) {
      String currentMode = this.mode.getMode();
      byte modeIndex = -1;
      switch(currentMode.hashCode()) {
         case -2099899231:
            if (currentMode.equals(STRINGS[NUMBERS[8]])) {
               modeIndex = 0;
            }
            break;
         case -1107332387:
            if (currentMode.equals(STRINGS[NUMBERS[9]])) {
               modeIndex = 1;
            }
            break;
         case 65915235:
            if (currentMode.equals(STRINGS[NUMBERS[11]])) {
               modeIndex = 5;
            }
            break;
         case 77115:
            if (currentMode.equals(STRINGS[NUMBERS[10]])) {
               modeIndex = 3;
            }
      }

      switch(modeIndex) {
         case 0:
            if (mc.thePlayer.isBlocking() && this.timer.hasReached(this.delay)) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
            }
            break;
         case 1:
            if (mc.thePlayer.isBlocking()) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C08PacketPlayerBlockPlacement(mc.thePlayer.getCurrentEquippedItem()));
            }
            break;
         default:
            break;
         case 3:
            if (mc.thePlayer.isBlocking()) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
            }
            break;
         case 5:
            if (!mc.thePlayer.isBlocking()) {
               this.blockPlaced = NUMBERS[0] != 0;
            }

            if (mc.thePlayer.isBlocking() && mc.thePlayer.ticksExisted % NUMBERS[6] == 0 && this.blockPlaced) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
               this.blockPlaced = NUMBERS[0] != 0;
            }

            if (mc.thePlayer.isBlocking() && mc.thePlayer.ticksExisted % NUMBERS[6] == NUMBERS[1] && !this.blockPlaced) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C08PacketPlayerBlockPlacement(mc.thePlayer.getCurrentEquippedItem()));
               this.blockPlaced = NUMBERS[1] != 0;
            }
      }

   }

   @Override
   public void onPostMotion(PostMotionEvent event) {
      String currentMode = this.mode.getMode();
      byte modeIndex = -1;
      switch(currentMode.hashCode()) {
         case -2099899231:
            if (currentMode.equals(STRINGS[NUMBERS[12]])) {
               modeIndex = 0;
            }
            break;
         case -1248403467:
            if (currentMode.equals(STRINGS[NUMBERS[13]])) {
               modeIndex = 1;
            }
            break;
         case -1107332387:
            if (currentMode.equals(STRINGS[NUMBERS[14]])) {
               modeIndex = 2;
            }
            break;
         case 77115:
            if (currentMode.equals(STRINGS[NUMBERS[15]])) {
               modeIndex = 4;
            }
      }

      switch(modeIndex) {
         case 0:
            if (mc.thePlayer.isBlocking() && this.timer.hasReached(this.delay)) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
               this.delay = 200L;
               if (this.intaveShortDelay) {
                  this.delay = 100L;
                  this.intaveShortDelay = NUMBERS[0] != 0;
               } else {
                  this.intaveShortDelay = NUMBERS[1] != 0;
               }

               this.timer.reset();
            }
            break;
         case 1:
            if (mc.thePlayer.isUsingItem() && Aura.target == null) {
               PacketUtil.sendPacket(new C08PacketPlayerBlockPlacement(mc.thePlayer.getCurrentEquippedItem()));
            }
            break;
         default:
            break;
         case 2:
            if (mc.thePlayer.isBlocking()) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
            }
            break;
         case 4:
            if (mc.thePlayer.isBlocking()) {
               mc.playerController.syncCurrentPlayItem();
               PacketUtil.sendPacket(new C08PacketPlayerBlockPlacement(mc.thePlayer.getCurrentEquippedItem()));
            }
      }

   }

   @Override
   public void onPacketReceive(PacketReceiveEvent event) {
      event.getPacket();
   }

   @Override
   protected void onEnable() {
      this.blocking = NUMBERS[0] != 0;
      this.ticks = NUMBERS[0];
   }

   private static void initNumbers() {
      NUMBERS = new int[17];
      NUMBERS[0] = 0;
      NUMBERS[1] = 1;
      NUMBERS[2] = 6;
      NUMBERS[3] = 2;
      NUMBERS[4] = 3;
      NUMBERS[5] = 4;
      NUMBERS[6] = 5;
      NUMBERS[7] = 7;
      NUMBERS[8] = 8;
      NUMBERS[9] = 9;
      NUMBERS[10] = 10;
      NUMBERS[11] = 11;
      NUMBERS[12] = 12;
      NUMBERS[13] = 13;
      NUMBERS[14] = 14;
      NUMBERS[15] = 15;
      NUMBERS[16] = 16;
   }

   private static void initStrings() {
      STRINGS = new String[NUMBERS[16]];
      STRINGS[NUMBERS[0]] = decryptDes("", "");
      STRINGS[NUMBERS[1]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[3]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[4]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[5]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[6]] = decryptXor("", "");
      STRINGS[NUMBERS[2]] = decryptDes("", "");
      STRINGS[NUMBERS[7]] = decryptDes("", "");
      STRINGS[NUMBERS[8]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[9]] = decryptXor("", "");
      STRINGS[NUMBERS[10]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[11]] = decryptXor("", "");
      STRINGS[NUMBERS[12]] = decryptXor("", "");
      STRINGS[NUMBERS[13]] = decryptDes("", "");
      STRINGS[NUMBERS[14]] = decryptWithDigestKey("", "");
      STRINGS[NUMBERS[15]] = decryptDes("", "");
   }

   // Decrypts a Base64 string with a DES key taken from the first 8 bytes of the key's digest
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), NUMBERS[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(NUMBERS[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decrypts a Base64 string with a key made from the full digest of the key string
   private static String decryptWithDigestKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(NUMBERS[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the input, then XORs each char with the repeating key
   private static String decryptXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = NUMBERS[0];
      for (char c : encoded.toCharArray()) {
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }
      return String.valueOf(result);
   }

   static {
      initNumbers();
      initStrings();
   }
}
