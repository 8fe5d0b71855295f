/*
 * Decrypts one Base64 DES ciphertext when the class loads and exposes the plaintext as the public
 * static message. The static block must fill the integer table first, because the string array's
 * size and index, the key length and the cipher mode all come from it.
 */
package me.coconut.close;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesMessage {
	
	private static int[] intConstants;
	private static String[] strings;
	public static String message;
	
	static {
		initIntConstants();
		initStrings();
		// intConstants[0] works out to 0: both bracketed XOR groups give 42, 42 ^ -1 is -43, and
		// 42 & -43 is 0, so this reads the array's only slot.
		message = strings[intConstants[0]];
	}
	
	private static String decryptDes(String str, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// DES key: first 8 bytes of the MD5 digest of the key string
			byte[] fixedKey = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]);
			SecretKeySpec spec = new SecretKeySpec(fixedKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");

			// Mode 2 here is Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], spec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Any failure is printed and yields null, which leaves message null.
		return null;
	}
	
	private static void initStrings() {
		strings = new String[intConstants[1]];
		strings[intConstants[0]] = decryptDes("7OyqMtJxvd/IOzsJWlgSa+INNRCLdnCr1JrPdUa5TnLeli6zWFfzL/g4/IZLMBl7K5sG7cZ3xkKEH3pOzqEE/MWXq91mEBIKYqXmr9xuL7yYif+63hOpojyy4LGtCgqhgFpx9LTMRaBumaMsCyJbMko9dN0F28aTCSxwpG5zRA2OFMgW8eBF/23aUf6jkOVGZykxyjqhEVRL2YXebYo9v63/VXRINkI4AspJMIHn4LC50HKlsU1EOS0vMSJu0ox0jXbaGymE9vlToYHUWoO346jIfuxIdEaIXRQ0PAUUpZM+nRRbCZ5QojxafvNDBY4ZqBN5/FdQDi6E7/hyFHTUmYzqyzD1kr9H", "PzSnw");
	}

	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = ((132 ^ 199) ^ (192 ^ 169)) & (193 ^ 191 ^ (230 ^ 178) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = (92 ^ 115 ^ (109 ^ 74));
		intConstants[3] = "  ".length();
	}
}
