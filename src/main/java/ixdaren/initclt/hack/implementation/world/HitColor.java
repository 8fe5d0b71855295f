package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RendererLivingEntity;

@ModuleInfo(category = Category.WORLD, description = "Change the color of hurting people", name = "HitColor")
public class HitColor extends Hack {

	private final NumberSetting red = new NumberSetting(lookupStrings[indexConstants[0]], this, 255, 0, 255, 1);
	private final NumberSetting green = new NumberSetting(lookupStrings[indexConstants[1]], this, 0, 0, 255, 1);
	private final NumberSetting blue = new NumberSetting(lookupStrings[indexConstants[2]], this, 0, 0, 255, 1);
	private final NumberSetting alpha = new NumberSetting(lookupStrings[indexConstants[3]], this, 76, 0, 255, 1);

	@Override
	protected void onDisable() {
		RendererLivingEntity.dmgRed = 1.0f;
		RendererLivingEntity.dmgGreen = 0.0f;
		RendererLivingEntity.dmgBlue = 0.0f;
		RendererLivingEntity.dmgAlpha = 0.29803922f;
	}

	@Override
	public boolean isGuiHidden() {
		return indexConstants[1] != 0;
	}

	@Override
	public void onPreMotion(PreMotionEvent event) {
		RendererLivingEntity.dmgRed = (float) red.getValue() / 255.0f;
		RendererLivingEntity.dmgGreen = (float) green.getValue() / 255.0f;
		RendererLivingEntity.dmgBlue = (float) blue.getValue() / 255.0f;
		RendererLivingEntity.dmgAlpha = (float) alpha.getValue() / 255.0f;
	}


	private static String[] lookupStrings;
	private static int[] indexConstants;

	// Build the constant and string tables before any instance is created
	static {
		initIndexConstants();
		initLookupStrings();
	}

	private static void initLookupStrings() {
		lookupStrings = new String[indexConstants[4]];
		lookupStrings[indexConstants[0]] = decodeXOR("", "");
		lookupStrings[indexConstants[1]] = decrypt("", "");
		lookupStrings[indexConstants[2]] = decodeXOR("", "");
		lookupStrings[indexConstants[3]] = decodeXOR("", "");
	}

	private static void initIndexConstants() {
		indexConstants = new int[5];
		indexConstants[0] = 0;
		indexConstants[1] = 1;
		indexConstants[2] = 2;
		indexConstants[3] = 3;
		indexConstants[4] = 4;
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
			if (-" ".length() > 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private static String decrypt(final String encoded, final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(indexConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
