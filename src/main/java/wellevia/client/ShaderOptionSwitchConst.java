/*
 * Turns shader source lines that match a compiled pattern into switch options, and rebuilds such a
 * line from an option's name and value. A static initializer runs three steps in order: it fills
 * an int table, then fills a string table indexed by that int table, then compiles the pattern
 * from the first string. Each step reads the table built before it. parseOption creates new
 * options. matchesLine, getSourceLine and checkUsed act on an existing option and read the same
 * static tables.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionSwitchConst extends ShaderOptionSwitch
{
	/**
	 * Returns null when the whole line does not match or the name group is empty; otherwise groups
	 * 1, 2 and 3 give name, value and description, and visibility comes from whether
	 * intConstants[0] is nonzero.
	 */
	public static ShaderOption parseOption(String line, String path)
	{
		Matcher m = PATTERN_CONST.matcher(line);
		if (isZero(m.matches() ? 1 : 0))
		{
			return null;
		}
		else
		{
			String name = m.group(intConstants[1]);
			String value = m.group(intConstants[2]);
			String description = m.group(intConstants[3]);

			// Matcher.group returns null for a group that took no part in the match, so null is
			// checked before length.
			if (isNotNull(name) && isPositive(name.length()))
			{
				path = StrUtils.removePrefix(path, stringConstants[intConstants[4]]);
				ShaderOption so = new ShaderOptionSwitchConst(name, description, value, path);
				so.setVisible(intConstants[0]!=0);
				return so;
			}
			else
			{
				return null;
			}
		}
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	@Override
	public boolean matchesLine(String line)
	{
		Matcher m = PATTERN_CONST.matcher(line);
		if (isZero(m.matches() ? 1 : 0))
		{
			// Every line outside the pattern gets the same fixed answer, namely whether
			// intConstants[0] is nonzero.
			return intConstants[0]!=0;
		}
		else
		{
			String name = m.group(intConstants[1]);
			// String.matches treats the option name as a regular expression over the whole
			// captured name, so an option named a.b also matches a line naming axb.
			return name.matches(this.getName());
		}
	}

	@Override
	public String getSourceLine()
	{
		// Places the name and value between stored string pieces, with the value appended twice.
		return String.valueOf((new StringBuilder(stringConstants[intConstants[1]])).append(this.getName()).append(stringConstants[intConstants[2]]).append(this.getValue()).append(stringConstants[intConstants[3]]).append(this.getValue()));
	}

	@Override
	public boolean checkUsed()
	{
		// The result is fixed for the class and does not depend on any parsed line.
		return intConstants[0]!=0;
	}
	
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
	
	// Decodes the string table used by this class
	private static void initStringConstants() {
		stringConstants = new String[intConstants[5]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[1]] = decryptDes("", "");
		stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[3]] = decryptDes("", "");
		stringConstants[intConstants[4]] = decryptDes("", "");
	}
	
	/**
	 * Uses the whole digest of the password as the key, decrypts the Base64 text and reads the
	 * result as UTF-8; on any exception it prints the stack trace and returns null.
	 */
	private static String decryptWithDigestKey(String encoded,
			String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(password
									.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			// intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[2], key);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(
							encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private static String decryptDes(String encoded,
			String password) {
		try {
			// Arrays.copyOf cuts the digest to intConstants[6] bytes, or pads it with zeros if the
			// digest is shorter, to form the DES key.
			SecretKeySpec key = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("")
							.digest(password
									.getBytes(StandardCharsets.UTF_8)), intConstants[6]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], key);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(
							encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
	 * at the same position modulo the key length, so a three-character key repeats every three
	 * characters.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(
				Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keys = key.toCharArray();
		for (int i = intConstants[0], ki = intConstants[0]; isLessThan(i, encoded.toCharArray().length); 
				i++,
				ki++) {
			sb.append((char) (encoded.toCharArray()[i]
					^ keys[ki % keys.length]));
		}
		return String.valueOf(sb);
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}
	
	private static String[] stringConstants;
	private static int[] intConstants;
	private static final Pattern PATTERN_CONST;

	static
	{
		// initStringConstants sizes and indexes its array from the int table, and the pattern is
		// compiled from the first decoded string, so this order is required; if that string is
		// null, Pattern.compile throws and class initialization fails.
		initIntConstants();
		initStringConstants();
		PATTERN_CONST = Pattern.compile(stringConstants[intConstants[0]]);
	}
	
	// Index constants used throughout this class
	private static void initIntConstants() {
		intConstants = new int[7];
		intConstants[0] = (0xf3 ^ 0xb5 ^ (0xe8 ^ 0x95)) & (64 + 13 - 45 + 131 ^ 58 + 70 - 127 + 151 ^ -" ".length());
		// The lengths of one, two and three spaces give 1, 2 and 3, used both as regex group
		// numbers and as string-table slots.
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0x84 ^ 0x80;
		intConstants[5] = 0x2e ^ 0x4c ^ (0x37 ^ 0x50);
		intConstants[6] = 42 + 59 - -24 + 22 ^ 58 + 49 - 50 + 98;
	}

	public ShaderOptionSwitchConst(String name, String description, String value, String path)
	{
		super(name, description, value, path);
	}
}
