/*
 * Checked exception for negative inputs, with a static helper passing text to
 * Hchar.convertHCHARtoString.
 */
package me.coconut.close;

import me.coconut.open.jlb.security.encryption.Hchar;

public class NegativeValueException extends Exception {

	public NegativeValueException(String msg) {
		super(msg);
	}
	
	public static String decode(String msg) {
		return Hchar.convertHCHARtoString(msg);
	}
}
