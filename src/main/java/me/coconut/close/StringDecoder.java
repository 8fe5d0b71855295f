/*
 * Forwards decoding to NegativeValueException.decode, which delegates to Hchar.
 */
package me.coconut.close;

public class StringDecoder {
	public static String decode(String msg) {
		return NegativeValueException.decode(msg);
	}
}
