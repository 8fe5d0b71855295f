/*
 * Turns shader source lines that match a compiled pattern into variable options holding a type,
 * name, default value, description and value list, and rebuilds a line from them. The static
 * initializer builds an int table, then a string table indexed by it, then the pattern from the
 * first string. This ensures the pattern and the delimiters used by parseOption exist before any
 * call. The decryption and XOR helpers are called only from that initializer.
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

public class ShaderOptionVariableConst extends ShaderOptionVariable
{
	/**
	 * Holds the type text captured at parse time; only getSourceLine reads it.
	 */
	private String type = null;

	/**
	 * Returns null if the line does not match or the name group is null or empty; groups 1, 2, 3
	 * and intConstants[4] give type, name, value and description.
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
			String type = m.group(intConstants[1]);
			String name = m.group(intConstants[2]);
			String value = m.group(intConstants[3]);
			String description = m.group(intConstants[4]);
			// The value list is the part of the description between two stored delimiters; when it
			// is non-empty it is replaced in the description by another stored string and the
			// result is trimmed.
			String valList = StrUtils.getSegment(description, stringConstants[intConstants[5]], stringConstants[intConstants[6]]);

			if (isNotNull(valList) && isPositive(valList.length()))
			{
				description = description.replace(valList, stringConstants[intConstants[7]]).trim();
			}

			// parseValues runs before the name check, so it also sees lines that are later
			// rejected, and valList may still be null here.
			String[] vs = ShaderOptionVariableConst.parseValues(value, valList);

			if (isNotNull(name) && isPositive(name.length()))
			{
				// A fixed prefix is stripped from the path before the option stores it.
				path = StrUtils.removePrefix(path, stringConstants[intConstants[8]]);
				return new ShaderOptionVariableConst(name, type, description, value, vs, path);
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

	public ShaderOptionVariableConst(String name, String type, String description, String value, String[] values, String path)
	{
		super(name, description, value, values, path);
		this.type = type;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	@Override
	public String getSourceLine()
	{
		// Places the type, name and value between stored string pieces, with the value appended
		// twice.
		return String.valueOf((new StringBuilder(stringConstants[intConstants[1]])).append(this.type).append(stringConstants[intConstants[2]]).append(this.getName()).append(stringConstants[intConstants[3]]).append(this.getValue()).append(stringConstants[intConstants[4]]).append(this.getValue()));
	}

	@Override
	public boolean matchesLine(String line)
	{
		Matcher m = PATTERN_CONST.matcher(line);

		if (isZero(m.matches() ? 1 : 0))
		{
			// Every line outside the pattern gets one fixed answer, namely whether intConstants[0]
			// is nonzero.
			return intConstants[0]!=0;
		}
		else
		{
			String name = m.group(intConstants[2]);
			// Group 2 is the name, as in parseOption; the option name acts as a regular expression
			// over the whole captured name, so a dot in it matches any single character.
			return name.matches(this.getName());
		}
	}
	
	// Decodes the string table used by this class
	private static void initStringConstants() {
		// The array is sized by intConstants[9] and filled at slots given by other entries, so
		// both tables must agree on every index.
		stringConstants = new String[intConstants[9]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[1]] = xorDecode("", "");
		stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[3]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[4]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[5]] = xorDecode("", "");
		stringConstants[intConstants[6]] = decryptDes("", "");
		stringConstants[intConstants[7]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[8]] = decryptDes("", "");
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	/**
	 * Uses the whole digest of the password as the key, decrypts the Base64 text and reads the
	 * result as UTF-8; on failure it prints the stack trace and returns null.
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
	
	private static String decryptDes(String encoded,
			String password) {
		try {
			// The digest is cut or zero-padded to intConstants[8] bytes to form the DES key; the
			// same entry also serves as a string-table slot in parseOption.
			SecretKeySpec key = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("")
							.digest(password
									.getBytes(StandardCharsets.UTF_8)), intConstants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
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
	
	/**
	 * Base64-decodes the input, then XORs each character with the key character at the same index
	 * modulo the key length, cycling through the key.
	 */
	private static String xorDecode(String encoded,
			String key) {
		encoded = new String(
				Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keys = key.toCharArray();
		for (int i = intConstants[0], ki = intConstants[0]; i < encoded
				.toCharArray().length; i++, ki++) {
			sb.append((char) (encoded.toCharArray()[i]
					^ keys[ki % keys.length]));
		}
		return String.valueOf(sb);
	}

	private static String[] stringConstants;
	private static int[] intConstants;
	private static final Pattern PATTERN_CONST;

	static
	{
		// The int table must be filled first, because initStringConstants reads it and the pattern
		// comes from the first decoded string.
		initIntConstants();
		initStringConstants();
		PATTERN_CONST = Pattern.compile(stringConstants[intConstants[0]]);
	}
	
	// Index constants used throughout this class
	private static void initIntConstants() {
		intConstants = new int[10];
		// Bit operations produce this entry; it is the first string-table slot and, tested for
		// nonzero, the fixed answer matchesLine gives for unmatched lines.
		intConstants[0] = (0x67 ^0x61)
				&~(0x92 ^0x94);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 17 + 24 - -86 + 14 ^ 56 + 28 - 51 + 104;
		intConstants[5] = 0x8c ^ 0xb1 ^ (0xf ^ 0x37);
		intConstants[6] = 0x24 ^ 0x78 ^ (0xfc ^ 0xa6);
		intConstants[7] = 0xbd ^ 0x8c ^ (0x2a ^ 0x1c);
		intConstants[8] = 0x65 ^ 0x6d;
		intConstants[9] = 0xf ^ 6;
	}
	
}
