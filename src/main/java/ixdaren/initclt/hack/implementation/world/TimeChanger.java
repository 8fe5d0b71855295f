package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

@ModuleInfo(category = Category.WORLD, description = "Change the world time (client-side)", name = "TimeChanger")
public class TimeChanger extends Hack {
	private final NumberSetting time = new NumberSetting(lookupStrings[indexConstants[0]], this, 0, 0, 22999, 1);
	private final NumberSetting timeSpeed = new NumberSetting(lookupStrings[indexConstants[1]], this, 0, 0, 20, 0.1);
	private final TimeUtil timer;
	private float timeIncrease;

	public TimeChanger() {
		timer = new TimeUtil();
	}

	@Override
	public void onRender3DEvent(Render3DEvent event) {
		mc.theWorld.setWorldTime((long) (time.getValue() + timer.getElapsedTime() * timeSpeed.getValue()));
	}

	@Override
	public void onPacketReceive(PacketReceiveEvent event) {
		if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? indexConstants[1] : indexConstants[0])) {
			event.setCancelled(indexConstants[1] != 0);
		}
	}


	private static String[] lookupStrings;
	private static int[] indexConstants;

	// Build the constant and string tables before any instance is created
	static {
		initIndexConstants();
		initLookupStrings();
	}

	private static void initLookupStrings() {
		lookupStrings = new String[indexConstants[2]];
		lookupStrings[indexConstants[0]] = decodeXOR("", "");
		lookupStrings[indexConstants[1]] = decodeXOR("", "");
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static void initIndexConstants() {
		indexConstants = new int[3];
		indexConstants[0] = ((0xDB ^ 0x9C) & ~(0xD6 ^ 0xA1));
		indexConstants[1] = 1;
		indexConstants[2] = 2;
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
			if ("   ".length() <= 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
