/*
 * Checks that timePassed measures time since lastMS and resets lastMS to now when the time has
 * passed, unless told not to.
 */
package me.coconut.open.jlb.system;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TimerTest {

	@Test
	void timePassedAndReset() {
		Timer t = new Timer();
		long start = t.lastMS;
		// Asking for start - 1 ms since start has not yet been met, so lastMS keeps its value.
		assertFalse(t.timePassed(start - 1));
		assertEquals(start, t.lastMS);
		t.lastMS = 0;
		assertTrue(t.timePassed(0, false));
		assertEquals(0, t.lastMS);
		assertTrue(t.timePassed(5));
		assertTrue(t.lastMS >= start);
	}
}
