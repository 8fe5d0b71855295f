/*
 * Looks up and caches a reflective constructor whose parameter types match a given list, on the
 * class that a ReflectorClass resolves. The constructor runs the lookup at once.
 * getTargetConstructor searches the declared constructors, makes a match accessible and sets
 * checked, so later calls and exists reuse the cached result. deactivate sets checked and clears
 * the constructor, so exists reports absence from then on. Two decrypted texts frame the debug
 * message logged when no constructor matches.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorConstructor {
	private ReflectorClass reflectorClass;
	private Class[] parameterTypes;
	private boolean checked;
	private java.lang.reflect.Constructor targetConstructor;
	private static String[] stringConstants;
	private static int[] intConstants;

	/**
	 * Searches getDeclaredConstructors, so non-public constructors are included, and returns the
	 * first one whose parameter types Reflector.matchesTypes accepts for args, or null when none
	 * match. Reflection returns declared constructors in no particular order, so when several
	 * match, which one wins is not fixed.
	 */
	private static Constructor findConstructor(final Class aClass, final Class[] args) {
		final Constructor[] cs = aClass.getDeclaredConstructors();
		for (int i = ReflectorConstructor.intConstants[0]; !isGreaterOrEqual(i, cs.length); ++i) {
			final Constructor c = cs[i];
			final Class[] types = c.getParameterTypes();
			if (isNonZero(Reflector.matchesTypes(args, types) ? 1 : 0)) {
				return c;
			}
		}
		return null;
	}

	public ReflectorConstructor(final ReflectorClass reflectorClass, final Class[] parameterTypes) {
		this.reflectorClass = null;
		this.parameterTypes = null;
		this.checked = (ReflectorConstructor.intConstants[0] != 0);
		this.targetConstructor = null;
		this.reflectorClass = reflectorClass;
		this.parameterTypes = parameterTypes;
		// Resolves eagerly, so a missing constructor is logged when this object is built rather
		// than on first use.
		this.getTargetConstructor();
	}

	public boolean exists() {
		boolean exists;
		// Reads the cached field once a lookup has run, so it never searches twice; otherwise it
		// triggers the lookup.
		if (isNonZero(this.checked ? 1 : 0)) {
			exists = isNotNull(this.targetConstructor);

		} else {
			exists = isNotNull(this.getTargetConstructor());
		}
		return exists;
	}

	public java.lang.reflect.Constructor getTargetConstructor() {
		if (isNonZero(this.checked ? 1 : 0)) {
			return this.targetConstructor;
		}
		// Set before the target class is fetched, so a null class still counts as checked, is not
		// retried, and leaves the result null.
		this.checked = (ReflectorConstructor.intConstants[1] != 0);
		final Class aClass = this.reflectorClass.getTargetClass();
		if (isNull(aClass)) {
			return null;
		}
		try {
			this.targetConstructor = findConstructor(aClass, this.parameterTypes);
			if (isNull(this.targetConstructor)) {
				// Logs the class name and parameter types between the two decrypted texts, so a
				// failed lookup can be traced.
				Config.dbg(ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[0]] + aClass.getName() + ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[1]] + Config.arrayToString(this.parameterTypes));
			}
			if (isNotNull(this.targetConstructor)) {
				// Makes private or protected constructors callable through reflection.
				this.targetConstructor.setAccessible(ReflectorConstructor.intConstants[1] != 0);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return this.targetConstructor;
	}

	public void deactivate() {
		// Marking it checked with no constructor makes exists return false and
		// getTargetConstructor return null without searching again.
		this.checked = (ReflectorConstructor.intConstants[1] != 0);
		this.targetConstructor = null;
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static void initStringConstants() {
		ReflectorConstructor.stringConstants = new String[ReflectorConstructor.intConstants[2]];
		ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[0]] = decryptBlowfish("8MB3V3Q1bEovbTACC4TChH+Eg1dQTSEOIMwXK9nkhvCVQ+VP+gjPIw==", "mdaJx");
		ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[1]] = decryptBlowfish("gbKmkUBSwL6xje29M4e7Mw==", "xsYHC");
	}

	private static void initIntConstants() {
		ReflectorConstructor.intConstants = new int[3];
		ReflectorConstructor.intConstants[0] = (0x2f ^ 0x15) & ~(0x18 ^ 0x22);
		ReflectorConstructor.intConstants[1] = " ".length();
		ReflectorConstructor.intConstants[2] = "  ".length();
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	/**
	 * The MD5 digest of key serves as the Blowfish key and intConstants[2] supplies the cipher
	 * mode. On failure the stack trace is printed and null is stored in stringConstants.
	 */
	private static String decryptBlowfish(final String message, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ReflectorConstructor.intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static {
		// Integer constants come first because initStringConstants sizes its array and takes the
		// cipher mode from intConstants.
		initIntConstants();
		initStringConstants();
	}
}
