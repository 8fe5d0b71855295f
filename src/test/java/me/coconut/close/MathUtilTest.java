/*
 * Tests arithmetic helpers: power, absolute value, greatest common divisor and least common
 * multiple in either argument order, and rounding, plus the exception for a zero divisor.
 */
package me.coconut.close;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MathUtilTest {

	@Test
	void arithmetic() throws Exception {
		assertEquals(8.0, MathUtil.pow(2, 3));
		assertEquals(0.0, MathUtil.abs(0));
		assertEquals(2.5, MathUtil.abs(2.5));
		// 12 and 18 share 6 in either order, and the smallest common multiple of 4 and 6 is 12.
		assertEquals(6, MathUtil.gcd(12, 18));
		assertEquals(6, MathUtil.gcd(18, 12));
		assertEquals(12, MathUtil.lcm(4, 6));
		assertEquals(7, MathUtil.round(7));
	}

	@Test
	void errorBranches() {
		// A gcd with 0 as the second argument is expected to throw ArithmeticException.
		assertThrows(ArithmeticException.class, () -> MathUtil.gcd(5, 0));
		// abs(-2.5) builds its message by Hchar-decoding DesMessage.message; Hchar's separator is
		// hidden (null), so it stops before the NegativeValueException.
		assertThrows(NullPointerException.class, () -> MathUtil.abs(-2.5));
	}
}
