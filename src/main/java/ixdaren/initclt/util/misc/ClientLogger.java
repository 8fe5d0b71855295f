package ixdaren.initclt.util.misc;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

public final class ClientLogger
{
	private final static EvictingList<String> messages;

	public static void println(String msg)
	{
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(stringConstants[intConstants[1]]);
		LocalDateTime ldt = LocalDateTime.now();
		messages.add(stringConstants[intConstants[2]] + dtf.format(ldt) + stringConstants[intConstants[3]] + msg);
		"".length();
	}

	private static boolean lessThan(int i, int j)
	{
		return i < j;
	}

	public static EvictingList<String> getMessages()
	{
		return messages;
	}

	private static String decodeXorString(String i, String j)
	{
		i = new String(Base64.getDecoder().decode(i.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keys = j.toCharArray();
		int index = intConstants[1];
		char[] chars;
		int k = (chars = i.toCharArray()).length;
		for (int m = intConstants[1]; lessThan(m, k); m++)
		{
			char c = chars[m];
			sb.append((char) (c ^ keys[(index++ % keys.length)]));
			"".length();
			if ("".length() != 0)
			{
				return null;
			}
		}
		return String.valueOf(sb);
	}

	private ClientLogger()
	{
		throw new UnsupportedOperationException(stringConstants[intConstants[4]]);
	}

	private static void initIntConstants()
	{
		intConstants = new int[6];
		intConstants[0] = 2000;
		intConstants[1] = 0;
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 4;
	}

	static
	{
		initIntConstants();
		initStringConstants();
		messages = new EvictingList<>(ClientLogger.intConstants[0]);
	}

	private static void initStringConstants()
	{
		stringConstants = new String[intConstants[5]];
		stringConstants[intConstants[1]] = decodeXorString("", "");
		stringConstants[intConstants[2]] = decodeXorString("", "");
		stringConstants[intConstants[3]] = decodeXorString("", "");
		stringConstants[intConstants[4]] = decodeXorString("",
				"");
	}

	private static String[] stringConstants;
	private static int[] intConstants;
}
