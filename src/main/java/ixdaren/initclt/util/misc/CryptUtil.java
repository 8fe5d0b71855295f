/*
 * Derives symmetric keys from a password and salt, and uses them to encrypt strings to Base64 text
 * and decrypt them back with a caller-supplied IV. Algorithm names are not literals. The static
 * initializer fills an integer table, then builds a string table by running embedded values
 * through three private decoders. The key length and algorithm names are read from these two
 * tables. A round trip needs the same key and IV for both encrypt and decrypt.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password based key derivation and symmetric encryption helpers.
 */
public final class CryptUtil {
	
	/**
	 * Small integers used as array indices, the string table size, the key length and the
	 * iteration count, all set by initConstants.
	 */
	private static int[] constants;
	private static String[] strings;
	private static final int bits;
	private static final String algorithm;
	private static final String algorithmBase;
	private static final Charset charset = StandardCharsets.UTF_8;
	static {
		// initStrings sizes and indexes its array from constants, so it must run second or the
		// null table throws NullPointerException.
		initConstants();
		CryptUtil.initStrings();
		// bits becomes 256, algorithm becomes strings[0] and algorithmBase becomes strings[1].
		bits = constants[0];
		algorithm = CryptUtil.strings[CryptUtil.constants[1]];
		algorithmBase = CryptUtil.strings[CryptUtil.constants[2]];
	}
	
	private static void initStrings() {
		// The size is constants[9] = 7, and slots 0 to 6 each get one entry below; a slot holds
		// null if its decoder fails.
		strings = new String[constants[9]];
		strings[constants[1]] = xorDecode("", "");
		strings[constants[2]] = decryptWithDigestKey("", "");
		strings[constants[3]] = decryptDes("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = decryptDes("", "");
		strings[constants[7]] = decryptWithDigestKey("", "");
		strings[constants[8]] = decryptWithDigestKey("", "");
	}
	
	/**
	 * Hashes the password, uses the digest as the key, then Base64-decodes and decrypts the input;
	 * any exception is printed and yields null.
	 */
	private static String decryptWithDigestKey(String encoded, String password) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
			
		}
	}
	private static String decryptDes(String encoded, String password) {
		try {
			// The digest is cut to constants[10] = 8 bytes, the key size DES takes; mode
			// constants[3] is 2, the value of Cipher.DECRYPT_MODE.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
			
		}
	}
	/**
	 * Runs 65536 iterations over the password characters and the UTF-8 salt bytes and asks for 256
	 * bits. It rewraps the raw bytes under the name in strings[3], so equal inputs always give
	 * equal key bytes.
	 */
	public static SecretKey getKey(String pwd, String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
		SecretKeyFactory factory = SecretKeyFactory.getInstance(CryptUtil.strings[constants[3]]);
		KeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt.getBytes(CryptUtil.charset), constants[4], CryptUtil.bits);
		SecretKey temp = factory.generateSecret(spec);
		return new SecretKeySpec(temp.getEncoded(), CryptUtil.strings[constants[5]]);
		
	}
	
	/**
	 * Uses the transformation named in strings[4], while decrypt uses strings[5], so a round trip
	 * relies on the two naming compatible transformations.
	 */
	public static String encrypt(String strToEncrypt, SecretKey key, IvParameterSpec iv) throws NoSuchPaddingException, IllegalBlockSizeException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException {
		Cipher cipher = Cipher.getInstance(CryptUtil.strings[constants[6]]);
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		byte[] cipherText = cipher.doFinal(strToEncrypt.getBytes(CryptUtil.charset));
		return Base64.getEncoder().encodeToString(cipherText);
		
	}
	
	public static IvParameterSpec getIV(byte[] iv) {
		return new IvParameterSpec(iv);
		
	}
	
	/**
	 * The input must be Base64 text produced by encrypt under the same key and IV.
	 */
	public static String decrypt(String strToDecrypt, SecretKey key, IvParameterSpec iv) throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException {
		Cipher cipher = Cipher.getInstance(CryptUtil.strings[constants[7]]);
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		byte[] cipherText = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt));
		return new String(cipherText, CryptUtil.charset);
		
	}
	
	private static boolean lessThan(int paramA, int paramB) {
		if (paramA < paramB) {
			
			return true;
			
		}
		return false;
		
	}
	
	// Base64-decodes the input and XORs it with the repeating key characters.
	private static String xorDecode(String encoded, String keyText) {
		// The input is turned back into UTF-8 text first, so the XOR works per char and not per
		// byte.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder result = new StringBuilder();
		char[] key = keyText.toCharArray();
		// i and j both start at constants[1] = 0, so j % key.length cycles the key; with a
		// three-char key, index 3 uses key[0].
		for (int i = constants[1], j = i; lessThan(i, encoded.length()); i++, j++) {
			result.append((char) (encoded.charAt(i) ^ key[j % key.length]));
			
		}
		return String.valueOf(result);
		
	}
	
	private static void initConstants() {
		constants = new int[11];
		constants[0] = 256;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 65536;
		constants[5] = 3;
		constants[6] = 4;
		constants[7] = 5;
		constants[8] = 6;
		constants[9] = 7;
		constants[10] = 8;
		
	}
	
	private CryptUtil() {
		// Throwing here stops instances even through reflection; the message comes from
		// strings[6].
		throw new UnsupportedOperationException(CryptUtil.strings[constants[8]]);
		
	}
	
}
