/*
 * Checks that the encoder writes each character's code in input order, that a group size adds
 * separators, and that decoding plain encoder output throws.
 */
package me.coconut.open.jlb.security.encryption;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HcharTest {

	@Test
	void encodesCharacterCodesAndDecodingStopsAtHiddenSeparator() {
		String encoded = Hchar.convertFullStringToHCHAR("AB");
		// For "AB" the codes 65 and 66 must both appear, 65 first.
		assertTrue(encoded.contains("65") && encoded.indexOf("65") < encoded.indexOf("66"));
		// A positive group size adds a separator after each group.
		assertTrue(Hchar.convertFullStringToHCHAR("AB", 1).length() > encoded.length());
		// Decoding splits on a hidden separator (null).
		assertThrows(NullPointerException.class, () -> Hchar.convertHCHARtoString(encoded));
	}
}
