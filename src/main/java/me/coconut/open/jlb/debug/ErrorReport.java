/*
 * Builds a printable report from a throwable. At construction it stores the class name and one
 * text line per stack frame. printStackTrace then writes either a caller-supplied format filled
 * with the joined trace and the message, or a default layout. The default layout holds the trace
 * in reverse, the simple class name, the application section and the current millisecond and
 * nanosecond clocks. All literal text comes from the shared static strings table, which the static
 * initializer fills before any constructor can run.
 */
package me.coconut.open.jlb.debug;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Concatter;
import me.coconut.open.jlb.system.Enviroment;

public class ErrorReport
{
	/**
	 * Chosen once from the err flag; every line this report prints goes here.
	 */
	private PrintStream stream;
	private String name;
	private String format;
	/**
	 * Shared by all instances; an entry whose decoding failed is null, and StringBuilder or
	 * concatenation then inserts the text null.
	 */
	private static String[] strings;
	/**
	 * Each slot holds its own index, so indices[n] equals n; the decoders read slots 0, 2 and 8.
	 */
	private static int[] indices;
	/**
	 * One entry per frame, innermost call first, in the order getStackTrace returns them.
	 */
	private List<String> where = new ArrayList<>();
	private Throwable parent;
	
	public ErrorReport(Throwable parent)
	{
		// 0 != 0 is false, so this report prints to standard output.
		this(parent, 0 != 0);
	}
	
	public ErrorReport(Throwable throwable, boolean err)
	{
		name = throwable.getClass().getName();
		// Each frame becomes file name, separator, line number, separator, method name; a frame
		// without a file name contributes the text null.
		for(StackTraceElement element: throwable.getStackTrace())
		{
			where.add(new StringBuilder()
					.append(element.getFileName())
					.append(strings[21])
					.append(element.getLineNumber())
					.append(strings[22])
					.append(element.getMethodName()).toString());
		}
		parent = throwable;
		stream = err ? System.err : System.out;
		// A null format makes printStackTrace fall back to defaultFormat.
		format = null;
	}
	
	public ErrorReport(Throwable parent, String format)
	{
		this(parent, format, 0 != 0);
	}
	
	public ErrorReport(Throwable throwable, String format, boolean err)
	{
		name = throwable.getClass().getName();
		// Same frame layout as the other constructor, but the separators come from entries 19 and
		// 20.
		for(StackTraceElement element: throwable.getStackTrace())
		{
			where.add(new StringBuilder()
					.append(element.getFileName())
					.append(strings[19])
					.append(element.getLineNumber())
					.append(strings[20])
					.append(element.getMethodName()).toString());
		}
		parent = throwable;
		stream = err ? System.err : System.out;
		// Passed to String.format with the trace as first argument and the message as second.
		this.format = format;
	}
	
	private String defaultFormat()
	{
		String trace = strings[0];
		String time;
		// Lists a reversed copy of the stored trace
		List<String> reversed = new ArrayList<>(where);
		Collections.reverse(reversed);
		for(String string: reversed)
		{
			// Each frame is wrapped in entries 1 and 2 and appended after entry 0; after the
			// reversal the outermost caller comes first.
			trace += strings[1] + string + strings[2];
		}
		time = strings[3] + parent.getClass().getSimpleName() + strings[4] + System.currentTimeMillis() +
				strings[5] + System.nanoTime();
		return Concatter.generateCircle(strings[6], strings[7]) + strings[8] + 
				Concatter.generateCircle(parent.getClass().getSimpleName() + strings[9], strings[10])
				+ strings[11] + name + strings[12] + Enviroment.application.getSection() +
				strings[13] + parent.getMessage() + strings[14] + trace + strings[15] + time;
	}
	
	public void printStackTrace()
	{
		// A custom format receives the trace and the message as its two arguments
		if(format != null)
		{
			// Unlike the default layout, frames stay innermost first here.
			String trace = strings[16];
			for(String string: where)
			{
				trace += strings[17] + string + strings[18];
			}
			// Unused extra arguments are ignored by String.format, but a format with more
			// specifiers than two arguments throws.
			stream.println(String.format(format, trace, parent.getMessage()));
			return;
		}
		stream.println(defaultFormat());
	}
	
	private static void initStrings()
	{
		// Sized for indices 0 through 22, the highest the constructors and formatters read.
		strings = new String[23];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decryptWithDigestKey("", "");
		strings[3] = decryptDes("", "");
		strings[4] = decryptWithDigestKey("", "");
		strings[5] = decodeXor("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptWithDigestKey("", "");
		strings[8] = decodeXor("", "");
		strings[9] = decryptWithDigestKey("", "");
		strings[10] = decryptWithDigestKey("", "");
		strings[11] = decryptDes("", "");
		strings[12] = decodeXor("", "");
		strings[13] = decryptDes("", "");
		strings[14] = decryptDes("", "");
		strings[15] = decryptDes("", "");
		strings[16] = decodeXor("", "");
		strings[17] = decodeXor("", "");
		strings[18] = decodeXor("", "");
		strings[19] = decodeXor("", "");
		strings[20] = decodeXor("", "");
		strings[21] = decryptDes("", "");
		strings[22] = decodeXor("", "");
	}
	
	private static void initIndices()
	{
		indices = new int[24];
		indices[0] = 0;
		indices[1] = 1;
		indices[2] = 2;
		indices[3] = 3;
		indices[4] = 4;
		indices[5] = 5;
		indices[6] = 6;
		indices[7] = 7;
		indices[8] = 8;
		indices[9] = 9;
		indices[10] = 10;
		indices[11] = 11;
		indices[12] = 12;
		indices[13] = 13;
		indices[14] = 14;
		indices[15] = 15;
		indices[16] = 16;
		indices[17] = 17;
		indices[18] = 18;
		indices[19] = 19;
		indices[20] = 20;
		indices[21] = 21;
		indices[22] = 22;
		indices[23] = 23;
	}
	
	private static boolean isAtLeast(int left, int right)
	{
		return left >= right;
	}
	
	private static boolean isZero(int i)
	{
		return i == 0;
	}
	
	private static boolean isBelow(int left, int right)
	{
		return left < right;
	}
	
	private static String decryptWithDigestKey(String input, String key)
	{
		try
		{
			// The key is the full digest of the UTF-8 key text.
			SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 
					"");
			Cipher cipher = Cipher.getInstance("");
			// indices[2] equals Cipher.DECRYPT_MODE.
			cipher.init(indices[2], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			// Failures are printed and null is returned, so the strings slot ends up null.
			ex.printStackTrace();
			return null;
		}
	}
	
	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String input, String key)
	{
		// Base64 bytes are read back as UTF-8 text and the XOR works on chars, not bytes.
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] k = key.toCharArray();
		int kIndex = indices[0];
		for(char c: input.toCharArray())
		{
			// The modulo cycles the key; with key "ab" and three input chars, they are XORed with
			// a, b, a.
			builder.append((char)(c ^ k[kIndex % k.length]));
			kIndex++;
		}
		return builder.toString();
	}
	
	private static String decryptDes(String input, String key)
	{
		try
		{
			// The digest is cut to indices[8], eight bytes, the key length DES takes.
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					indices[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indices[2], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	static
	{
		// indices must be filled first, since every decoder called by initStrings reads it.
		initIndices();
		initStrings();
	}
}
