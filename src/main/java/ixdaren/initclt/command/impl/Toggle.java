package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

@CommandInfo(name = "Toggle", description = "Toggles the specified module", syntax = ".t <module>", aliases = {"toggle", "t" })
public final class Toggle extends Command {

	private static String[] stringConstants;
	private static int[] intConstants;

	public Toggle() {
	}

	@Override
	public void onCommand(String s, String[] args) {
		ArrayList<Hack> moduleList = Client.INSTANCE.getModuleManager().getModuleList();
		for (Hack module : moduleList) {
			if (isNonZero(args[intConstants[0]].equalsIgnoreCase(module.getModuleInfo().name()) ? 1 : 0)) {
				module.toggleModule();
				return;
			}
		}
		Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[0]]);
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isLess(int value, int other) {
		return value < other;
	}

	private static String xorDecode(String encoded, String keyText) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = keyText.toCharArray();
		int keyIndex = intConstants[0];
		char[] encodedChars = encoded.toCharArray();
		int length = encodedChars.length;
		int i = intConstants[0];

		while (isLess(i, length)) {
			char c = encodedChars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(builder);
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = xorDecode("",
				"");
	}

	private static void initIntConstants() {
		intConstants = new int[2];
		intConstants[0] = (0x25 ^ 0x45) & ~(0x1e ^ 0x7e);
		intConstants[1] = " ".length();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	static {
		initIntConstants();
		initStringConstants();
	}

}
