package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.util.misc.TPAura;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

@CommandInfo(name = "TP", description = "Teleports you to the position or player given", syntax = ".tp <location/name>", aliases = {
        "teleport", "tp" })
public final class Tp extends Command {

	private static int[] intConstants;
	private static String[] stringConstants;
	
	public Tp() {
	}

	@Override
	public void onCommand(String s, String[] args) throws Exception {

		if (args.length == intConstants[0]) {
			double x = Double.parseDouble(args[intConstants[1]]);
			double y = Double.parseDouble(args[intConstants[2]]);
			double z = Double.parseDouble(args[intConstants[3]]);
			TPAura.tpToLocation(500.0, 9.5, 9.0, new ArrayList<>(), new ArrayList<>(), new BlockPos(x, y, z));
			mc.thePlayer.setPosition(x, y, z);
			Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[1]] + x + stringConstants[intConstants[2]] + y + stringConstants[intConstants[3]] + z +
					  stringConstants[intConstants[0]]);

		} else {
			EntityPlayer player = mc.theWorld.playerEntities.stream()
					.filter(entityPlayer -> entityPlayer.getGameProfile().getName()
							.equalsIgnoreCase(args[intConstants[1]]))
					.findFirst().orElse(null);

			if (isNotNull(player)) {
				double playerX = player.posX;
				double playerY = player.posY;
				double playerZ = player.posZ;
				TPAura.tpToLocation(500.0, 9.5, 9.0, new ArrayList<>(), new ArrayList<>(),
						new BlockPos(playerX, playerY, playerZ));
				mc.thePlayer.setPosition(playerX, playerY, playerZ);
				Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[4]] + player.getName() + stringConstants[intConstants[5]]);
			} else {
				Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[6]]);

			}
		}
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isEqual(int value, int other) {
		return value == other;
	}

	private static boolean isLess(int value, int other) {
		return value < other;
	}

	private static void initIntConstants() {
		intConstants = new int[9];
		intConstants[0] = "   ".length();
		intConstants[1] = (0x1f ^ 0x35 ^ (0x66 ^ 8)) & (0xad ^ 0x91 ^ (0x6a ^ 0x12) ^ -" ".length());
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = 0x11 ^ 0x15;
		intConstants[5] = 0x2c ^ 0x29;
		intConstants[6] = 0xc0 ^ 0xc6;
		intConstants[7] = 0x72 ^ 0x59 ^ (0x67 ^ 0x4b);
		intConstants[8] = 27 + 119 - 105 + 104 ^ 54 + 2 - -31 + 66;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[7]];
		stringConstants[intConstants[1]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[2]] = xorDecode("", "");
		stringConstants[intConstants[3]] = decryptDes3("", "");
		stringConstants[intConstants[0]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[4]] = decryptDes3("", "");
		stringConstants[intConstants[5]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[6]] = decryptDes3("", "");
	}

	private static String xorDecode(String encoded, String keyText) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = keyText.toCharArray();
		int keyIndex = intConstants[1];
		char[] encodedChars = encoded.toCharArray();
		int length = encodedChars.length;
		int i = intConstants[1];

		while (isLess(i, length)) {
			int c = encodedChars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(builder);
	}

	private static String decryptWithDigestKey(String encoded, String keyText) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher decryptCipher = Cipher.getInstance("");
			decryptCipher.init(intConstants[3], key);
			return new String(decryptCipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes3(String encoded, String keyText) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)),
							intConstants[8]),
					"DES");
			Cipher decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(intConstants[3], key);
			return new String(decryptCipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static {
		initIntConstants();
		initStringConstants();
	}

}
