/*
 * Tests an interpolator in which each getCurrent call consumes a step and returns the range
 * divided by the steps still left; reset restores the count.
 */
package me.coconut.open.jlb.animation.interpolation;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class InterpolaterTest {

	@Test
	void stepsDivideTheRangeByTheStepsLeft() {
		Interpolater in = new Interpolater(0, 10, 4);
		// Traces 10/4 = 2.5, then 10/3, which getCurrentNoExtra reads without consuming a step,
		// then 10/3 again, 10/2 = 5, 10/1 = 10 and finally 10/0 = infinity.
		assertEquals(2.5, in.getCurrent());
		assertEquals(10 / 3.0, in.getCurrentNoExtra());
		assertEquals(10 / 3.0, in.getCurrent());
		assertEquals(5.0, in.getCurrent());
		assertEquals(10.0, in.getCurrent());
		assertFalse(in.hasNext());
		assertEquals(Double.POSITIVE_INFINITY, in.getCurrent());
		in.reset();
		assertTrue(in.hasNext());
		assertEquals(2.5, in.getCurrent());
	}

	@Test
	void reversedRangeGivesThePositiveSpan() {
		// The range is the absolute span, 10, even when the start exceeds the end.
		assertEquals(10.0, new Interpolater(10, 0, 2).getRange());
	}
}
