package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.inventory.GuiChest;

import util.minecraft.net.ChestUtil;

@ModuleInfo(category = Category.WORLD, description = "Steal Chests Automatically", name = "ChestStealer")
public class ChestStealer extends Hack {

	BooleanSetting close;
	NumberSetting speed = new NumberSetting(lookupStrings[indexConstants[0]], this, 227, 10, 1000, 1);

	public ChestStealer() {
		close = new BooleanSetting(lookupStrings[indexConstants[1]], this, indexConstants[0] != 0);
	}

	@Override
	public void onPreMotion(PreMotionEvent event) {
		if (isNotNull(mc.currentScreen) && isNonZero(mc.currentScreen instanceof GuiChest ? indexConstants[1] : indexConstants[0])) {
			ChestUtil.stealChest((GuiChest) mc.currentScreen, (long) speed.getValue(), close.enabled);
		}
	}


	private static int[] indexConstants;
	private static String[] lookupStrings;

	// Build the constant and string tables before any instance is created
	static {
		initIndexConstants();
		initLookupStrings();
	}

	private static void initIndexConstants() {
		indexConstants = new int[3];
		indexConstants[0] = "   ".length() & ~"   ".length();
		indexConstants[1] = 1;
		indexConstants[2] = "  ".length();
	}

	private static void initLookupStrings() {
		lookupStrings = new String[indexConstants[2]];
		lookupStrings[indexConstants[0]] = decodeXOR("", "");
		lookupStrings[indexConstants[1]] = decryptBlowfish("", "kPLIK");
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static String decodeXOR(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = indexConstants[0];
		char[] chars;
		int length = (chars = encoded.toCharArray()).length;
		int i = indexConstants[0];
		while (isLess(i, length)) {
			final char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if ("   ".length() <= -(0xB8 ^ 0xB3)) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static String decryptBlowfish(final String encoded, final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(indexConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

}
