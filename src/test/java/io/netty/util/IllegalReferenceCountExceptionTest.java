package io.netty.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IllegalReferenceCountExceptionTest {

	@Test
	void messagesEndWithTheCounts() {
		// The words around the numbers are hidden; the numbers still end the messages.
		assertTrue(new IllegalReferenceCountException(5).getMessage().endsWith("5"));
		assertTrue(new IllegalReferenceCountException(0, 3).getMessage().endsWith("3"));
		String decrement = new IllegalReferenceCountException(0, -7).getMessage();
		assertTrue(decrement.endsWith("7") && !decrement.contains("-"));
	}
}
