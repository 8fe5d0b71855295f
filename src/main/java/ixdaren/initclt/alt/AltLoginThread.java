/*
 * Switches the game's session to another account on a background thread and publishes its progress
 * as a colored status string. run either builds a session directly from the username and stored
 * constant strings, when the password matches one stored constant, or authenticates through
 * Yggdrasil in createSession. On a successful login it records lastAlt and then installs the
 * session. status is volatile so another thread can poll getStatus while run is working. The
 * static initializer fills intConstants before stringConstants, because the string table takes its
 * size and slot positions from the int table.
 */
package ixdaren.initclt.alt;

import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import ixdaren.initclt.Client;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Session;

public class AltLoginThread extends Thread
{
	private final String username;
	private final String password;

	/**
	 * Volatile so that a thread polling getStatus sees each new value written by run; every update
	 * replaces the whole string.
	 */
	private volatile String status;
	private Minecraft mc = Minecraft.getMinecraft();


	/**
	 * Index table read by every stringConstants lookup and by initStringConstants itself, so it
	 * must be filled first.
	 */
	private static int[] intConstants;
	private static String[] stringConstants;
	private static void  initIntConstants() {
		intConstants = new int[15];
		intConstants[0] = (7 + 91 - 78 + 116 ^ 40 + 96 - -6 + 27)
				& (117 + 46 - 94 + 70 ^ 101 + 81 - 110 + 98 ^ -" ".length())
				& (((0x85 ^ 0x99) & ~(0x10 ^ 0xc) ^ (0x7f ^ 0x2a)) & (0x7b ^ 0xb ^ (0xb8 ^ 0x9d) ^ -" ".length()) ^ -" ".length());
		intConstants[1] = 1 & ~0;
		intConstants[2] = 2 & ~0;
		intConstants[3] = 3 & ~0;
		intConstants[4] = 8 ^ 0xc;
		intConstants[5] = 0x4b ^ 0x4e;
		intConstants[6] = 0x7d ^ 0x65 ^ (0x8c ^ 0x92);
		intConstants[7] = 0x5c ^ 0x5b;
		intConstants[8] = 0x83 ^ 0x8b;
		intConstants[9] = 0x69 ^ 0x60;
		intConstants[10] = 0xc9 ^ 0xc3;
		intConstants[11] = 0 + 65 - 14 + 80 ^ 28 + 81 - 44 + 71;
		intConstants[12] = 57 + 56 - 27 + 44 ^ 101 + 56 - 15 + 0;
		intConstants[13] = 0x78 ^ 0x41 ^ (0xa9 ^ 0x9d);
		intConstants[14] = 117 + 68 - 159 + 127 ^ 73 + 3 - -12 + 63;
	}
	static {
		// The order matters: initStringConstants reads intConstants for its array size and indices
		// and would fail on a null table if run first.
		initIntConstants();
		initStringConstants();
	}

	/**
	 * Only stores the credentials and sets a gray initial status; the caller must call start() to
	 * run the login.
	 */
	public AltLoginThread(String user, String pass)
	{
		super(stringConstants[intConstants[0]]);
		username = user;
		password = pass;
		status = String.valueOf(new StringBuilder()
				.append(EnumChatFormatting.GRAY)
				.append(stringConstants[intConstants[1]]));
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isLessThan(final int number, final int other) {
		return number < other;
	}

	/**
	 * Returns a Session built from the selected profile's name, its UUID as text, the access token
	 * and a constant type string. An AuthenticationException is printed and turned into null,
	 * which run checks; other exceptions are not caught here.
	 */
	private Session createSession(String username, String password)
	{
		YggdrasilAuthenticationService service = new YggdrasilAuthenticationService(
				Proxy.NO_PROXY,
				stringConstants[intConstants[2]]);
		YggdrasilUserAuthentication auth = (YggdrasilUserAuthentication) service.createUserAuthentication(Agent.MINECRAFT);
		auth.setUsername(username);
		auth.setPassword(password);
		try
		{
			// getSelectedProfile and getAuthenticatedToken are read only after logIn succeeds,
			// because they are filled in by the login.
			auth.logIn();
			return new Session(auth.getSelectedProfile().getName(), auth.getSelectedProfile().getId().toString(), auth.getAuthenticatedToken(),
					stringConstants[intConstants[3]]);
		} catch (AuthenticationException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void run()
	{
		// A password equal to this stored constant skips the network entirely: the session is
		// built from the typed username plus constant id, token and type strings.
		if(isNonZero(this.password.equals(stringConstants[intConstants[4]]) ? 1 : 0)) {
			mc.session = new Session(this.username,
					stringConstants[intConstants[5]],
					stringConstants[intConstants[6]],
					stringConstants[intConstants[7]]);

			status = String.valueOf(new StringBuilder().append(EnumChatFormatting.GREEN).append(stringConstants[intConstants[8]])
					.append(username).append(stringConstants[intConstants[9]]));
			// Returning here also skips the lastAlt update below.
			return;

		}

		// Set before the blocking network call, so a poller shows progress while createSession
		// waits.
		status = String.valueOf(new StringBuilder().append(EnumChatFormatting.YELLOW).append(stringConstants[intConstants[10]]));

		final Session auth = createSession(this.username, this.password);

		if(isNull(auth))
		{

			status = String.valueOf(new StringBuilder()
					.append(EnumChatFormatting.RED)
					.append(stringConstants[intConstants[11]]));


			return;

		}
		// Reached only after a successful login, so lastAlt holds the credentials that worked.
		Client.altManager.lastAlt = new Alt(username, password);

		// Uses the profile name returned by the server, which may differ from the login name that
		// was typed.
		status = String.valueOf(new StringBuilder().append(EnumChatFormatting.GREEN).append(stringConstants[intConstants[12]])
				.append(auth.getUsername()).append(stringConstants[intConstants[13]]));
		mc.session = auth;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}


	private static void initStringConstants() {
		// The array size comes from intConstants[14] and must exceed every index written below.
		stringConstants = new String[intConstants[14]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[1]] = xorDecode("", "");
		stringConstants[intConstants[2]] = xorDecode("", "");
		stringConstants[intConstants[3]] = decryptDesBlankKey("", "");
		stringConstants[intConstants[4]] = xorDecode("", "");
		stringConstants[intConstants[5]] = decryptDesWithDigest("", "");
		stringConstants[intConstants[6]] = decryptDesWithDigest("", "");
		stringConstants[intConstants[7]] = decryptDesWithDigest("", "");
		stringConstants[intConstants[8]] = xorDecode("", "");
		stringConstants[intConstants[9]] = xorDecode("", "");
		stringConstants[intConstants[10]] = decryptDesWithDigest("", "");
		stringConstants[intConstants[11]] = decryptDesBlankKey("", "");
		stringConstants[intConstants[12]] = decryptDesBlankKey("", "");
		stringConstants[intConstants[13]] = decryptDesBlankKey("", "");
	}

	/**
	 * Hashes the key text, keeps the first intConstants[8] bytes of the digest as the DES key and
	 * Base64-decodes the input. It then decrypts in mode intConstants[2], which is 2, the value of
	 * Cipher.DECRYPT_MODE. Any exception is printed and yields null, which leaves that table slot
	 * null.
	 */
	private static String decryptDesWithDigest(final String encryptedData, final String digestKey) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(digestKey.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[2], keySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same steps as decryptDesWithDigest, except that the full digest is the key material, with no
	 * truncation; it also returns null on any exception.
	 */
	private static String decryptDesBlankKey(final String encryptedData, final String digestKey) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(digestKey.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[2], keySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the data to a UTF-8 string, then XORs each character with the key characters
	 * in turn, cycling through the key. For example, with a three-character key, the character at
	 * i = 4 is XORed with key[4 % 3], which is key[1].
	 */
	private static String xorDecode(String data, final String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = key.toCharArray();
		int index = intConstants[0];
		char[] charArray2;
		for (int length = (charArray2 = data.toCharArray()).length, i = intConstants[0]; isLessThan(i, length); ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[index % charArray.length]));
			++index;
		}
		return String.valueOf(sb);
	}



}
