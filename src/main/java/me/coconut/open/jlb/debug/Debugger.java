/*
 * Prints a start report and an end report for the running application. debugStart records the
 * start time, then prints the application name, the mode, the command-line arguments, the current
 * time and the operating system. debugEnd prints the name again along with the recorded start time
 * and the current time. Every text fragment printed comes from stringTable, which the static
 * initializer fills after intTable because all indices are read through it. startMillis is shared
 * between the two reports, so debugStart must run before debugEnd or the end report shows 0.
 */
package me.coconut.open.jlb.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.system.Enviroment;

public class Debugger {	
	/*
     * These are the static variables required for the decoders
     */
    private static String mode;
    /**
     * Each index holds its own value, so intTable[k] equals k for k from 0 to 15.
     */
    private static int[] intTable;
    private static String[] stringTable;
    /**
     * Stays 0 until startRuntimeInfo stores the current time.
     */
    private static long startMillis;
    
    static {
    	/*
        * Initializes the ints used by the decoders
        */
        initIntTable();
        /*
        * Initializes the strings used by the decoders
        */
        initStringTable();
        /*
         * Initializes other static variables
         */
        startMillis = 0;
        // Runs after initStringTable, since it reads that table.
        mode = stringTable[intTable[0]];
    } 

    /**
     * Reads Enviroment.application, so that must be set before this is called.
     */
    public static void endRuntimeInfo() {
    	System.out.println();
		System.out.println(new StringBuilder(stringTable[intTable[11]]).append(Enviroment.application.getName()).append(stringTable[intTable[12]]));
		System.out.println(new StringBuilder(stringTable[intTable[13]]).append(startMillis));
		System.out.println(new StringBuilder(stringTable[intTable[14]]).append(System.currentTimeMillis()));
    }

    /*
     * This method decodes a Base64 string XORed with the key
     */
    private static String decodeString(String base64String, String key) {
    	base64String = new String(Base64.getDecoder().decode(base64String.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    	StringBuilder decodedString = new StringBuilder();
    	char[] keyChars = key.toCharArray();
    	// intTable[0] is 0, so decoding starts at the first char and at the first key char.
    	int keyIndex = intTable[0];
    	char[] arrayOfChar;
    	int j = (arrayOfChar = base64String.toCharArray()).length;
    	for (int i = intTable[0]; isLessThan(i, j); i++) {
    		char c = arrayOfChar[i];
    		decodedString.append((char)(c ^ keyChars[(keyIndex++ % keyChars.length)]));
    	}
    	return String.valueOf(decodedString);
    }
        
	public static long getStartMillis() {
		return startMillis;
	}
	/**
	 * The message is wrapped in a plain checked Exception, but the declared type is Throwable, so
	 * callers must catch or declare Throwable.
	 */
	public static void sendTestException(String message) throws Throwable {
		throw new Exception(message);
	}
    
    /*
     * This method initializes the Int Table
     */
    private static void initIntTable() {
        intTable = new int[16];
        intTable[0] = 0;
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
        intTable[9] = 9;
        intTable[10] = 10;
        intTable[11] = 11;
        intTable[12] = 12;
        intTable[13] = 13;
        intTable[14] = 14;
        intTable[15] = 15;
    }
    
    /*
     * This method initializes the String Table
     */
    private static void initStringTable() {
        // The length is 15, which covers indices 0 to 14, the entries filled below.
        stringTable = new String[intTable[15]];
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[1]] = decrypt("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[3]] = decrypt("", "");
        stringTable[intTable[4]] = decrypt("", "");
        stringTable[intTable[5]] = decrypt("", "");
        stringTable[intTable[6]] = decrypt("", "");
        stringTable[intTable[7]] = decodeString("", "");
        stringTable[intTable[8]] = decryptDes("", "");
        stringTable[intTable[9]] = decrypt("", "");
        stringTable[intTable[10]] = decrypt("", "");
        stringTable[intTable[11]] = decodeString("", "");
        stringTable[intTable[12]] = decodeString("", "");
        stringTable[intTable[13]] = decrypt("", "");
        stringTable[intTable[14]] = decryptDes("", "");
    }
	public static void sendTestException() throws Throwable {
		// Uses stringTable entry 1 as the message.
		sendTestException(stringTable[intTable[1]]);
	}
    
    /*
     * This method decrypts an encrypted string
     */
    private static String decrypt(String encryptedString, String key) {
        try {
            // The key is a digest of the key text, not the text itself, and intTable[2] is 2, the
            // value Cipher defines as DECRYPT_MODE. On any exception the stack trace is printed
            // and null is returned, so a table entry can end up null.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(String encryptedString, String key) {
        try {
            // The digest is cut to intTable[8], which is 8 bytes, the key length DES requires.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

	public static void startRuntimeInfo(String[] args) {
		// This is stored before anything is printed, so the reported start time is taken before
		// the output work begins.
		startMillis = System.currentTimeMillis();
		System.out.println(new StringBuilder(stringTable[intTable[2]]).append(Enviroment.application.getName()).append(stringTable[intTable[3]]).append(mode).append(stringTable[intTable[4]]));
		System.out.println(stringTable[intTable[5]]);
		String s = stringTable[intTable[6]];
		int j = args.length;
		// !isAtLeast(i, j) is simply i < j. Each argument is followed by the separator in entry 7,
		// so args {"a","b"} give prefix + "a" + sep + "b" + sep, and with no arguments only the
		// prefix is printed.
		for (int i = intTable[0]; !isAtLeast(i, j); i++) {
			String argument = args[i];
			s = new StringBuilder(String.valueOf(s)).append(argument).append(stringTable[intTable[7]]).toString();
		}
		System.out.println(s);
		System.out.println(stringTable[intTable[8]]);
		// This is a fresh reading, so it can be later than startMillis.
		System.out.println(System.currentTimeMillis());
		System.out.println(stringTable[intTable[9]]);
		System.out.println(Enviroment.system.getOS());
		System.out.println();
		System.out.println(new StringBuilder(String.valueOf(Enviroment.application.getName())).append(stringTable[intTable[10]]));
		System.out.println();
		System.out.println();
	}

	/**
	 * Same as startRuntimeInfo, so the matching debugEnd call finds startMillis set.
	 */
	public static void debugStart(String[] args) {
		startRuntimeInfo(args);
	}

	public static String getMode() {
		return mode;
	}

	/**
	 * Same as endRuntimeInfo.
	 */
	public static void debugEnd() {
		endRuntimeInfo();
	}
	
	private static boolean isAtLeast(int left, int right) {
		return left >= right;
	}
	
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
}
