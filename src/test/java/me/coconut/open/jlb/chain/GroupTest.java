/*
 * Tests a list type with sublists, reversal, index lookup, in-place duplication, removal that
 * returns the element, and a size check.
 */
package me.coconut.open.jlb.chain;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class GroupTest {

	/**
	 * Builds a Group holding the given items in order.
	 */
	private static Group<String> of(String... items) {
		Group<String> group = new Group<>();
		group.addAll(List.of(items));
		return group;
	}

	@Test
	void listOperations() {
		Group<String> g = of("a", "b", "c", "d");
		assertEquals(List.of("b", "c"), g.sub(1, 3));
		assertEquals(List.of("c", "d"), g.sub(2));
		assertEquals(List.of("d", "c", "b", "a"), g.invert());
		assertEquals(2, g.get("c"));
		assertEquals(-1, g.get("z"));
		// copy(1) inserts a second "b" right after the first, and queue(0) then removes and
		// returns the head.
		g.copy(1);
		assertEquals(List.of("a", "b", "b", "c", "d"), g);
		assertEquals("a", g.queue(0));
		assertEquals(List.of("b", "b", "c", "d"), g);
		// is(4) holds for the four remaining items, and is(5) does not.
		assertTrue(g.is(4));
		assertFalse(g.is(5));
	}

	@Test
	void emptyAndOutOfRange() {
		assertTrue(new Group<String>().invert().isEmpty());
		// Indices past the end throw rather than clamp.
		assertThrows(IndexOutOfBoundsException.class, () -> of("a").sub(0, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> of("a").queue(1));
	}
}
