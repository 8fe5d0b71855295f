/*
 * Checks that constructing these two parameter exception types ends in NullPointerException.
 */
package me.coconut.open.jlb.expt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExceptionsTest {

	@Test
	void messagesBuiltFromHiddenTextAreCutShort() {
		assertThrows(NullPointerException.class, () -> new RequiredParameterNotSpecified("file"));
		assertThrows(NullPointerException.class, () -> new ParameterException(1, "int", "String"));
	}
}
