/*
 * Holds an ordered list of RangeInt intervals and answers whether an int falls inside any of them.
 * addRange grows the array through Config.addObjectToArray. isInRange scans the array in insertion
 * order and stops at the first hit. toString joins the text of each range between an opening text
 * and a closing text. The static initializer fills intConstants first and then stringConstants,
 * whose entries are decrypted when the class loads.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeListInt {
	/**
	 * Reassigned on every addRange with the array that Config.addObjectToArray returns;
	 * getCountRanges reports its length.
	 */
	private RangeInt[] ranges;
	private static int[] intConstants;
	/**
	 * Three decrypted texts used by toString: the opening text, the separator and the closing
	 * text.
	 */
	private static String[] stringConstants;

	public RangeListInt() {
		// The array length comes from intConstants[0], so the static initializer must already have
		// run, which the JVM ensures before any instance is created.
		this.ranges = new RangeInt[intConstants[0]];
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(stringConstants[intConstants[0]]);
		for (int i = intConstants[0]; !isGreaterOrEqual(i, this.ranges.length); ++i)
		{
			final RangeInt range = this.ranges[i];
			// The separator goes before every range except the one at index 0, so no separator
			// follows the last range; three ranges print as open, r0, sep, r1, sep, r2, close.
			if (isPositive(i)) {
				sb.append(stringConstants[intConstants[1]]);
			}
			sb.append(range.toString());
		}
		sb.append(stringConstants[intConstants[2]]);
		return sb.toString();
	}

	public RangeInt getRange(final int index) {
		// There is no bounds check, so an index outside 0 to getCountRanges() minus 1 throws
		// ArrayIndexOutOfBoundsException.
		return this.ranges[index];
	}

	public void addRange(final RangeInt ri) {
		this.ranges = (RangeInt[]) Config.addObjectToArray(this.ranges, ri);
	}

	public boolean isInRange(final int val) {
		for (int i = intConstants[0]; !isGreaterOrEqual(i, this.ranges.length); ++i) {
			final RangeInt range = this.ranges[i];
			// Returns at the first range that contains val, so later ranges are never examined and
			// overlapping ranges do not change the answer.
			if (isNonZero(range.isInRange(val) ? 1 : 0)) {
				return intConstants[1] != 0;
			}
		}
		// Reached when no range matched, including when the list holds no ranges.
		return intConstants[0] != 0;
	}

	public int getCountRanges() {
		return this.ranges.length;
	}

	private static void initIntConstants() {
		RangeListInt.intConstants = new int[5];
		RangeListInt.intConstants[0] = (0x85 ^ 0xc7 ^ (9 ^ 0x59)) & (0xa8 ^ 0x99 ^ (0x36 ^ 0x15) ^ -" ".length());
		RangeListInt.intConstants[1] = " ".length();
		RangeListInt.intConstants[2] = "  ".length();
		RangeListInt.intConstants[3] = "   ".length();
		RangeListInt.intConstants[4] = 0xd ^ 5;
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	/**
	 * Hashes prefix with MD5 and uses the 16-byte digest as the Blowfish key. It Base64-decodes
	 * secret and runs the cipher in the mode held in intConstants[2], which equals
	 * Cipher.DECRYPT_MODE. Any failure is printed and returns null, and StringBuffer.append in
	 * toString would then write it as the text null.
	 */
	private static String decryptBlowfish(final String secret, final String prefix) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(prefix.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher encryptCipher = Cipher.getInstance("Blowfish");
			encryptCipher.init(RangeListInt.intConstants[2], key);
			return new String(encryptCipher.doFinal(Base64.getDecoder().decode(secret.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		RangeListInt.stringConstants = new String[RangeListInt.intConstants[3]];
		RangeListInt.stringConstants[RangeListInt.intConstants[0]] = decryptBlowfish("i7mY52NTc7k=", "eDayO");
		RangeListInt.stringConstants[RangeListInt.intConstants[1]] = decryptBlowfish("ytZwff7VWxE=", "UdPDR");
		RangeListInt.stringConstants[RangeListInt.intConstants[2]] = decryptDes("hEvXvpvLn4E=", "DVNYW");
	}

	/**
	 * Uses the same scheme as decryptBlowfish but for DES: Arrays.copyOf cuts the MD5 digest to
	 * intConstants[4] bytes before it becomes the key.
	 */
	private static String decryptDes(final String secret, final String prefix) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(prefix.getBytes(StandardCharsets.UTF_8)), RangeListInt.intConstants[4]), "DES");
			final Cipher encryptCipher = Cipher.getInstance("DES");
			encryptCipher.init(RangeListInt.intConstants[2], key);
			return new String(encryptCipher.doFinal(Base64.getDecoder().decode(secret.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	static {
		// intConstants must be filled before initStringConstants. The decrypt helpers read the
		// cipher mode and key length from it, and the string array is sized by intConstants[3].
		initIntConstants();
		initStringConstants();
	}
}
