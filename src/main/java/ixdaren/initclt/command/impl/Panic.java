package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Panic", description = "Disables all modules", syntax = ".panic", aliases = ""
        + "panic")
public final class Panic extends Command {

	private static int[] intConstants;
	private static String[] stringConstants;

	
	public Panic() {
	}

	@Override
	public void onCommand(String s, String[] args) throws Exception {
		for (Hack module : Client.INSTANCE.getModuleManager().getModuleList()) {
			if (module.isEnabled()){
				module.toggleModule();
			}
		}
		mc.timer.timerSpeed = 1.0F; //reset timer speed
		mc.thePlayer.speedInAir = 0.02F; //reset default air speed
		Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[0]]);
	}
	
	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = (0x74 ^ 0x3d ^ (0x40 ^ 0x29)) & (
				0xdd ^ 0xc3 ^ (0xb1 ^ 0x8f) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = 0x79 ^ 0x48 ^ (0x77 ^ 0x4e);
		intConstants[3] = "  ".length();
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decryptDes2("", "");
	}
	
	private static String decryptDes2(String encoded, String keyText) {
		// Decryption
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)),
							intConstants[2]),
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
