package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.network.play.client.C01PacketChatMessage;

@CommandInfo(name = "Say", description = "Says the given message in chat", syntax = ".say <message>", aliases = ""
		+ "say")
public final class Say extends Command {

	private static String[] stringConstants;
	private static int[] intConstants;

	public Say() {
	}

	@Override
	public void onCommand(String s, String[] args) throws Exception {
		String message = String.join(stringConstants[intConstants[0]], args);
		if (mc.getNetHandler() != null) {
			mc.getNetHandler().addToSendQueue(new C01PacketChatMessage(message));
			Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[1]]);
		} else {
			Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[2]]);
		}
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isLess(int value, int other) {
		return value < other;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[3]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[1]] = xorDecode("",
				"");
		stringConstants[intConstants[2]] = xorDecode("", "");
	}

	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = (0x89 ^ 0x9d) & ~(0x16 ^ 2);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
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

	static {
		initIntConstants();
		initStringConstants();
	}

}
