package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

@ModuleInfo(category = Category.COMBAT,description="Automatically Click",name="AutoClicker")
public class AutoClicker extends Hack {
	private final NumberSetting minCps = new NumberSetting(strings[numbers[0]], this, 8.0, 1.0, 20.0, 1.0);
	private final NumberSetting maxCps = new NumberSetting(strings[numbers[1]], this, 18.0, 1.0, 20.0, 1.0);


	@Override
	public void onRender3DEvent(Render3DEvent e) {
		// holding the button on a block keeps the attack key down for mining
		if (isNonZero(Mouse.isButtonDown(numbers[0]) ? 1 : 0) && isNotNull(mc.objectMouseOver) && isSameObject(mc.objectMouseOver.typeOfHit, MovingObjectPosition.MovingObjectType.BLOCK)) {
			mc.gameSettings.keyBindAttack.setKeyPressed(true);
			return;
		}
		if (!isNull(mc.currentScreen)) {
			return;
		}
		if (isZero(mc.thePlayer.isBlocking() ? 1 : 0)) {
			Mouse.poll();
			// random per-frame chance scaled by a cps value between min and max
			if (isNonZero(Mouse.isButtonDown(numbers[0]) ? 1 : 0) && isNonPositive(compareDoubles(Math.random() * 50.0, (minCps.getValue() + MathUtil.RANDOM.nextDouble() * (maxCps.getValue()
					- minCps.getValue()))))) {
				sendClick(numbers[0], true);
				sendClick(numbers[0], false);
			}
		}
	}

	private void sendClick(int button, boolean state) {
		Minecraft mc = Minecraft.getMinecraft();
		final int keyCode = isZero(button) ? mc.gameSettings.keyBindAttack.getKeyCode() : mc.gameSettings.keyBindUseItem.getKeyCode();
		KeyBinding.setKeyBindState(keyCode, state);
		if (isNonZero(state ? 1 : 0))
			KeyBinding.onTick(keyCode);
	}

	private static int[] numbers;
	private static String[] strings;

	static {
		initNumbers();
		initStrings();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static int compareDoubles(double dbl1, double dbl2) {
		return (dbl1 < dbl2 ? -1 : (dbl1 == dbl2 ? 0 : 1));
	}

	private static void initStrings() {
		strings = new String[numbers[2]];
		strings[numbers[0]] = decryptCipher("", "");
		strings[numbers[1]] = decryptXor("", "");
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static String decryptCipher(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return null;
	}

	private static boolean isSameObject(Object objectOrig, Object objectRef) {
		return objectOrig == objectRef;
	}

	private static boolean isNonPositive(int value) {
		return value <= 0;
	}

	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = numbers[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = numbers[0];
		while (isLessThan(i, length)) {
			char c = chars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"  ".length();
			keyIndex++;
			i++;
			" ".length();
		}
		return String.valueOf(builder);
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isLessThan(int first, int second) {
		return first < second;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static void initNumbers() {
		numbers = new int[3];
		numbers[0] = (235 + 43 - 149 + 122 ^ 2 + 130 - 60 + 111) & (0x76 ^ 0x38 ^ "  ".length() ^ -" ".length());
		numbers[1] = " ".length();
		numbers[2] = "  ".length();
	}
}
